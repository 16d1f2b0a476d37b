/*
 * Holds one guild donation log entry and turns it into a display line. describe() builds the text
 * from the event type. Effect and quest donations look up the target's name and the amount in
 * CacheManager tables keyed by itemId and subId. The third known event kind prices the donation
 * from the guild common config instead. The line starts with an elapsed time formatted from seq,
 * not from time.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class GuildDonateLog {
	private GuildDonateLogEvent	 eventType;
	private ArmyInfo	 player;
	private int			 rank;
	private int			 itemId;

	private int			 amount;
	private long		 time;
	private int			 subId;
	private int			 seq;

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setPlayer(ArmyInfo player) {
		this.player = player;
	}

	public void setEventType(GuildDonateLogEvent eventType) {
		this.eventType = eventType;
	}

	public long getTime() {
		return time;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRank() {
		return rank;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public GuildDonateLogEvent getEventType() {
		return eventType;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getItemId() {
		return itemId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public ArmyInfo getPlayer() {
		return player;
	}

	/**
	 * Returns the elapsed-time prefix plus the donor sentence. Only the prefix is returned if a
	 * lookup finds no entry, if a GameException is caught and printed, or if the event type is
	 * none of the three. player must be set for those types, since its name is read without a null
	 * check.
	 */
	public String describe() {
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtils.formatElapsed(seq));
		sb.append("前，");
		if (GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_EFFECT == eventType) {
			try {
				ItemInfo ii = (ItemInfo) CacheManager.guildEffectCache.getEntry(itemId);
				if (ii != null) {
					ItemOption opt = (ItemOption) CacheManager.guildEffectLevelupConfig
							.findRow(itemId, subId);
					String valueUnit = "";
					int value = 0;
					// With no level-up row, the amount shows as 0 with an empty unit.
					if (opt != null) {
						valueUnit = opt.getName();
						value = opt.getMax();
					}
					sb.append(TextUtil2.color(player.getName(), R.color.k7_color10)).append(
							"为" + ii.getName() + "捐献了"
									+ TextUtil2.color(value + "", R.color.k7_color4)
									+ valueUnit);
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		} else if (GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_QUEST == eventType) {
			try {
				GuildQuestData gqd = (GuildQuestData) CacheManager.guildQuestConfig
						.getEntry(itemId);
				if (gqd != null) {
					GuildMission gm = (GuildMission) CacheManager.guildQuestDonateConfig.findRow(
									itemId, subId);
					if (gm != null) {
						String valueUnit = gm.getName();
						int value = gm.getDonateAmount();
						sb.append(TextUtil2.color(player.getName(), R.color.k7_color10))
								.append("为" + gqd.getName() + "捐献了"
										+ TextUtil2.color(value + "",R.color.k7_color4)
										+ valueUnit);
					}
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		} else if (GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_VOICE == eventType) {
			int
			donate = 0;
			// subId 1 and 2 select the two donation costs; any other value leaves 0.
			if (1 == subId) {
				donate = CacheManager.guildCommonConfigCache.getConfig().getDonateCost1();
			} else if (2 == subId) {
				donate = CacheManager.guildCommonConfigCache.getConfig().getDonateCost2();
			}
			// Returns directly, so this kind of entry gets no time prefix.
			return "族员" + player.getName()+"(" + rank + ")慷慨解囊,捐献了" + donate + "元宝";
		}
		return sb.toString();
	}
}
