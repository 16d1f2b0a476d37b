/*
 * Turns each row of the campaign boss CSV into a CampaignBoss and tells DataTable which file to
 * load and which fields key the rows: dur is the primary key and cd the secondary.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.CampaignBoss;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class CampaignBossLoader extends DataTable {
	public static String CAMPAIGN_BOSS_FILE = "prop_campaign_boss.csv";
	public CampaignBossLoader() {
	}

	@Override
	public final Object parseRow(String str) {
		// The five readInt calls share one builder and read the row's columns in this order: dur,
		// cd, mid, vid, far.
		StringBuilder builder = new StringBuilder(str);
		CampaignBoss boss = new CampaignBoss();
		int dur = TextUtil2.readInt(builder);
		boss.setDur(dur);
		int cd = TextUtil2.readInt(builder);
		boss.setCd(cd);
		int mid = TextUtil2.readInt(builder);
		boss.setMid(mid);
		int vid = TextUtil2.readInt(builder);
		boss.setVid(vid);
		int far = TextUtil2.readInt(builder);
		boss.setFar(far);
		return boss;
	}

	@Override
	public final String fileName() {
		return CampaignBossLoader.CAMPAIGN_BOSS_FILE;
	}

	@Override
	public final long primaryKey(Object obj) {
		return ((CampaignBoss) obj).getDur();
	}

	@Override
	public final long secondaryKey(Object obj) {
		return ((CampaignBoss) obj).getCd();
	}
}
