package com.branelia.kingdoms.uc.combat.anim;

import com.branelia.kingdoms.uc.model.BattleSide;

/**
 * A battle to show: its two sides, its result, and its script, which CombatAnimator plays step
 * by step on the view given to setView.
 */
public abstract class CombatSource {
	protected CombatView view;

	public void setView(CombatView view) {
		this.view = view;
	}

	public abstract BattleSide getSide();

	/** The battle's outcome, for the result page. */
	public abstract Object getResult();

	/**
	 * Queues the animations of the next step of the battle on animator (through the view's
	 * ...Animation methods); false when the battle is over.
	 */
	public abstract boolean nextStep(CombatAnimator animator);
}
