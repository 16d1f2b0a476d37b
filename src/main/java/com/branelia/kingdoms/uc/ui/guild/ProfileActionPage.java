/*
 * open(HeroProfile) stores the given profile in a package-visible field before opening the page,
 * which initView titles 人物动态.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.HeroProfile;
import com.branelia.kingdoms.uc.widget.BasePage;

/** 人物动态: what the hero has done lately. */
public final class ProfileActionPage extends BasePage {
	HeroProfile profile;

	public void open(HeroProfile profile) {
		this.profile = profile;
		open();
	}

	@Override
	protected void initView() {
		setTitle("人物动态");
	}
}
