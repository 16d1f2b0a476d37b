/*
 * Click handler on the enemy hero card. It opens a ShakeEffect with the skill list captured at
 * construction and the troops of the page's selected hero, read at click time.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.ShakeEffect;

import java.util.List;

final class HeroSkillClickListener
    implements android.view.View.OnClickListener
{
    final EnemyReviewPage owner;
    private final List skillList;

    HeroSkillClickListener(EnemyReviewPage enemyreviewpage, List list)
    {
        owner = enemyreviewpage;
        skillList = list;
    }

    @Override
    public void onClick(View view)
    {
        List list = owner.selectedHero.getTroops();
        new ShakeEffect(skillList, list, -1).show();
    }
}
