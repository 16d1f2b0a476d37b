package com.branelia.kingdoms.uc.ui.guild;

import android.widget.Button;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/**
 * An elder's guild management (家族管理): apply for the guild's current quest, or open the guild's
 * settings.
 */
public final class GuildQuestHost extends BasePage {
	CityData guildInfo;
	GuildMissionList quest;

	public void open(CityData guild) {
		guildInfo = guild;
		List quests = guild.getGuild() == null ? null : guild.getGuild().getQuests(0);
		quest = quests == null || quests.isEmpty() ? null : (GuildMissionList) quests.get(0);
		open();
	}

	@Override
	protected void initView() {
		setTitle("家族管理");
		LinearLayout bar = new LinearLayout(context);
		Button apply = new Button(context);
		apply.setText("申请任务");
		apply.setOnClickListener(new ApplyClickListener(this));
		apply.setEnabled(quest != null);
		bar.addView(apply);
		Button detail = new Button(context);
		detail.setText("家族设置");
		detail.setOnClickListener(new DetailClickListener(this));
		bar.addView(detail);
		contentView.addView(bar);
	}
}
