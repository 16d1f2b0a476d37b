package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * How a guild is founded: the client has no request for it, a guild comes with a fief, so this
 * tells the player. Join: open -> show.
 */
public final class GuildDialog extends BaseDialog {

	public GuildDialog() {
		super("创建家族", 0);
		ViewUtil.setText(contentView, "占领一块领地后，即可在领地中创建家族。");
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
