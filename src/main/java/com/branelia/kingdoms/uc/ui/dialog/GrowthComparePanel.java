/*
 * Result panel comparing troop growth values between oldHero and newHero. addRows pairs the two
 * heroes' troop props by type and turns each pair into a line from buildDeltaLine. That method
 * colours the change with pickDeltaColor and marks it with an arrow token. The header images, icon
 * and level all come from newHero. bindFooter keeps the superclass footer, then swaps the cong
 * background and hides the level views.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.IconHelper;

import java.util.ArrayList;
import java.util.List;

public final class GrowthComparePanel extends HeroResultPanel {
    private com.branelia.kingdoms.uc.model.HeroInfo newHero;
    private com.branelia.kingdoms.uc.model.HeroInfo oldHero;

    public GrowthComparePanel(com.branelia.kingdoms.uc.model.HeroInfo oldHero,
            com.branelia.kingdoms.uc.model.HeroInfo newHero) {
        this.oldHero = oldHero;
        this.newHero = newHero;
    }

    /**
     * The sign of the difference picks the colour: above zero k7_color12, below zero k7_color15,
     * zero k7_color19.
     */
    private static int pickDeltaColor(final int diff) {
        int color;
        if (diff > 0) {
            color = R.color.k7_color12;
        } else {
            if (diff < 0) {
                color = R.color.k7_color15;
            } else {
                color = R.color.k7_color19;
            }
        }

        return color;
    }

    @Override
    protected final TextView buildDeltaLine(final String label, final int oldV,
          final int newV) {
        final TextView comparT = ViewUtil.createTextView();
        // Example: label L, old 10, new 14 gives "L：" in k7_color19, then "10→14(" in k7_color12,
        // #up_arrow#, and "4)" in k7_color12. With old 14 and new 10 it gives #des_arrow# and "4)"
        // in k7_color15, since Math.abs drops the sign.
        String commpStr = TextUtil2.color(label + "：", R.color.k7_color19) + TextUtil2.color(oldV + "→"
                + newV + "(", GrowthComparePanel.pickDeltaColor(newV - oldV));

        int diff = newV - oldV;

        String pic = "";
        if (diff > 0) {
            pic = "#up_arrow#";
        } else if (diff < 0) {
            pic = "#des_arrow#";
        } else {
            pic = "#equal_arrow#";
        }

        commpStr = commpStr + pic + TextUtil2.color(Math.abs(diff) + ")",
                pickDeltaColor(diff));
        ViewUtil.setText(comparT, commpStr, true);

        return comparT;
    }

    @Override
    protected final void addRows() {
        ViewGroup propsLayout = ((ViewGroup) contentView
                .findViewById(R.id.propsLayout));

        List<View> views = new ArrayList<View>();
        // Each new prop is matched against every old prop of the same type. A type present in only
        // one hero gets no row, and a type repeated in oldHero's list gives one row per match.
        // Rows follow newHero's prop order, with the old value first.
        for (com.branelia.kingdoms.uc.model.TroopProp ep
                : (List<com.branelia.kingdoms.uc.model.TroopProp>) newHero.getTroopProps()) {
            for (com.branelia.kingdoms.uc.model.TroopProp ep2
                    : (List<com.branelia.kingdoms.uc.model.TroopProp>) oldHero.getTroopProps()) {
                if (ep.getType() == ep2.getType()) {
                    View vi = buildDeltaLine(ep.getTroopType().getName() + "兵成长潜质",
                            ep2.getValue(), ep.getValue());

                    views.add(vi);
                }
            }
        }

        for (View view : views) {
            propsLayout.addView(view);
        }

    }

    @Override
    protected final void onReset() {
    }

    @Override
    protected final void bindFooter() {
        super.bindFooter();
        // This runs after super.bindFooter, so these settings replace whatever the superclass set
        // for cong and the level views.
        ViewUtil.setChildBackground(contentView, R.id.cong, Integer.valueOf(R.drawable.cong_inherit));
        ViewUtil.hideChild(contentView, R.id.lvl);
        ViewUtil.hideChild(contentView, R.id.lvlTxt);
    }

    @Override
    protected final void bindHeader() {
        ViewUtil.setBackground(contentView.findViewById(R.id.type), newHero
              .getTypeImage());
        ViewUtil.setBackground(contentView.findViewById(R.id.name), newHero
              .getNameImage());
    }

    @Override
    protected final void bindIcon() {
        IconHelper.setHeroIcon(contentView.findViewById(R.id.iconLayout), newHero);
    }

    @Override
    protected final int getLevel() {
        return newHero.getLevel();
    }
}
