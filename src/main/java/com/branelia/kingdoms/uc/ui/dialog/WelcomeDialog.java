package com.branelia.kingdoms.uc.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Greets the player on entering the game; closing it (进入游戏 or the back key) goes on to the
 * daily reset check, as the entry does when no welcome is due.
 */
public final class WelcomeDialog extends BaseDialog {

	public WelcomeDialog() {
		super("欢迎", 0);
		setButton(0, "进入游戏", closeListener);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				controller.checkDailyReset();
			}
		});
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	@Override
	public void show() {
		ViewUtil.setText(contentView, "欢迎回来，" + GameState.playerData.getPlayerName() + "！");
		super.show();
	}
}
