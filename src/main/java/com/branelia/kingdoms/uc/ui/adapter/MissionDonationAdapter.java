/*
 * Each row shows a mission's name, its progress against the list's MissionProgress, a donate
 * button or a completed mark, and a grid of rewards. Progress starts at zero and is replaced by
 * the MissionProgress entry whose mission id matches. Rewards come from guildActionEffectCache by
 * reward id and are laid out four to an inflated row.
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
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.GuildActionEffect;
import com.branelia.kingdoms.uc.model.GuildMission;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.model.GuildProfile;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.MissionProgress;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Guild missions open for donation. mission holds per-mission progress and member is the current
 * user's guild profile, read once at construction. MissionDonateTask replaces mission and updates member
 * after a donation.
 */
public final class MissionDonationAdapter extends BaseItemAdapter {

	GuildMissionList mission;
	GuildProfile member;

	public MissionDonationAdapter(GuildMissionList mission) {
		super();
		// Read once from global guild state, which must hold guild info before this adapter is
		// built.
		this.member = GameState.guildState.getGuildInfo().getGuild();
		this.mission = mission;
	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_donation_item;
	}

	@Override
	public void bindView(View view, Object item, int index) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MissionDonationViewHolder holder = null;
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(R.layout.guild_donation_item);
			holder = new MissionDonationViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView
					.findViewById(R.id.progressDesc);
			holder.btn = (Button) convertView
					.findViewById(R.id.btn);
			holder.targetLayout = (ViewGroup) convertView
					.findViewById(R.id.targetLayout);
			holder.hasComplete = convertView.findViewById(R.id.hasComplete);
			convertView.setTag(holder);
		} else {
			holder = (MissionDonationViewHolder) convertView.getTag();
		}
		GuildMission m = (GuildMission) getItem(position);
		ViewUtil.setText(holder.name, m.getName());
		// A mission with no icon, or whose icon bitmap fails to load, gets resetIcon.
		if (m.hasIcon()) {
			String iconName = AttrFormatter.getIconName(m.getIconId());
			if (AppContext.getInstance().loadBitmap(iconName) == null) {
				m.resetIcon();
			}
		} else {
			m.resetIcon();
		}
		// Defaults come first (zero progress, button shown, completed mark hidden), so a recycled
		// row drops another mission's state when no progress entry matches.
		holder.progressBar.set(0, 100);
		ViewUtil.hide(holder.hasComplete);
		ViewUtil.show(holder.btn);
		// For example, a target of 10 shows "0/10" until a matching progress entry replaces it.
		ViewUtil.setText(holder.progressDesc, "0/" + m.getTargetCount());
		ViewUtil.setRichText(holder.btn, "捐献" + m.getDonateAmount());
		List<MissionProgress> list = mission.getQuests();
		for (MissionProgress ms : list) {
			if (m.getId() == ms.getMissionId()) {
				// Float division keeps partial progress: 3 of 8 gives 0.375, drawn as 37 of 100.
				float per = ms.getCurrent() * 1.0f / ms.getTarget();
				holder.progressBar.set((int) (per * 100), 100);
				ViewUtil.setText(holder.progressDesc, ms.getCurrent() + "/" + ms.getTarget());
				// At or past the target the text is clamped, so 12 of 10 shows "10/10", and the
				// completed mark replaces the button.
				if (ms.getCurrent() >= ms.getTarget()) {
					ViewUtil.setText(holder.progressDesc, ms.getTarget() + "/"
							+ ms.getTarget());
					ViewUtil.show(holder.hasComplete);
					ViewUtil.hide(holder.btn);
				} else {
					ViewUtil.hide(holder.hasComplete);
					ViewUtil.show(holder.btn);
				}
			}
		}
		// A new listener on each bind makes the button donate for the mission now at this
		// position.
		holder.btn.setOnClickListener(new DonationClickListener(this, m));
		bindMissionRewards(holder.targetLayout, m);
		return convertView;
	}

	/**
	 * Rebuilds the reward rows under layout from the mission's reward id. The layout is shown
	 * when there are effects and hidden when there are none.
	 */
	private static void bindMissionRewards(ViewGroup layout, GuildMission mission) {
		if (mission != null) {
			List<GuildActionEffect> effects = CacheManager.guildActionEffectCache.listByKey(mission.getRewardId());
			if (!ListUtil.isNull(effects)) {
				ViewUtil.show(layout);
				// Rows from an earlier bind are removed, so a recycled layout doesn't stack
				// rewards.
				if (layout.getChildCount() > 0)
					layout.removeAllViews();
				List<GuildActionEffect> list = new ArrayList<GuildActionEffect>();
				GuildActionEffect gae;
				for (int i = 0; i < effects.size(); i++) {
					gae = effects.get(i);
					// Only effects with a non-negative id and value are laid out.
					if (gae.getId() >= 0 && gae.getValue() >= 0) {
						list.add(gae);
					}
				}
				// four rewards per row
				for (int i = 0; i < list.size(); i += 4) {
					ViewGroup rewardLayout = (ViewGroup) AppContext.getInstance().inflate(
							R.layout.guild_mission_reward);
					ViewGroup lay1 = (ViewGroup) rewardLayout
							.findViewById(R.id.reward1);
					ViewGroup lay2 = (ViewGroup) rewardLayout
							.findViewById(R.id.reward2);
					ViewGroup lay3 = (ViewGroup) rewardLayout
							.findViewById(R.id.reward3);
					ViewGroup lay4 = (ViewGroup) rewardLayout
							.findViewById(R.id.reward4);
					gae = list.get(i);
					bindReward(lay1, gae);
					if (i + 1 < list.size()) {
						gae = list.get(i + 1);
						bindReward(lay2, gae);
					} else {
						ViewUtil.hide(lay2);
						ViewUtil.hide(lay3);
						ViewUtil.hide(lay4);
						layout.addView(rewardLayout);
						break;
					}
					if (i + 2 < list.size()) {
						gae = list.get(i + 2);
						bindReward(lay3, gae);
					} else {
						ViewUtil.hide(lay3);
						ViewUtil.hide(lay4);
						layout.addView(rewardLayout);
						break;
					}
					if (i + 3 < list.size()) {
						gae = list.get(i + 3);
						bindReward(lay4, gae);
					} else {
						ViewUtil.hide(lay4);
						layout.addView(rewardLayout);
						break;
					}
					layout.addView(rewardLayout);
				}
			} else {
				ViewUtil.hide(layout);
			}
		}
	}

	/**
	 * Attribute effects show a local icon resource, and item effects load the item's image from
	 * propItemTable. Any other effect, or a missing item, leaves the slot as inflated.
	 */
	private static void bindReward(ViewGroup layout, GuildActionEffect gae) {
		ImageView iv = (ImageView) layout.findViewById(R.id.icon);
		TextView tv = (TextView) layout.findViewById(R.id.value);
		if (gae.isAttr()) {
			ViewUtil.setImage(iv, AttrFormatter.getAttrIconRes(gae.getId()));
			ViewUtil.setText(tv, "+" + gae.getValue());
		} else if (gae.isItem()) {
			try {
				Item item = (Item) CacheManager.propItemTable.getEntry(gae.getId());
				if (item != null) {
					// Requested at 35 by 35 times scale, e.g. 70 by 70 at scale 2.
					new ImageLoader(item.getImage(), iv, AppContext.scale * 35,
							AppContext.scale * 35);
					ViewUtil.setText(tv, "+" + gae.getValue());
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}

}
