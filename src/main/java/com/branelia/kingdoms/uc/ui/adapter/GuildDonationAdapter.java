/*
 * Lists a guild's donation options, one row each, with progress toward each option's target, a
 * donate button or a completed mark, and the rewards the option grants. getView recycles rows
 * through DonationViewHolder and reads progress from the guild's requirement records, and
 * bindRewards lays rewards out in rows of four cells. Each button gets a DonateClickListener
 * holding this adapter. The resulting DonateTask reads donation and guild from the adapter and
 * calls update on guild. bindView is empty, so all binding happens in getView.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildActionEffect;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.ItemOption;
import com.branelia.kingdoms.uc.model.ItemRequirement;
import com.branelia.kingdoms.uc.protocol.RequirementEntry;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildDonationAdapter extends BaseItemAdapter {

	/**
	 * The donation item whose id and name DonateTask uses after a donation; it is separate from
	 * the per-row ItemOption bound in getView.
	 */
	ItemInfo donation;
	/**
	 * Read from the city cache when the adapter is built; DonateTask calls update on it after each
	 * donation, and later getView calls read progress from it.
	 */
	CityData guild;

	public GuildDonationAdapter(ItemInfo donation) {
		this.donation = donation;
		this.guild = GameState.cityCache.getCity();
	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_donation_item;
	}

	@Override
	public void bindView(View view, Object item, int pos) {
	}

	/**
	 * Fills one reward cell. An attribute shows its icon resource, an item has its image loaded at
	 * 35 density-scaled pixels square, and both show the value with a plus sign. Any other kind
	 * leaves the cell as it was.
	 */
	private static void bindRewardItem(ViewGroup rewardItem,
			GuildActionEffect item) {
		ImageView iconView = (ImageView) rewardItem.findViewById(R.id.icon);
		TextView valueView = (TextView) rewardItem.findViewById(R.id.value);
		if (item.isAttr()) {
			ViewUtil.setImage(iconView,
					AttrFormatter.getAttrIconRes(item.getId()));
			ViewUtil.setText(valueView, "+" + item.getValue());
		} else if (item.isItem()) {
			new ImageLoader(item.getItem()
					.getImage(), iconView,
					AppContext.density * 35,
					AppContext.density * 35);
			ViewUtil.setText(valueView, "+" + item.getValue());
		}
	}

	private static void bindRewards(ViewGroup rewardView, ItemOption el) {
		if (el == null) {
			return;
		}
		// Rewards are looked up by the option's bonus key; if there are none, the whole reward
		// area is hidden.
		List<GuildActionEffect> rewards = CacheManager.guildActionEffectCache.listByKey(el
				.getBonus());
		if (CollectionUtil.isEmpty(rewards)) {
			ViewUtil.hide(rewardView);
		} else {
			ViewUtil.show(rewardView);
			// The area may hold rows from a previous binding of this recycled view, so they are
			// cleared before new rows are added.
			if (rewardView.getChildCount() > 0) {
				rewardView.removeAllViews();
			}
			List<GuildActionEffect> rewardList = new ArrayList<GuildActionEffect>();
			// A negative id is dropped as well as a negative value. If every reward is dropped,
			// the area stays shown but empty.
			for (int i = 0; i < rewards.size(); i++) {
				GuildActionEffect effect = rewards.get(i);
				// 过滤属性为负数的
				if (effect.getId() < 0 || effect.getValue() < 0) {
					continue;
				} else {
					rewardList.add(effect);
				}
			}
			// Each pass inflates one four-cell row. With 6 rewards, the pass at i=0 fills all four
			// cells; the pass at i=4 fills cells one and two, hides three and four, and returns.
			for (int i = 0; i < rewardList.size(); i = i + 4) {
				ViewGroup reward = (ViewGroup) AppContext.getInstance()
						.inflate(R.layout.guild_mission_reward);
				ViewGroup rl1 = (ViewGroup) reward.findViewById(R.id.reward1);
				ViewGroup rl2 = (ViewGroup) reward.findViewById(R.id.reward2);
				ViewGroup rl3 = (ViewGroup) reward.findViewById(R.id.reward3);
				ViewGroup rl4 = (ViewGroup) reward.findViewById(R.id.reward4);

				bindRewardItem(rl1, rewardList.get(i));
				// Running out part-way hides the unused cells, adds the row and returns, because
				// no later row can have rewards.
				if (i + 1 >= rewardList.size()) {
					ViewUtil.hide(rl2);
					ViewUtil.hide(rl3);
					ViewUtil.hide(rl4);
					rewardView.addView(reward);
					return;
				}
				bindRewardItem(rl2, rewardList.get(i + 1));
				if (i + 2 >= rewardList.size()) {
					ViewUtil.hide(rl3);
					ViewUtil.hide(rl4);
					rewardView.addView(reward);
					return;
				}
				bindRewardItem(rl3, rewardList.get(i + 2));
				if (i + 3 >= rewardList.size()) {
					ViewUtil.hide(rl4);
					rewardView.addView(reward);
					return;
				}
				bindRewardItem(rl4, rewardList.get(i + 3));

				rewardView.addView(reward);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DonationViewHolder holder = null;
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(
					R.layout.guild_donation_item);
			holder = new DonationViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			holder.progressDescView = (TextView) convertView
					.findViewById(R.id.progressDesc);
			holder.donateButton = (Button) convertView.findViewById(R.id.btn);
			holder.targetLayout = (ViewGroup) convertView
					.findViewById(R.id.targetLayout);
			holder.completeView = convertView.findViewById(R.id.hasComplete);
			convertView.setTag(holder);
		} else {
			holder = (DonationViewHolder) convertView.getTag();
		}
		ItemOption donation = (ItemOption) getItem(position);
		ViewUtil.setText(holder.nameView, donation.getName());
		if (donation.isRequired()) {
			String url = AttrFormatter.getAttrImagePath(donation.getCount());
			if (AppContext.getInstance().loadBitmapCached(url) == null) {
				donation.getDescription();
			}
		} else {
			donation.getDescription();
		}
		ViewUtil.setRichText(holder.donateButton, "捐献" + donation.getMax());
		// The requirement for this option's type. Its records are matched by id against the
		// option's minimum level to find this tier's progress.
		ItemRequirement req = guild.getRequirements().getRequirement(
				donation.getType());
		// Resets to zero progress with the button shown, since a recycled row may still show
		// another option's state and a row with no matching record must read 0/value.
		holder.progressBar.set(0, 100);
		ViewUtil.hide(holder.completeView);
		ViewUtil.show(holder.donateButton);
		ViewUtil.setText(holder.progressDescView, 0 + "/" + donation.getValue());
		if (req != null) {
			List<RequirementEntry> records = req.getRequirements();
			for (RequirementEntry record : records) {
				if (donation.getMinLevel() == record.getId().intValue()) {
					// Progress is the fraction of the target donated so far; for example, a count
					// of 30 against a value of 120 gives 0.25, which sets the bar to 25 of 100.
					float percent = record.getCount() * 1F / donation.getValue();
					holder.progressBar.set((int) (percent * 100), 100);
					ViewUtil.setText(holder.progressDescView,
							record.getCount() + "/" + donation.getValue());
					// At or past the target, the text is capped at value/value and the button is
					// swapped for the complete mark.
					if (record.getCount().intValue() >= donation.getValue()) {
						ViewUtil.setText(holder.progressDescView,	donation.getValue() + "/" + donation.getValue());
						ViewUtil.show(holder.completeView);
						ViewUtil.hide(holder.donateButton);
					} else {
						ViewUtil.hide(holder.completeView);
						ViewUtil.show(holder.donateButton);
					}
				}
			}
			// Both branches set the same listener and rewards; only the progress display depends
			// on a requirement being found.
			holder.donateButton.setOnClickListener(new DonateClickListener(
					this, donation));
			bindRewards(holder.targetLayout, donation);
		} else {
			holder.donateButton.setOnClickListener(new DonateClickListener(
					this, donation));
			bindRewards(holder.targetLayout, donation);
		}
		return convertView;
	}
}
