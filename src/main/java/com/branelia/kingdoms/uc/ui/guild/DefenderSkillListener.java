/*
 * Click handler on the defender skill row; when the defender has a skill or the battle has a
 * defense buff, it shows ShakeEffect with the defend skill and effect lists and the buff id.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.ShakeEffect;

final class DefenderSkillListener
	implements android.view.View.OnClickListener
{

	final WarInfoPage page;

	DefenderSkillListener(WarInfoPage warinfopage)
	{
		page = warinfopage;
	}

	public final void onClick(View view)
	{
		if (page.report.hasSkill(false) || page.battle.getDefenseBuff() != null)
			(new ShakeEffect(page.report.getDefendSkillList(), page.report.getDefendEffectList(), page.battle.getDefenseBuffId())).show();
	}
}
