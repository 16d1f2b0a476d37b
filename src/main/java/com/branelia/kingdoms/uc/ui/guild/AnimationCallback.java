package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;

/** Called by CombatAnimator when the last step has played: the battle ends. */
final class AnimationCallback implements ActionCallback {
	final CombatFieldView view;

	AnimationCallback(CombatFieldView view) {
		this.view = view;
	}

	@Override
	public void onAction() {
		view.onBattleEnd();
	}
}
