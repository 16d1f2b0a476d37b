package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** A player's guild (PlayerPage's 家族): its name and level; opens that guild or the player's own one. */
public final class GuildPanel extends BaseDialog {
	final ArmyInfo guildRef;

	public GuildPanel(ArmyInfo guildRef, FamilyInfo family) {
		super("家族", 0);
		this.guildRef = guildRef;
		ViewUtil.setText(contentView, family.getName() + "  等级:" + family.getLevel());
		setButton(0, "查看家族", new GuildIdClickListener(this));
		setButton(1, "我的家族", new GuildInfoClickListener(this));
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
