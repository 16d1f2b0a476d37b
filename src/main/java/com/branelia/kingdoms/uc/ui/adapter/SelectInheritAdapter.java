/*
 * Lists heroes to pick for inheritance, with an identify button on heroes whose growth is still
 * unknown. getView inflates a row once and caches its views in a SelectItemHolder kept as the tag.
 * bindView then fills the row and chooses its click behaviour from the hero's identified state.
 * Clicking identify runs a task whose callback redraws this adapter, after which the row binds as
 * identified and the whole row opens the detail window instead.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.GrowthAttribute;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;
import com.branelia.kingdoms.uc.ui.listener.HeroIconClickListener;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class SelectInheritAdapter extends BaseItemAdapter {

	/**
	 * Read once when the adapter is built, so every row shows the same identify cost for the
	 * adapter's whole life.
	 */
	private int identifyCost;
	
	public SelectInheritAdapter() {
		identifyCost=CacheManager.csCache.getIdentifyCost();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.select_inherit_hero_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		ArmyHolder armyHolder = (ArmyHolder) getItem(position);
		SelectItemHolder holder = (SelectItemHolder) view.getTag();
		EnemyViewBinder.bindIcon(holder.iconLayout, armyHolder);
        holder.iconLayout.setOnClickListener(new HeroIconClickListener(armyHolder));
		ViewUtil.setText(holder.qualityName, armyHolder.getQualityName());
		ViewUtil.setText(holder.heroName, armyHolder.getName());
		ViewUtil.setText((View) holder.heroLevel, (Object) ("Lv" + armyHolder.getLevel()));
		
		// Each branch sets both the button listener and the row listener, one of them to null, so
		// a recycled row never keeps the other state's click action.
		if(armyHolder.isIdentified()){
			ViewUtil.hide((View) holder.identifyButton);
			ViewUtil.setText(holder.progressText,"成长潜质：" + formatGrowth(armyHolder),true);
			holder.identifyButton.setOnClickListener(null);
			view.setOnClickListener(new InheritDetailListener(this,armyHolder));
			ViewUtil.setText(holder.costText,"", true);
		}else{
			ViewUtil.show((View) holder.identifyButton);
			ViewUtil.setText(holder.identifyButton,"鉴  定",true);
			ViewUtil.setText(holder.progressText,"成长潜质：尚未鉴定");
			holder.identifyButton.setOnClickListener(new IdentifyClickListener(this,armyHolder));
			view.setOnClickListener(null);
			// The cost uses the same '#rmb#' marker form as the growth icons and shows the cached
			// identifyCost.
			ViewUtil.setText(holder.costText,"鉴定潜质消耗#rmb#" + identifyCost, true);
		}
	}
	
	/**
	 * Builds one '#icon#name:value' token per growth attribute, each followed by two spaces, and
	 * returns an empty string when CollectionUtil.isEmpty reports no growths.
	 */
	private static String formatGrowth(ArmyHolder armyHolder){
		StringBuilder gb = new StringBuilder();
		if(CollectionUtil.isEmpty(armyHolder.getGrowths()))
			return "";
		for (GrowthAttribute g : (List<GrowthAttribute>) armyHolder.getGrowths()) {
			gb.append("#").append(g.getType().getIcon()).append("#").append(g.getType().getName()).
			   append(":").append(g.getValue()).append("  ");
		}
		return gb.toString();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(getLayoutId());
			SelectItemHolder holder = new SelectItemHolder();	
			holder.qualityName = (TextView)convertView.findViewById(R.id.qualityName);
			holder.heroName = (TextView)convertView.findViewById(R.id.heroName);
			holder.heroLevel = (TextView)convertView.findViewById(R.id.heroLevel);	
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			holder.progressText = (TextView)convertView.findViewById(R.id.progress);	
			holder.identifyButton = (Button)convertView.findViewById(R.id.identify);
			holder.costText = (TextView)convertView.findViewById(R.id.cost);
			convertView.setTag(holder);
		}

		Object item = getItem(position);
		bindView(convertView, item, position);
		return convertView;
	}
	
}
