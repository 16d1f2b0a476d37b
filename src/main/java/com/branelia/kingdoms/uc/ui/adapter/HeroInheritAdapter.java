/*
 * Lists heroes for the inheritance screen, each row showing icon, quality, name, level, growth
 * values and stationed location. getView inflates a row once, caches its views in a
 * HeroInheritHolder kept as the row tag, then calls bindView, which also stores the shown hero in
 * that holder. The adapter is the row click listener, so onClick reads the hero back from the tag
 * and either refuses with an alert or opens the rebirth window.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.GrowthAttribute;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;
import com.branelia.kingdoms.uc.task.AddressLoader;
import com.branelia.kingdoms.uc.ui.guild.HeroRebirthWindow;
import com.branelia.kingdoms.uc.ui.listener.HeroIconClickListener;
import com.branelia.kingdoms.uc.util.FiefUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class HeroInheritAdapter extends BaseItemAdapter implements View.OnClickListener{
	@Override
	public int getLayoutId() {
		return R.layout.hero_inherit_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		ArmyHolder armyHolder = (ArmyHolder) getItem(position);
		HeroInheritHolder holder = (HeroInheritHolder) view.getTag();
		// Refreshed on every bind so a recycled row's click acts on the hero it now shows, not the
		// one it held earlier.
		holder.hero = armyHolder;
		EnemyViewBinder.bindIcon(holder.iconLayout, armyHolder);
		holder.iconLayout.setOnClickListener(new HeroIconClickListener(armyHolder));
		ViewUtil.setText(holder.qualityName, armyHolder.getQualityName());
		ViewUtil.setText(holder.heroName, armyHolder.getName());
		ViewUtil.setText(holder.heroLevel, "LV:"+armyHolder.getLevel());
		
		StringBuilder gb = new StringBuilder();
		gb.append("成长值:  ");
		// Unidentified heroes get a single placeholder label; identified ones get one
		// '#icon#value' token per growth attribute, each followed by three spaces.
		if(armyHolder.isIdentified()) {
			for (GrowthAttribute g : (List<GrowthAttribute>) armyHolder.getGrowths()) {
				gb.append("#").append(g.getType().getIcon()).append("#").append(g.getValue()).append("   ");
			}
		}else {
			gb.append("尚未鉴定");
		}
		ViewUtil.setText(holder.successRate, TextUtil2.color(gb.toString(), R.color.k7_color6), true);	

		// Heroes outside the player's own fief get their location loaded into the progress text
		// from that fief's tile id, while heroes inside it get a fixed main-city label.
		if (armyHolder.getFiefId() != GameState.fiefData.getId()){
			new AddressLoader(holder.progressText, FiefUtil.toTileId(armyHolder.getFiefId()), (byte) 2);
		}else{
			ViewUtil.setText((View) holder.progressText, (Object) "驻扎位置：主城");
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			HeroInheritHolder holder = new HeroInheritHolder(this);
			convertView = AppContext.getInstance().inflate(getLayoutId());
			holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
			holder.qualityName = (TextView) convertView.findViewById(R.id.qualityName);
			holder.heroName = (TextView) convertView.findViewById(R.id.heroName);
			holder.heroLevel = (TextView) convertView.findViewById(R.id.heroLevel);
			holder.successRate = (TextView) convertView.findViewById(R.id.sucRate);
			holder.progressText = (TextView) convertView.findViewById(R.id.progress);
			
			convertView.setTag(holder);
			convertView.setOnClickListener(this);
		}

		Object item = getItem(position);
		bindView(convertView, item, position);
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		HeroInheritHolder holder = (HeroInheritHolder)(v.getTag());
		ArmyHolder armyHolder = holder.hero;
		// A hero whose id is in GameState.fiefStatus cannot be reborn, so the alert is shown and
		// no window opens.
		if(GameState.fiefStatus.contains(armyHolder.getId())){
			AppContext.getInstance().alert("该将领在巅峰战场中，无法转生！");
			return;
		}
		new HeroRebirthWindow().open(armyHolder);
	}

}
