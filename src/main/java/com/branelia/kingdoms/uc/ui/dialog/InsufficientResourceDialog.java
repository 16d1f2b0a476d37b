/*
 * Tells the player the wood is too short to upgrade and shows how much wood is held.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** Tells that the wood held is too little for the upgrade. */
public final class InsufficientResourceDialog extends BaseDialog {

	public InsufficientResourceDialog() {
		super("资源不足", 0);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	@Override
	public void show() {
		// Built at each show, not in the constructor, so a reused dialog shows the current wood.
		ViewUtil.setText(contentView, "木材不足，无法升级。当前木材：" + GameState.playerData.getWood());
		super.show();
	}
}
