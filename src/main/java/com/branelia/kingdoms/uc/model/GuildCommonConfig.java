/*
 * Turns one text line of guild settings into a fixed record: parse reads thirteen integers in
 * column order, and the class offers getters only, so a parsed row cannot be changed afterwards.
 * Six of the values form two parallel tiers, suffixed 1 and 2, each with a cost, a maximum and
 * hours.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of guild_common_config.csv.
 */
public final class GuildCommonConfig {
	private int donateCost1;
	private int donateMax1;
	private int voiceHours1;
	private int donateCost2;
	private int donateMax2;
	private int voiceHours2;
	private int id;
	private int valueB;
	private int valueC;
	private int valueD;
	private int valueG;
	private int valueJ;
	private int valueK;

	public int getDonateCost1() {
		return donateCost1;
	}

	public int getDonateMax1() {
		return donateMax1;
	}

	public int getVoiceHours1() {
		return voiceHours1;
	}

	public int getDonateCost2() {
		return donateCost2;
	}

	public int getDonateMax2() {
		return donateMax2;
	}

	public int getVoiceHours2() {
		return voiceHours2;
	}

	/**
	 * One row of guild_common_config.csv; columns: id, donateCost1, donateMax1, voiceHours1, donateCost2, donateMax2, voiceHours2, valueB, valueC, valueD, valueG, valueJ, valueK.
	 */
	public static GuildCommonConfig parse(String row) {
		GuildCommonConfig ret = new GuildCommonConfig();
		// Every readInt call gets this one builder, so the order of the statements below is the
		// column order; moving one line would shift every later field.
		StringBuilder sb = new StringBuilder(row);
		// The id is the row's first column even though its field is declared after the tier
		// values.
		ret.id = TextUtil2.readInt(sb);
		ret.donateCost1 = TextUtil2.readInt(sb);
		ret.donateMax1 = TextUtil2.readInt(sb);
		ret.voiceHours1 = TextUtil2.readInt(sb);
		ret.donateCost2 = TextUtil2.readInt(sb);
		ret.donateMax2 = TextUtil2.readInt(sb);
		ret.voiceHours2 = TextUtil2.readInt(sb);
		ret.valueB = TextUtil2.readInt(sb);
		ret.valueC = TextUtil2.readInt(sb);
		ret.valueD = TextUtil2.readInt(sb);
		ret.valueG = TextUtil2.readInt(sb);
		ret.valueJ = TextUtil2.readInt(sb);
		ret.valueK = TextUtil2.readInt(sb);
		return ret;
	}
	public int getId() {
		return id;
	}

	public int getValueB() {
		return valueB;
	}

	public int getValueC() {
		return valueC;
	}

	public int getValueD() {
		return valueD;
	}

	public int getValueG() {
		return valueG;
	}

	public int getValueJ() {
		return valueJ;
	}

	public int getValueK() {
		return valueK;
	}

}
