/*
 * Panel for a BattleLog hero that fills experience and stamina bars and supplies troops, skills
 * and extras as its three lists. setHero opens the panel only for a hero that is not null;
 * otherwise it raises an alert and keeps any earlier hero. Clicks go to HeroInfoClickListener, and
 * the skill adapter is a HeroInfoAdapter filled from the second list.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.model.WallInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroInfoAdapter;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class HeroInfoPanel extends HeroPanelBase
{
    BattleLog hero;

    @Override
    protected void setupProgress()
    {
        // Nothing is drawn until a hero is set.
        if(hero != null)
        {
            // Max experience is looked up in the wall cache by prop id, grade and level. With no
            // matching entry the experience bar and label are left untouched, but stamina is still
            // filled.
            WallInfo wallinfo = CacheManager.wallCache.find(hero.getProp().getId(), hero.getGrade(), hero.getLevel());
            if(wallinfo != null)
            {
                expBar.set(hero.getExp(), wallinfo.getMaxExp());
                // The label reads current over max, for example 40/100, in k7_color1.
                ViewUtil.setRichText(expLabel, TextUtil2.color((new StringBuilder(String.valueOf(hero.getExp()))).append("/").append(wallinfo.getMaxExp()).toString(), R.color.k7_color1));
            }
            // The stamina maximum comes from the hero's prop.
            staminaBar.set(hero.getStamina(), hero.getProp().getMaxStamina());
            ViewUtil.setRichText(staminaLabel, TextUtil2.color((new StringBuilder(String.valueOf(hero.getStamina()))).append("/").append(hero.getProp().getMaxStamina()).toString(), R.color.k7_color1));
        }
    }

    public void setHero(BattleLog battlelog)
    {
        if(battlelog != null)
        {
            hero = battlelog;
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
        // The item count is the hero's level, or 0 when no hero is set.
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
        // Each list getter returns an empty list when no hero is set, otherwise the hero's own
        // list.
        List list = new ArrayList();
        if(hero != null)
            list = hero.getTroops();
        return list;
    }

    @Override
    public List getSecondList()
    {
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
        return new HeroInfoClickListener(this);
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
        // The adapter is built around the hero and filled from the skill list.
        HeroInfoAdapter heroinfoadapter = new HeroInfoAdapter(hero);
        heroinfoadapter.addItems(getSecondList());
        return heroinfoadapter;
    }
}
