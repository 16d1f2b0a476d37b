/*
 * Panel that shows an EffectSource hero with its troops, skills and extras, and hides the
 * experience and stamina bars. setHero stores the source and opens the panel. The three list
 * getters and the skill adapter read that field, and clicks go through HeroDetailClickListener to
 * the controller.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.EffectSkillListAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class HeroDetailPanel extends HeroPanelBase
{
    EffectSource hero;

    @Override
    protected void setupProgress()
    {
        // Both bars are hidden rather than filled, so no experience or stamina values are looked
        // up for this kind of hero.
        ViewUtil.hideChild(content, R.id.expProgressBar);
        ViewUtil.hideChild(content, R.id.staminaProgressBar);
    }

    /**
     * A null source only raises an alert. The previous hero stays in place, and open() runs only
     * for a non-null one.
     */
    public void setHero(EffectSource effectsource)
    {
        if(effectsource != null)
        {
            hero = effectsource;
            open();
        } else
        {
            controller.alert("\u60A8\u67E5\u770B\u7684\u5C06\u9886\u4E0D\u5B58\u5728!");
        }
    }

    @Override
    protected Hero getModel()
    {
        return hero;
    }

    @Override
    protected int getItemCount()
    {
        // The item count is the hero's level, or 0 with no hero; a level-7 hero gives 7.
        Object level;
        if(hero == null)
            level = 0;
        else
            level = Integer.valueOf(hero.getLevel());
        return ((Integer) (level)).intValue();
    }

    @Override
    public List getFirstList()
    {
        new ArrayList();
        return hero.getTroops();
    }

    @Override
    public List getSecondList()
    {
        // An empty list is returned when no hero is set, so callers can iterate without a null
        // check.
        List list = new ArrayList();
        if(hero != null)
            list = hero.getSkills();
        return list;
    }

    @Override
    public List getThirdList()
    {
        List list = new ArrayList();
        if(hero != null)
            list = hero.getExtras();
        return list;
    }

    @Override
    public android.view.View.OnClickListener createClickListener()
    {
        return new HeroDetailClickListener(this);
    }

    @Override
    protected boolean canShowActions()
    {
        // Actions are offered only for an active hero.
        return hero.isActive();
    }

    @Override
    protected BaseItemAdapter createAdapter()
    {
        // The adapter is built around the hero and filled from getSecondList, the skill list.
        EffectSkillListAdapter adapter = new EffectSkillListAdapter(hero);
        adapter.addItems(getSecondList());
        return adapter;
    }
}
