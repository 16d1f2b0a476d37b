package com.branelia.kingdoms.uc.combat.anim;

import android.os.Handler;
import android.os.Looper;

import com.branelia.kingdoms.uc.task.ActionCallback;

import java.util.LinkedList;

/**
 * Plays a battle: the queued animations one after another; once the queue runs dry, the source's
 * next step comes STEP_MS later on the looper's clock; once the source has no more steps, onEnd
 * runs. onStart (may be null) runs when playing starts.
 */
public class CombatAnimator {
	/** How long the field shows a step after its animations, before the next step (or the end). */
	private static final long STEP_MS = 8000;
	private final Handler clock = new Handler(Looper.getMainLooper());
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
		step();
	}

	private void step() {
		if (!running)
			return;
		if (source.nextStep(this)) {
			next();
		} else {
			running = false;
			onEnd.onAction();
		}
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
		} else {
			clock.postDelayed(new Runnable() {
				public void run() {
					step();
				}
			}, STEP_MS);
		}
	}

	public void stop() {
		running = false;
	}

	/** A skip, once stopped: the steps left are taken without being shown, then the battle ends. */
	public void reset() {
		queue.clear();
		while (source.nextStep(this))
			queue.clear();
		onEnd.onAction();
	}
}
