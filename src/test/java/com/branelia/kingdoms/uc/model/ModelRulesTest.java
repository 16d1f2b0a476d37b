/*
 * Plain JUnit checks of small model rules: parsing a comma-separated TextRecord, building
 * GuildDonateLog sentences, matching an ItemRequirement, and converting empty protocol messages.
 * ItemRequirement is built through its private (int, int) constructor, and its private lists are
 * then set by reflection, so each case controls exactly the options and entries compared.
 */
package com.branelia.kingdoms.uc.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.protocol.ArmyRecord;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;
import com.branelia.kingdoms.uc.protocol.RequirementEntry;
import com.branelia.kingdoms.uc.protocol.ResultInfo;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ModelRulesTest {
	@Test
	public void textRecordReadsCodeThenThreeTexts() {
		TextRecord r = TextRecord.parse("12,Walls,Level 2,Stronger walls");
		assertEquals(12, r.getCode());
		assertEquals("Walls", r.getTitle());
		assertEquals("Level 2", r.getSubtitle());
		assertEquals("Stronger walls", r.getBody());
		// With only a code and two texts, the body is the empty string, not null.
		assertEquals("", TextRecord.parse("3,a,b").getBody());
	}

	@Test
	public void donateLogVoiceEntryIsItsOwnSentenceOthersStartWithTheElapsedTime() {
		ArmyInfo player = new ArmyInfo();
		player.setName("Lu");
		GuildDonateLog voice = new GuildDonateLog();
		voice.setEventType(GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_VOICE);
		voice.setPlayer(player);
		voice.setRank(42);
		voice.setSubId(3); // neither donation 1 nor 2: nothing donated
		assertEquals("族员Lu(42)慷慨解囊,捐献了0元宝", voice.describe());

		GuildDonateLog other = new GuildDonateLog();
		// A seq 7200 below AppContext.currentTime() yields the two-hour prefix, so that clock
		// counts seconds. A non-voice entry's sentence is only this prefix.
		other.setSeq(AppContext.currentTime() - 2 * 3600);
		assertEquals("2小时前，", other.describe());
	}

	private static ItemRequirement requirement(List options, List entries) throws Exception {
		Constructor<ItemRequirement> c = ItemRequirement.class.getDeclaredConstructor(int.class, int.class);
		c.setAccessible(true);
		ItemRequirement ir = c.newInstance(0, 0); // no ids: nothing is looked up
		set(ir, "secondaryOptions", options);
		set(ir, "requirements", entries);
		return ir;
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, so the field must be declared on
	 * ItemRequirement, not inherited.
	 */
	private static void set(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/**
	 * An option's minLevel is the id matched against a RequirementEntry's id (option(7, 3) pairs
	 * with entry 7), and its value is the count that entry must reach.
	 */
	private static ItemOption option(int minLevel, int value) {
		ItemOption o = new ItemOption();
		o.setMinLevel(minLevel);
		o.setValue(value);
		return o;
	}

	@Test
	public void requirementIsMetWhenTheEntryCountReachesTheOptionValue() throws Exception {
		List entries = Arrays.asList(new RequirementEntry().setId(7).setCount(5),
				new RequirementEntry().setId(8).setCount(1));
		ItemRequirement ir = requirement(Arrays.asList(option(7, 3), option(8, 2)), entries);
		assertTrue(ir.meetsRequirement(7)); // value 3 <= count 5
		assertFalse(ir.meetsRequirement(8)); // value 2 > count 1
		assertFalse(ir.meetsRequirement(9)); // no entry
		assertFalse(requirement(null, entries).meetsRequirement(7)); // no options
		assertFalse(requirement(Arrays.asList(option(7, 3)), null).meetsRequirement(7));
	}

	@Test
	public void conversionsOfEmptyMessagesGiveZerosAndNoParts() throws Exception {
		// An empty ArmyRecord converts to id 0, invalid, no deadline, a left time of 0 and no
		// building, while a null record converts to null.
		Army a = Army.fromProto(new ArmyRecord());
		assertEquals(0, a.getId());
		assertFalse(a.isValid());
		assertFalse(a.hasDeadline());
		assertEquals(0, a.getLeftTime());
		assertNull(a.getBuilding());
		assertNull(Army.fromProto(null));

		// An empty ResultInfo leaves msg, heroes and fief updates null but items an empty list.
		// addLine starts msg with the first line and joins each later line with <br>.
		AttrFormatter r = AttrFormatter.fromProto(new ResultInfo());
		assertNull(r.getMsg());
		assertNull(r.getHeroes());
		assertNull(r.getFiefUpdates());
		assertTrue(r.getItems().isEmpty());
		r.addLine("one");
		r.addLine("two");
		assertEquals("one<br>two", r.getMsg());
	}
}
