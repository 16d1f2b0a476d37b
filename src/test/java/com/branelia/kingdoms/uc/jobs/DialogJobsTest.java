/*
 * Seeds the host's player state by reflection so that one general's rune slot holds a stone, with
 * 200 rmb and 100 merit, then opens the slot's upgrade dialog from the tavern's rebirth page. It
 * raises the slot twice, first by rmb and then by merit, checking the dialog texts and the
 * server-side balances and slot level. Each test gets a fresh host and a cleared static hero list.
 */
package com.branelia.kingdoms.uc.jobs;

import static com.branelia.kingdoms.uc.start.StartHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.HeroList;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

/**
 * The first commit's dialogs that nothing opened, from their openers. (The rebirth and inheritance
 * result panels are checked on the tavern's paths in HeroJobsTest.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogJobsTest {
	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/dialog-jobs"));
		GameState.heroList = new HeroList(); // an earlier test's heroes stay in the client's statics
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
		// Cleared again so this test's heroes do not reach the next test.
		GameState.heroList = new HeroList();
	}

	@Test
	public void runeSlotIsRaisedByGoldThenByMerit() throws Exception {
		host.startServer(false);
		Object state = host.returningPlayer(5);
		Object gz = field(state, "gz");
		// 关羽's first slot (id 11) holds the 冰符石 (item 4)
		StartHost.<Map<Long, Object>>field(gz, "heroStones").put(1L, new java.util.ArrayList<Long>(Arrays.asList(4L, 0L)));
		// State is edited before launch, so the client's first load sees the stone, rmb and merit.
		state.getClass().getField("rmb").setLong(state, 200);
		// merit is not public, so it needs setAccessible; the Field is kept to read the balance
		// back later.
		Field merit = gz.getClass().getDeclaredField("merit");
		merit.setAccessible(true);
		merit.setLong(gz, 100);
		host.launch();
		for (String s : new String[] { "click guideWindow", "click text:菜单", "click text:酒馆", "click text:将领转生",
				"click iconLayout", "click text:符石", "click text:冰符石", "click text:提升符石" })
			host.step(s);
		assertTrue(host.texts().contains("请选择提升方式"));
		assertTrue(host.texts().contains("150元宝提升"));
		host.step("click text:150元宝提升");
		assertTrue(host.texts().contains("符石槽升到2级"));
		// 200 rmb less the 150 paid leaves 50.
		assertEquals(50, state.getClass().getField("rmb").getLong(state));
		host.step("back");
		host.step("back");
		assertTrue(host.texts().contains("LV2  承重20"));
		host.step("click text:冰符石");
		host.step("click text:提升符石");
		host.step("click text:100功勋提升");
		assertTrue(host.texts().contains("符石槽升到3级"));
		// The merit route spends all 100 seeded.
		assertEquals(0, merit.getLong(gz));
		// Both upgrades land on slot 11, taking it from 1 to 3.
		assertEquals(3, StartHost.<Map<Long, Integer>>field(gz, "slotLevels").get(11L).intValue());
	}
}
