/*
 * Turns army holders into hero rows showing an icon, quality, coloured name, level, state,
 * experience progress, skill slots and specialty. Each row is built from a recycled or newly
 * inflated view whose child views are cached in a holder. The whole row opens the hero through a
 * click listener made for the current item.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.ui.listener.HeroIconClickListener;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class HeroListAdapter extends BaseItemAdapter {
    @Override
    public final int getLayoutId() {
        return R.layout.hero_list_item2;
    }

    @Override
    public final void bindView(View v, Object item, int index) {
    }

    @Override
    public final View getView(int position, View v, ViewGroup vg) {
        HeroHolder vh;
        // Inflation and view lookup happen only when no row is passed in to recycle.
        if (v == null) {
            v = AppContext.getInstance().inflate(R.layout.hero_list_item2);

            vh = new HeroHolder();
            vh.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
            vh.qualityName = (TextView) v.findViewById(R.id.qualityName);
            vh.heroName = (TextView) v.findViewById(R.id.heroName);
            vh.heroLevel = (TextView) v.findViewById(R.id.heroLevel);
            vh.state = (TextView) v.findViewById(R.id.state);
            vh.progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
            vh.progressDesc = (TextView) v.findViewById(R.id.progressDesc);
            vh.skillType = (TextView) v.findViewById(R.id.skillType);
            vh.armProps = (TextView) v.findViewById(R.id.armProps);

            v.setTag(vh);
        } else {
            vh = (HeroHolder) v.getTag();
        }

        ArmyHolder h = (ArmyHolder) this.getItem(position);

        EnemyViewBinder.bindIcon(vh.iconLayout, h);

        ViewUtil.setRichText(vh.qualityName, h.getQualityName());
        ViewUtil.setRichText(vh.heroName,
                TextUtil2.color(h.getName(), h.getQualityColor()));
        ViewUtil.setText(vh.heroLevel, (Object) ("Lv:" + h.getLevel()));
        ViewUtil.setRichText(
                vh.state,
                TextUtil2.color(h.getStateName(), R.color.k7_color6)
                        + h.getStateDesc());
        // The bar and the text both compare current experience with the level's maximum; for
        // example, 30 of 100 sets the bar with those values and reads 30/100.
        vh.progressBar.set(h.getExp(), h.getLevelInfo().getMaxExp());
        ViewUtil.setText(vh.progressDesc,
                (Object) (h.getExp() + "/" + h.getLevelInfo().getMaxExp()));

        String skill = h.getSkillSlots();
        // An empty skill string shows a fixed placeholder after the label instead of nothing.
        ViewUtil.setButtonText(vh.skillType,
                "技能槽：" + ((TextUtil2.isEmpty(skill)) ? "无" : skill), 20, 20);

        String specialty = h.getSpecialty();
        // A non-empty specialty is written with setText and its extra flag. The empty case is
        // written as rich text with a fixed placeholder.
        if (!TextUtil2.isEmpty(specialty)) {
            ViewUtil.setText(vh.armProps, "擅长：" + specialty, true);
        } else {
            ViewUtil.setRichText(vh.armProps, "擅长：无");
        }

        // A new listener is made on each bind, so a recycled row does not open the hero it showed
        // before.
        v.setOnClickListener(new HeroIconClickListener(h));

        return v;
    }
}
