package com.branelia.kingdoms.uc.callback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.GuildProfile;

/**
 * Shows a guild's emblem (named after its country, as BriefGuildInfo.getIcon) and its level in
 * the level layout's first text. Given an emblem name instead of a guild, shows only that.
 * Join: image.GuildIconCallBack -> GuildIconCallback.
 */
public class GuildIconCallback extends ImageLoader {

	public GuildIconCallback(Object guild, View iconView, ViewGroup levelLayout, float width, float height) {
		super(guild instanceof GuildProfile ? "guild_icon_" + ((GuildProfile) guild).getCountry() : guild,
				iconView, width, height);
		if (guild instanceof GuildProfile && levelLayout != null) {
			levelLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < levelLayout.getChildCount(); i++)
				if (levelLayout.getChildAt(i) instanceof TextView) {
					((TextView) levelLayout.getChildAt(i)).setText("LV" + ((GuildProfile) guild).getLevel());
					break;
				}
		}
	}
}
