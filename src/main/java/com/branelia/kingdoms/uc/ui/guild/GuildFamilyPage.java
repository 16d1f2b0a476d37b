/*
 * Builds a vertical form of two text fields, the guild's name and purpose, prefilled from the
 * CityData given to open(CityData). Its save button starts a SaveFamilyInfoTask with both fields'
 * current text. Call open(CityData) rather than bare open, since initView reads guildInfo.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.widget.BasePage;

/** Editing the guild's name and purpose; 保存 sends both (SaveFamilyInfoTask). */
public final class GuildFamilyPage extends BasePage {
	CityData guildInfo;
	private EditText nameText;
	private EditText introText;

	public void open(CityData guild) {
		guildInfo = guild;
		open();
	}

	@Override
	protected void initView() {
		setTitle("修改家族信息");
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		nameText = new EditText(context);
		nameText.setHint("家族名称");
		// A CityData with no guild leaves both fields empty rather than failing.
		nameText.setText(guildInfo.getGuild() == null ? "" : guildInfo.getGuild().getName());
		body.addView(nameText);
		introText = new EditText(context);
		introText.setHint("家族宗旨");
		introText.setText(guildInfo.getGuild() == null ? "" : guildInfo.getGuild().getDesc());
		body.addView(introText);
		contentView.addView(body);
		setBottomButton("保存", new View.OnClickListener() {
			public void onClick(View v) {
				new SaveFamilyInfoTask(GuildFamilyPage.this, nameText.getText().toString(),
						introText.getText().toString()).start();
			}
		});
	}
}
