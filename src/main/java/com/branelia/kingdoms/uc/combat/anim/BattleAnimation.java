package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.uc.sound.SoundManager;

/**
 * One step of a battle on the field: the animation played on a view, with an optional battle
 * sound at its start. The view shows while it plays and stays shown afterwards only when show is
 * true. Subclasses put their picture or text on the view first (prepare).
 */
public class BattleAnimation implements Animation.AnimationListener {
	protected final View view;
	protected final Animation animation;
	private final boolean show;
	private String sound;
	private Runnable onEnd;

	public BattleAnimation(View view, Animation animation, boolean show) {
		this.view = view;
		this.animation = animation;
		this.show = show;
	}

	/** A battle sound by file name ("buff.ogg"), played when the step starts. */
	public void setSound(String fileName) {
		sound = fileName;
	}

	/** Plays the step; onEnd runs once it is over. */
	public void start(Runnable onEnd) {
		this.onEnd = onEnd;
		prepare();
		view.setVisibility(View.VISIBLE);
		if (sound != null)
			SoundManager.getInstance().play(sound);
		animation.setAnimationListener(this);
		view.startAnimation(animation);
	}

	protected void prepare() {
	}

	public void onAnimationStart(Animation a) {
	}

	public void onAnimationRepeat(Animation a) {
	}

	public void onAnimationEnd(Animation a) {
		if (!show)
			view.setVisibility(View.INVISIBLE);
		if (onEnd != null)
			onEnd.run();
	}
}
