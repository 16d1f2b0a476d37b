package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.util.ViewUtil;

/**
 * Heroes to pick from for general (the hero slot the pick fills); a tap on a row calls
 * selectHero. By default the pick closes the page; GeneralSelectAdapter keeps it as a choice.
 */
public class GeneralListAdapter extends BaseItemAdapter {
	protected ArmyHolder general;

	public GeneralListAdapter(ArmyHolder general) {
		this.general = general;
	}

	@Override
	public int getLayoutId() {
		return R.layout.select_inherit_hero_item;
	}

	public void selectHero(ArmyHolder hero) {
		updateGeneral(hero);
		notifyDataSetChanged();
	}

	/** The page's general (the set-off's slot, shared with its hero row) becomes the one picked. */
	protected void updateGeneral(ArmyHolder newGeneral) {
		general.update(newGeneral);
		AppContext.getInstance().handleBack();
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		if (v == null) {
			v = AppContext.getInstance().inflate(getLayoutId());
			InheritPanelHolder h = new InheritPanelHolder(this);
			h.iconLayout = v.findViewById(R.id.iconLayout);
			h.qualityName = v.findViewById(R.id.qualityName);
			h.heroName = v.findViewById(R.id.heroName);
			h.heroLevel = v.findViewById(R.id.heroLevel);
			h.growthText = v.findViewById(R.id.progress);
			h.costText = v.findViewById(R.id.cost);
			h.identifyText = v.findViewById(R.id.identify);
			v.setTag(h);
		}
		bindView(v, getItem(position), position);
		return v;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		ArmyHolder hero = (ArmyHolder) item;
		InheritPanelHolder h = (InheritPanelHolder) v.getTag();
		ViewUtil.setText(h.qualityName, hero.getQualityName());
		ViewUtil.setText(h.heroName, hero.getName() + (hero == general ? " (当前)" : ""));
		ViewUtil.setText(h.heroLevel, "LV:" + hero.getLevel());
		ViewUtil.setText(h.growthText, hero.getStateName());
		ViewUtil.setText(h.identifyText, hero.isIdentified() ? "已鉴定" : "尚未鉴定");
		ViewUtil.setText(h.costText, "");
		v.setOnClickListener(new InheritSelectListener(this, hero));
	}
}
