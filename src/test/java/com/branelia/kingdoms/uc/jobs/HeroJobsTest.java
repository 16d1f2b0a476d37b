package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.uc.protocol.HeroProto;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The menu's hero rows from the start: the tavern (recruit, upgrade, decompose, rebirth, inherit),
 * training and the armies. The returning player has 关羽 (LV60), 张飞 (LV10) and 赵云 (LV5).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeroJobsTest {
	private StartHost host;
	private Object state;

	@Before
	public void setUp() throws Exception {
		host = new StartHost(new File("target/hero-jobs"));
		state = host.toCity();
		host.step("click text:菜单");
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	/** A field of the stand-in's state for messages G-Z (PlayerState.gz). */
	@SuppressWarnings("unchecked")
	private <T> T gz(String name) throws Exception {
		Field f = state.getClass().getDeclaredField("gz");
		f.setAccessible(true);
		Object gz = f.get(state);
		Field g = gz.getClass().getDeclaredField(name);
		g.setAccessible(true);
		return (T) g.get(gz);
	}

	private HeroProto hero(long id) throws Exception {
		return this.<Map<Long, HeroProto>>gz("heroes").get(id);
	}

	@Test
	public void recruitDrawsAHeroTheUpgradeListShows() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:招募将领");
		host.step("click text:普通招募");
		assertTrue(host.texts().contains("招募了1名将领"));
		assertEquals(1, hero(4).getLevel().intValue());
		host.step("back");
		host.step("back");
		// upgrading: the new hero is counted; a hero picks others to devour, cost and gain shown
		host.step("click text:将领升级");
		assertTrue(host.texts().contains("将领:4/20"));
		host.step("click text:张飞");
		host.step("click text:赵云");
		assertTrue(host.texts().contains("可获得经验:60"));
		assertTrue(host.texts().contains("需消耗金币:1000"));
	}

	@Test
	public void decomposeRemovesTheHeroAndPays() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:将领分解");
		host.step("click text:赵云");
		host.step("click text:确定");
		assertTrue(host.texts().contains("分解成功"));
		assertEquals(null, hero(3));
		assertEquals(50 + 460 / 2, state.getClass().getField("gold").getLong(state));
		host.step("back");
		assertFalse(host.texts().contains("赵云"));
	}

	@Test
	public void rebirthResetsTheHeroThenNoneIsLeft() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:将领转生");
		host.step("click text:关羽");
		host.step("click text:转生");
		assertTrue(host.texts().contains("关羽转生成功"));
		assertEquals(1, hero(1).getLevel().intValue());
		host.step("back");
		host.step("back");
		// no hero at the rebirth level now: the page shows why
		host.step("click text:将领转生");
		assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("你还没有能转生的将领")));
	}

	@Test
	public void identifyThenInheritPassesTheGrowth() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:将领传承");
		assertTrue(host.texts().contains("鉴定潜质消耗#rmb#50"));
		host.step("click identify");
		assertTrue(this.<java.util.Set<Long>>gz("identified").contains(1L));
		assertFalse(host.texts().contains("成长潜质：尚未鉴定"));
		host.step("click text:关羽");
		host.step("click text:张飞");
		host.step("click text:确定");
		assertTrue(host.texts().contains("传承成功"));
		assertEquals(1, hero(1).getLevel().intValue());
		assertEquals(69, hero(2).getLevel().intValue());
		assertTrue(host.texts().contains("Lv1"));
	}

	@Test
	public void trainingTakesTheHeroOffTheIdleList() throws Exception {
		host.step("click text:训练");
		host.step("click text:张飞");
		host.step("click text:训练");
		assertTrue(host.texts().contains("将领开始训练"));
		assertTrue(hero(2).getExpiryTime() > System.currentTimeMillis());
		host.step("back");
		assertFalse(host.texts().contains("张飞"));
		assertTrue(host.texts().contains("赵云"));
	}

	@Test
	public void armyFinishedLeavesTheList() throws Exception {
		host.step("click text:军队");
		assertTrue(host.texts().contains("马厩骑军"));
		host.step("click text:兵营守军");
		host.step("click text:完成");
		assertTrue(host.texts().contains("任务完成，获得金币50"));
		assertFalse(this.<Map<Integer, ?>>gz("armies").containsKey(1));
		host.step("back");
		host.step("back");
		assertFalse(host.texts().contains("兵营守军"));
		assertTrue(host.texts().contains("马厩骑军"));
	}
}
