package com.branelia.kingdoms.uc.combat.anim;

import com.branelia.kingdoms.uc.task.ActionCallback;

import java.util.LinkedList;

/**
 * Plays a battle: the queued animations one after another, asking the source for the next step
 * whenever the queue runs dry; once the source has no more steps, onEnd runs. onStart (may be
 * null) runs when playing starts.
 */
public class CombatAnimator {
	private final CombatSource source;
	private final ActionCallback onStart;
	private final ActionCallback onEnd;
	private final LinkedList<BattleAnimation> queue = new LinkedList<BattleAnimation>();
	private boolean running;

	public CombatAnimator(CombatSource source, ActionCallback onStart, ActionCallback onEnd) {
		this.source = source;
		this.onStart = onStart;
		this.onEnd = onEnd;
	}

	/** Adds a step; a null step (nothing to animate) is skipped. */
	public void play(BattleAnimation animation) {
		if (animation != null)
			queue.add(animation);
	}

	public void start() {
		running = true;
		if (onStart != null)
			onStart.onAction();
		next();
	}

	private void next() {
		if (!running)
			return;
		BattleAnimation step = queue.poll();
		if (step != null) {
			step.start(new Runnable() {
				public void run() {
					next();
				}
			});
		} else if (source.nextStep(this)) {
			next();
		} else {
			running = false;
			onEnd.onAction();
		}
	}

	public void stop() {
		running = false;
	}

	public void reset() {
		queue.clear();
	}
}
