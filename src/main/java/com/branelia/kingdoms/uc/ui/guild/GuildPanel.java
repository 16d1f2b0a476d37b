package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** A player's guild (PlayerPage's 家族): opens that guild or the player's own one. */
public final class GuildPanel extends BaseDialog {
	final ArmyInfo guildRef;

	public GuildPanel(ArmyInfo guildRef) {
		super("家族", 0);
		this.guildRef = guildRef;
		ViewUtil.setText(contentView, guildRef.getName() + "  等级:" + guildRef.getLevel());
		setButton(0, "查看家族", new GuildIdClickListener(this));
		setButton(1, "我的家族", new GuildInfoClickListener(this));
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
