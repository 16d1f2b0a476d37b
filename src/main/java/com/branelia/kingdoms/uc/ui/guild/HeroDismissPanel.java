/*
 * Panel for an ArmyHolder hero that fills experience and stamina bars, supplies troops, skills and
 * extras, and can offer dismiss and identify actions. setHero stores the hero and a flag deciding
 * whether the dismiss button goes in the header, then opens the panel. The identify button is
 * shown only when the hero can be identified. Its listener starts an IdentifyTask whose callback
 * redraws the troop rows and hides the button.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.model.WallInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroDismissAdapter;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.view.TitleButton;

import java.util.ArrayList;
import java.util.List;

public final class HeroDismissPanel extends HeroPanelBase
{
    ArmyHolder hero;
    /**
     * Set by setHero; only true puts the dismiss button in the header.
     */
    private boolean showActions;
    /**
     * Built once in the constructor and attached to the identify button each time initView shows
     * it.
     */
    private android.view.View.OnClickListener identifyClickListener;

    public HeroDismissPanel()
    {
        identifyClickListener = new IdentifyClickListener(this);
    }

    @Override
    protected void setupProgress()
    {
        // Nothing is drawn until a hero is set.
        if(hero != null)
        {
            // Max experience comes from the wall cache, looked up by prop id, grade and level.
            // With no matching entry the experience bar and label are left as they were, while
            // stamina is still filled.
            WallInfo wallinfo = CacheManager.wallCache.find(hero.getProp().getId(), hero.getGrade(), hero.getLevel());
            if(wallinfo != null)
            {
                expBar.set(hero.getExp(), wallinfo.getMaxExp());
                // The label reads current over max, for example 40/100, in k7_color1.
                ViewUtil.setRichText(expLabel, TextUtil2.color((new StringBuilder(String.valueOf(hero.getExp()))).append("/").append(wallinfo.getMaxExp()).toString(), R.color.k7_color1));
            }
            // The stamina maximum comes from the hero's prop rather than from the cache.
            staminaBar.set(hero.getStamina(), hero.getProp().getMaxStamina());
            ViewUtil.setRichText(staminaLabel, TextUtil2.color((new StringBuilder(String.valueOf(hero.getStamina()))).append("/").append(hero.getProp().getMaxStamina()).toString(), R.color.k7_color1));
        }
    }

    @Override
    protected void hideExtendValue(ViewGroup viewgroup)
    {
        ViewUtil.hideChild(viewgroup, R.id.extendValue);
    }

    public void setHero(ArmyHolder armyholder, boolean flag)
    {
        if(armyholder != null)
        {
            hero = armyholder;
            showActions = flag;
            open();
        } else
        {
            controller.alert("\u60A8\u67E5\u770B\u7684\u5C06\u9886\u4E0D\u5B58\u5728!");
        }
    }

    @Override
    protected View createHeaderView()
    {
        View view;
        // No header button unless a hero is set and setHero was called with true.
        if(hero != null && showActions)
            view = (new TitleButton("\u5206\u89E3\u5C06\u9886", new DismissClickListener(this))).getView();
        else
            view = null;
        return view;
    }

    @Override
    protected void initView()
    {
        // Base setup runs first, so the identify view exists before it is found and shown.
        super.initView();
        if(hero.canIdentify())
        {
            View view = findView(R.id.identify);
            ViewUtil.show(view);
            // The button text joins a fixed label, a line break and the #rmb# marker with the
            // identify cost from csCache; a cost of 20 ends the text in #rmb#20.
            ViewUtil.setButtonText(view, (new StringBuilder("\u9274\u5B9A\u6F5C\u8D28<br>#rmb#")).append(CacheManager.csCache.getIdentifyCost()).toString(), true);
            view.setOnClickListener(identifyClickListener);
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
        // The item count is the hero's level, or 0 with no hero.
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
        // Item clicks hand the panel's holder to the controller.
        return new HeroSelectClickListener(this);
    }

    @Override
    protected boolean canShowActions()
    {
        return hero.isActive();
    }

    @Override
    protected BaseItemAdapter createAdapter()
    {
        // The adapter is built around the hero and filled from the skill list.
        HeroDismissAdapter herodismissadapter = new HeroDismissAdapter(hero);
        herodismissadapter.addItems(getSecondList());
        return herodismissadapter;
    }
}
