/*
 * Click handler on the attacker skill row; when the attack side has a skill, it shows ShakeEffect
 * with the attack skill list, the attack effect list and -1.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.ShakeEffect;

final class AttackerSkillListener
	implements android.view.View.OnClickListener
{

	final WarInfoPage page;

	AttackerSkillListener(WarInfoPage warinfopage)
	{
		page = warinfopage;
	}

	public final void onClick(View view)
	{
		if (page.report.hasSkill(true))
			(new ShakeEffect(page.report.getAttackSkillList(), page.report.getAttackEffectList(), -1)).show();
	}
}
