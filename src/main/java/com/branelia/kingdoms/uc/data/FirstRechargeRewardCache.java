/*
 * Parses first_recharge_reward.csv rows into FirstRechargeReward objects keyed by id, reading the
 * columns in order.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.FirstRechargeReward;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class FirstRechargeRewardCache extends CsvCache {

	@Override
	public Object parseRow(String row) {
		StringBuilder sb = new StringBuilder(row);
		FirstRechargeReward firstRechargeReward = new FirstRechargeReward();
		firstRechargeReward.setId(TextUtil2.readInt(sb));
		// The stored rate is the column divided by 100 in integer arithmetic, so 250 becomes 2 and
		// 99 becomes 0.
		firstRechargeReward.setRate(TextUtil2.readInt(sb)/100);
		firstRechargeReward.setCount(TextUtil2.readInt(sb));
		firstRechargeReward.setGold(TextUtil2.readInt(sb));
		firstRechargeReward.setIcon(TextUtil2.readString(sb));
		firstRechargeReward.setName(TextUtil2.readString(sb));
		
		return firstRechargeReward;
	}

	@Override
	public Object keyOf(Object entry) {
		return ((FirstRechargeReward)entry).getId();
	}

	@Override
	public String fileName() {
		return "first_recharge_reward.csv";
	}
}
