package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.HeroProfile;
import com.branelia.kingdoms.uc.model.ReportData;
import com.branelia.kingdoms.uc.widget.BasePage;

/** 人物资料: the hero's profile (with a report, its title after the page's). */
public final class ProfilePage extends BasePage {
	HeroProfile profile;

	public void open(HeroProfile profile) {
		this.profile = profile;
		open();
	}

	public void open(HeroProfile profile, ReportData report) {
		open(profile);
		setTitle("人物资料 - " + report.getTitle());
	}

	@Override
	protected void initView() {
		setTitle("人物资料");
	}
}
