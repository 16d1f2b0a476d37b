/*
 * Checks GuildProfile's rules for slots, permissions, member lists and requirement lookups, and
 * CityData naming its city from a profile. The tests run under Robolectric because the model
 * reaches Android resources through AppContext's controller. Before each test, a dynamic proxy is
 * installed as that controller and a new GuildIconTable is put in CacheManager's static field, so
 * every test starts from the same shared state. Most fixtures come from profile(), which feeds an
 * AllianceInfo with three permission entries and three members through GuildProfile.fromMessage.
 */
package com.branelia.kingdoms.uc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.uc.protocol.AllianceInfo;
import com.branelia.kingdoms.uc.protocol.GuildCityData;
import com.branelia.kingdoms.uc.protocol.GuildProfileData;
import com.branelia.kingdoms.uc.protocol.MissionData;
import com.branelia.kingdoms.uc.protocol.PermissionEntry;
import com.branelia.kingdoms.uc.protocol.QuestInfo;
import android.content.Context;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GuildIconTable;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuildProfileTest {
	@Before
	public void emptyIconTable() {
		final Context context = RuntimeEnvironment.getApplication();
		// The proxy answers only getContext (the application) and getStringById (context.getString
		// on the int argument); every other controller method returns null.
		AppContext.setController((GameController) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { GameController.class }, (proxy, method, args) -> "getContext".equals(method.getName())
						? context : "getStringById".equals(method.getName()) ? context.getString((Integer) args[0]) : null));
		// The static table is replaced each time, so anything cached in it by one test is not seen
		// by the next.
		CacheManager.guildIconTable = new GuildIconTable();
	}

	private static PermissionEntry perm(int type, int value) {
		return new PermissionEntry().setType(type).setValue(value);
	}

	private static MissionData member(int userId, int role) {
		return new MissionData().setId(userId).setRole(role).setState(1);
	}

	private static GuildProfile profile() throws Exception {
		AllianceInfo info = new AllianceInfo().setId(5).setName("Iron").setLevel(3)
				.setPermissions(new java.util.ArrayList(Arrays.asList(perm(1, 0), perm(2, 1), perm(1, 1))))
				.setMembers(Arrays.asList(member(10, 1), member(11, 2), member(12, 2)));
		return GuildProfile.fromMessage(new GuildProfileData().setInfo(info));
	}

	@Test
	public void slotsKeepTypeOneFirstAndTypeTwoSecond() {
		GuildProfile p = new GuildProfile();
		// Setting type 2 on an empty profile gives [0, 7]: the first position is filled with 0 so
		// that type 2 stays second.
		p.setSlot(2, 7);
		assertEquals(Arrays.asList(0, 7), p.getSlots());
		p.setSlot(1, 3);
		assertEquals(Arrays.asList(3, 7), p.getSlots());

		GuildProfile one = new GuildProfile();
		one.setSlot(1, 4);
		one.setSlot(2, 9); // a one-element list grows instead of failing
		assertEquals(Arrays.asList(4, 9), one.getSlots());
		one.setSlot(3, 1);
		assertEquals(Arrays.asList(4, 9), one.getSlots());
	}

	@Test
	public void permissionNeedsValueOneAndGrantReusesTheEntry() throws Exception {
		GuildProfile p = profile();
		assertTrue(p.hasPermission(1)); // the second type-1 entry has value 1
		assertTrue(p.hasPermission(2));
		assertFalse(p.hasPermission(3));

		p.removePermission(2);
		assertFalse(p.hasPermission(2));
		// Granting after a removal makes the permission hold again, and a second grant of the same
		// type returns the same entry object.
		PermissionEntry granted = p.grantPermission(2);
		assertTrue(p.hasPermission(2));
		assertSame(granted, p.grantPermission(2));

		// without a stored list a grant is kept too
		GuildProfile empty = new GuildProfile();
		empty.grantPermission(4);
		assertTrue(empty.hasPermission(4));
	}

	@Test
	public void membersAreFoundByRoleAndUpdatedOrRemovedByUserId() throws Exception {
		GuildProfile p = profile();
		// Type 0 gives all three members, and type 2 gives the two members with role 2 (users 11
		// and 12).
		assertEquals(3, p.getMembersByType(0).size());
		assertEquals(2, p.getMembersByType(2).size());
		assertFalse(p.hasMembers(3));

		// The update carries only user 11's id, state 2 and one quest. It replaces that member's
		// entry, so the first role-2 entry now reports finished with one quest.
		p.updateMember(new MissionData().setId(11).setState(2)
				.setQuests(Arrays.asList(new QuestInfo().setId(1).setProgress(3).setTarget(5))));
		GuildMissionList updated = (GuildMissionList) p.getMembersByType(2).get(0);
		assertTrue(updated.isFinished());
		assertEquals(1, updated.getQuests().size());

		// a list built anew from the server's data removes the one the profile holds
		p.removeMember(GuildMissionList.fromData(member(11, 2)));
		assertEquals(1, p.getMembersByType(2).size());
	}

	@Test
	public void aGuildLoadWithAProfileAndNoDetailNamesItsCityFromTheProfile() throws Exception {
		// The GuildCityData carries a profile but no detail, so the info's name and level must
		// come from the profile's AllianceInfo.
		CityData c = CityData.fromProto(new GuildCityData().setId(5).setVersion(1).setLeaderId(10)
				.setProfile(new GuildProfileData().setInfo(new AllianceInfo().setId(5).setName("Iron").setLevel(3))));
		assertEquals("Iron", c.getInfo().getName());
		assertEquals(3, c.getInfo().getLevel());
	}

	@Test
	public void requirementLookupsWithoutRequirementsGiveDefaults() throws Exception {
		GuildProfile p = profile();
		// profile() sets no requirements, so lookups give null, the unlock level 0, the effect
		// level 1 and the paid items null.
		assertNull(p.getRequirement(1));
		assertNull(p.findRequirement(1));
		assertEquals(0, p.getUnlockLevel(1));
		assertEquals(1, p.getEffectLevel(1));
		assertNull(p.getPaidItems());
	}
}
