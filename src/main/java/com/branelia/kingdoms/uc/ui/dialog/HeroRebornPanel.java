/*
 * Result panel for a hero reborn attempt whose look depends on the reborned flag. The constructor
 * hides the level views and picks the cong background. On failure it also clears the inherited
 * succeeded flag and swaps the whole panel background. Only on success does addRows list the
 * hero's skill slots and onShow play the effect. The header, icon and level come from hero.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.HeroInfo;
import com.branelia.kingdoms.uc.model.HeroSkillSlot;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.IconHelper;

import java.util.List;

public final class HeroRebornPanel extends HeroResultPanel {

    private HeroInfo hero;
    private boolean reborned;

    public HeroRebornPanel(HeroInfo hero, boolean reborned) {
        this.hero = hero;
        this.reborned = reborned;
        ViewUtil.hideChild(contentView, R.id.lvl);
        ViewUtil.hideChild(contentView, R.id.lvlTxt);
        
        if (reborned) {
            ViewUtil.setChildBackground(contentView, R.id.cong, Integer.valueOf(R.drawable.cong_reborn));
        } else {
            // succeeded is inherited, and this constructor only ever sets it to false, on the
            // failure branch.
            succeeded = false;
            ViewUtil.setChildBackground(contentView, R.id.cong, Integer.valueOf(R.drawable.reborn_fail));
            ViewUtil.setBackground(contentView, Integer.valueOf(R.drawable.hero_reborn_bg));
        }
    }

    @Override
    protected final void addRows() {
        // On failure no rows are added, so the props area stays empty.
        if (reborned) {
            ViewGroup skillsLayout = ((ViewGroup) contentView
                    .findViewById(R.id.propsLayout));
            TextView desc = ViewUtil.createTextView();
            ViewUtil.setRichText(desc, TextUtil2.color("将领的固定技能如下：", R.color.k7_color12));
            skillsLayout.addView(desc);
            // One icon-and-name row is added per skill slot, under a coloured heading line.
            for (HeroSkillSlot skill : (List<HeroSkillSlot>) hero.getSkillSlots()) {
                View skillNode = ViewUtil.createIconNameView();
                // Each skill icon is loaded into a box of 20 dp by 20 dp scaled by density. For
                // example, density 2.0 gives 40 by 40 px.
                new ImageLoader(skill
                        .getSkill().getIcon(), skillNode.findViewById(R.id.icon),
                        20 * AppContext.density,
                        20 * AppContext.density);
                ViewUtil.setText(skillNode.findViewById(R.id.name), skill
                        .getSkill().getName());

                skillsLayout.addView(skillNode);
                // Gravity is set after addView, because the row's layout params are read from the
                // view once it has been added to skillsLayout. The cast expects LinearLayout
                // params.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) skillNode
                        .getLayoutParams();
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
    }

    @Override
    protected final void onReset() {
    }

    @Override
    protected final void bindHeader() {
        ViewUtil.setBackground(contentView.findViewById(R.id.type), hero.getTypeImage());
        ViewUtil.setBackground(contentView.findViewById(R.id.name), hero.getNameImage());
    }

    @Override
    protected final void bindIcon() {
        IconHelper.setHeroIcon(contentView.findViewById(R.id.iconLayout), hero);
    }

    @Override
    protected final int getLevel() {
        return hero.getLevel();
    }

    @Override
    protected final void onShow() {
        // The superclass onShow runs first, and the effect plays on top only for a successful
        // reborn.
        super.onShow();
        if (reborned) {
            playEffect();
        }
    }
}
