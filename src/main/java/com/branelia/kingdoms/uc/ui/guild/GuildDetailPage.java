/*
 * Shows the guild's join setting as a radio group with one button per SETTINGS entry and keeps the
 * picked index in newSetting, which the save listener gets through this page; showGuild seeds
 * newSetting before open builds the view.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * A guild's join setting (0 anyone may join, 1 after approval, 2 nobody); 保存 sends it when it
 * changed (SaveSettingsTask).
 */
public final class GuildDetailPage extends BasePage {
	static final String[] SETTINGS = { "允许任何人加入", "需要审核", "拒绝加入" };
	CityData guildModel;
	int newSetting;

	public void showGuild(CityData guild) {
		guildModel = guild;
		newSetting = guild.getDetail().getType();
		open();
	}

	@Override
	protected void initView() {
		setTitle("家族设置");
		RadioGroup group = new RadioGroup(context);
		for (int i = 0; i < SETTINGS.length; i++) {
			RadioButton b = new RadioButton(context);
			// IDs are index plus one. The check below adds one and the listener subtracts one, so
			// 需要审核 at index 1 gets ID 2 and maps back to setting 1.
			b.setId(i + 1);
			b.setText(SETTINGS[i]);
			group.addView(b);
		}
		group.check(newSetting + 1);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup g, int id) {
				newSetting = id - 1;
			}
		});
		contentView.addView(group);
		setBottomButton("保存", new SaveSettingsClickListener(this));
	}
}
