/*
 * Unit checks of two model conversions that need no server. A GuildDetail built from protocol data
 * is stored on CityData, and a FiefStatus turns SoldierCount entries into TroopInfo rows. The
 * protocol builders chain their setters, so each fixture is a single expression.
 */
package com.branelia.kingdoms.uc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.branelia.kingdoms.uc.protocol.GuildBrief;
import com.branelia.kingdoms.uc.protocol.GuildDetailData;
import com.branelia.kingdoms.uc.protocol.SoldierCount;
import com.branelia.kingdoms.uc.protocol.UserBrief;
import java.util.Arrays;
import org.junit.Test;

public class GuildDetailRulesTest {
	@Test
	public void aSavedDetailReplacesTheGuildsProfileAndMembers() {
		// The detail carries level 3, two added members and setting 1, which the assertions read
		// back as level, count and type.
		GuildDetailData d = new GuildDetailData().setGuild(new GuildBrief().setId(7).setName("Wolves").setLevel(3)
				.setLeaderId(1).setMembers(2).setCountryId(1)).setRank(4).setSetting(1).setExp(90L)
				.addMembers(new UserBrief().setId(1)).addMembers(new UserBrief().setId(2));
		CityData city = new CityData();
		GuildDetail detail = GuildDetail.fromProto(d);
		city.setDetail(detail);
		assertSame(detail, city.getDetail());
		assertEquals("Wolves", city.getGuild().getName());
		assertEquals(3, detail.getLevel());
		assertEquals(2, detail.getCount());
		assertEquals(1, detail.getType());
		assertEquals(false, detail.isVisible()); // not sent: not listed
		city.setDetail(null); // a failed save keeps the held detail
		assertSame(detail, city.getDetail());
	}

	@Test
	public void theFiefsTroopsAreSendableUpToTheirCount() {
		FiefStatus fief = new FiefStatus();
		assertEquals(0, fief.getTroopInfo().size());
		// A type-2 troop of 40 becomes a row with id 2, a chosen count of 0 and a maximum of 40.
		fief.setTroops(Arrays.asList(new SoldierCount().setType(2).setCount(40)));
		TroopInfo t = (TroopInfo) fief.getTroopInfo().get(0);
		assertEquals(2, t.getTroopId());
		assertEquals(0, t.getCount());
		assertEquals(40, t.getMaxCount());
	}
}
