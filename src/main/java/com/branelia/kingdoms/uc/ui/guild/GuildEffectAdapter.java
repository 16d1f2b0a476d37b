/*
 * Binds guild effect items to list rows in one of three states: locked by guild level, locked by
 * prestige, or available. An available effect is either already past its tier or upgradable.
 * getView inflates a row once and keeps its views in a holder tag. bindView then reads the shared
 * game state and the page's guild info to set visibility, badges and click handlers.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.image.ImageLoaderWithSize;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildEffectAdapter extends BaseItemAdapter {

	final GuildEffectPage page;

	public GuildEffectAdapter(GuildEffectPage page) {
		this.page = page;
	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_effect_item;
	}

	@Override
	public void bindView(View v, Object item, int positon) {
		ItemInfo e = (ItemInfo) getItem(positon);

		EffectViewHolder holder = (EffectViewHolder) v.getTag();
		ViewUtil.setText(holder.name, e.getName());
		ViewUtil.setText(holder.desc, e.getDescription());
		// Recycled rows may carry an earlier state, so the badge starts hidden and each branch
		// below sets the notices, button and badge again.
		ViewUtil.hide(holder.typeLayout);
		int unloadedPower = GameState.guildState.getGuildLevel();
		// The icon opens the building detail in every state, even on locked rows.
		holder.icon.setOnClickListener(new EffectDetailClickListener(this, e));
		// Guild level is checked first. For example, power 5 at guild level 3 shows the level
		// notice, and the return skips the prestige check.
		if (e.getPower() > unloadedPower) {
			ViewUtil.show(holder.levelNotice);
			ViewUtil.hide(holder.prestigeNotice);
			ViewUtil.hide(holder.activateButton);
			ViewUtil.setText(holder.levelNotice, "需要家族等级:" + e.getPower() + "级");
			new ImageLoaderWithSize(e.getUrl(), holder.icon,
					80 * AppContext.scale, 80 * AppContext.scale);
			ViewUtil.show(holder.typeLayout);
			ViewUtil.setBackground(holder.typeName, R.drawable.building_state_wjs);
			// Clearing the row listener stops a recycled view from keeping an upgrade-detail click
			// from an earlier binding.
			v.setOnClickListener(null);
			return;
		}
		// Reached only when the guild level suffices; the item's count is the prestige it
		// requires.
		if (e.getCount() > GameState.playerData.getPrestige()) {
			ViewUtil.hide(holder.levelNotice);
			ViewUtil.hide(holder.activateButton);
			ViewUtil.show(holder.prestigeNotice);
			ViewUtil.setText(holder.prestigeNotice, "需要声望值:" + e.getCount());
			ViewUtil.show(holder.typeLayout);
			ViewUtil.setBackground(holder.typeName, R.drawable.building_state_wjs);
			new ImageLoaderWithSize(e.getUrl(), holder.icon,
					80 * AppContext.scale, 80 * AppContext.scale);
			v.setOnClickListener(null);
		} else {
			ViewUtil.hide(holder.levelNotice);
			ViewUtil.show(holder.activateButton);
			ViewUtil.hide(holder.prestigeNotice);
			v.setOnClickListener(new UpgradeDetailClickListener(this, e));
			new ImageLoader(e.getUrl(), holder.icon, 80 * AppContext.scale,
					80 * AppContext.scale);
			// The guild's current level for this effect is looked up by the item's level field and
			// then compared with the item's tier.
			int eg = page.guildState.getGuildInfo().getEffectLevel(e.getLevel());
			// With a current level of 2, a tier-1 item shows only the badge, a tier-2 item gets an
			// enabled button, and a tier-3 item gets a disabled one.
			if (eg > e.getTier()) {
				ViewUtil.show(holder.typeLayout);
				ViewUtil.setBackground(holder.typeName, R.drawable.building_state_ysj);
				ViewUtil.hide(holder.activateButton);
				ViewUtil.hide(holder.levelNotice);
			} else {
				ViewUtil.show(holder.typeLayout);
				ViewUtil.setBackground(holder.typeName, R.drawable.building_state_ksj);
				ViewUtil.hide(holder.levelNotice);
				if (eg == e.getTier())
					ViewUtil.enable(holder.activateButton);
				else
					ViewUtil.disable(holder.activateButton);
				ViewUtil.show(holder.activateButton);
				holder.activateButton.setText("升级");
				holder.activateButton.setOnClickListener(new UpgradeClickListener(this,
						e));
			}
		}
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// Only freshly inflated rows build a holder; recycled rows keep the one in their tag,
		// which bindView reads.
		if (v == null) {
			v = AppContext.getInstance().inflate(getLayoutId());
			EffectViewHolder holder = new EffectViewHolder();
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.desc = (TextView) v.findViewById(R.id.desc);
			holder.activateButton = (Button) v.findViewById(R.id.activate);
			holder.prestigeNotice = (TextView) v.findViewById(R.id.prestigeNotice);
			holder.levelNotice = (TextView) v.findViewById(R.id.levelNotice);
			holder.typeLayout = (ViewGroup) v.findViewById(R.id.typeLayout);
			holder.typeName = (TextView) v.findViewById(R.id.typeName);
			v.setTag(holder);
		}
		Object item = getItem(position);
		bindView(v, item, position);
		return v;
	}

}
