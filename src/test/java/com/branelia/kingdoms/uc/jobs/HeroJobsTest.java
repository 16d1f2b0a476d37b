package com.branelia.kingdoms.uc.jobs;

import static com.branelia.kingdoms.uc.start.StartHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.HeroList;
import com.branelia.kingdoms.uc.protocol.HeroProto;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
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
		GameState.heroList = new HeroList(); // the client's heroes of an earlier test's player stay in its statics
		host.startServer(false);
		state = host.returningPlayer(5);
		// a rune stone (hero_rune_embedded 4: no material, weight 10) and the 元宝 to take it out again
		StartHost.<Map<Integer, Integer>>field(state, "items").put(4, 1);
		state.getClass().getField("rmb").setLong(state, 10);
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
		GameState.heroList = new HeroList();
	}

	/** A field of the stand-in's state for messages G-Z (PlayerState.gz). */
	private <T> T gz(String name) throws Exception {
		return field(field(state, "gz"), name);
	}

	private HeroProto hero(long id) throws Exception {
		return this.<Map<Long, HeroProto>>gz("heroes").get(id);
	}

	@Test
	public void recruitDrawsAHeroTheUpgradeListShows() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:招募将领");
		// ten draws cost 900 gold the player lacks: refused, nothing drawn
		host.step("click text:十连招募");
		assertTrue(host.texts().contains("使用物品失败"));
		assertEquals(3, this.<Map<Long, ?>>gz("heroes").size());
		host.step("back");
		host.step("click text:普通招募");
		assertTrue(host.texts().contains("招募了1名将领"));
		assertEquals(1, hero(4).getLevel().intValue());
		// the result's row (HeroListAdapter) opens the drawn hero
		host.step("click text:确定");
		assertFalse(host.texts().contains("点击返回主城")); // the guides done: no way-back guide over the result
		host.step("click text:Lv:1");
		assertTrue(host.texts().contains("遣散"));
		host.step("back");
		host.step("back");
		host.step("back"); // the recruit page closed: the tavern's buttons on top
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
		host.step("click text:确定");
		assertTrue(host.texts().contains("分解1名英雄，获得金币280\n金币 × 280")); // the result popup: what was paid
		host.step("click text:确定");
		host.step("back");
		assertFalse(host.texts().contains("赵云"));
	}

	@Test
	public void rebirthResetsTheHeroThenNoneIsLeft() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:将领转生");
		host.step("click text:关羽");
		host.step("click text:转生");
		assertTrue(host.texts().contains("将领的固定技能如下：")); // the rebirth panel: 关羽's skills
		assertTrue(host.texts().contains("火符石"));
		assertEquals(1, hero(1).getLevel().intValue());
		host.step("back");
		assertFalse(host.texts().contains("关羽")); // back on the list, reloaded: 关羽 (LV1 now) is no longer listed
		host.step("back");
		// no hero at the rebirth level now: the page shows why
		host.step("click text:将领转生");
		assertTrue(host.texts().stream().anyMatch(t -> t.startsWith("你还没有能转生的将领")));
	}

	@Test
	public void identifyThenInheritPassesTheGrowth() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:将领传承");
		assertTrue(host.texts().contains("鉴定潜质消耗\uFFFC50")); // the 元宝 icon before the price
		host.step("click identify");
		assertTrue(this.<java.util.Set<Long>>gz("identified").contains(1L));
		assertFalse(host.texts().contains("成长潜质：尚未鉴定"));
		host.step("click text:关羽");
		host.step("click text:张飞");
		host.step("click text:确定");
		// the growth comparison panel (its inherit banner; no response carries troop growths)
		assertTrue(host.windows().stream().anyMatch(w -> w.findViewById(com.branelia.kingdoms.uc.R.id.cong) != null));
		assertEquals(1, hero(1).getLevel().intValue());
		assertEquals(69, hero(2).getLevel().intValue());
		assertTrue(host.texts().contains("Lv1"));
	}

	@Test
	public void trainingTakesTheHeroOffTheIdleList() throws Exception {
		host.step("click text:训练");
		host.step("click text:张飞");
		host.step("wait 61000"); // the heartbeat refreshes the page: the pick stays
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

	/** 军队 is the finish-quest list (ArmyQuestListAdapter): a finishable row's own 完成 finishes it. */
	@Test
	public void armyListRowFinishesItsArmy() throws Exception {
		host.step("click text:军队");
		host.step("click text:完成");
		assertTrue(host.texts().contains("任务完成，获得金币50"));
		assertFalse(this.<Map<Integer, ?>>gz("armies").containsKey(1));
		assertFalse(host.texts().contains("兵营守军"));
	}

	@Test
	public void heroPageInlaysARuneDismantlesAndDestroysIt() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:将领转生");
		host.step("click iconLayout");
		assertTrue(host.texts().contains("蓝色 LV60\n空闲\n武勇"));
		host.step("click text:符石");
		host.step("click text:空符石槽");
		host.step("click text:镶嵌符石");
		// the runes the slot (weight 20) bears, each with the stones held; the one held takes no material
		host.step("click text:承重10  拥有1");
		host.step("click text:镶嵌符石");
		assertTrue(host.texts().contains("镶嵌成功\n镶嵌符石成功\n\n对应数量的符石已经被扣除"));
		assertEquals(java.util.Arrays.asList(4L, 0L), this.<Map<Long, ?>>gz("heroStones").get(1L));
		assertEquals(null, GameState.bag.get(4)); // the bag follows: the stone is in the slot
		host.step("back");
		assertTrue(host.texts().contains("冰符石"));
		host.step("click text:冰符石");
		host.step("click text:符石操作");
		// the rune dialog's four buttons share their row, each drawn at a fair width, its label on one line
		android.view.ViewGroup row = (android.view.ViewGroup) host.windows().get(host.windows().size() - 1).findViewById(com.branelia.kingdoms.uc.R.id.btn4).getParent();
		for (int i = 0; i < 4; i++)
			assertTrue(row.getChildAt(i).getWidth() >= row.getWidth() / 5 && row.getChildAt(i).getRight() <= row.getWidth()
					&& ((android.widget.TextView) row.getChildAt(i)).getLineCount() == 1);
		host.step("click text:拆卸符石");
		host.step("click text:拆卸");
		assertTrue(host.texts().contains("拆卸成功"));
		assertEquals(1, StartHost.<Map<Integer, Integer>>field(state, "items").get(4).intValue());
		assertEquals(1, GameState.bag.get(4).getCount());
		host.step("back");
		host.step("back");
		assertEquals(2, java.util.Collections.frequency(host.texts(), "空符石槽"));
		// set again, then destroyed: the rune is gone
		host.step("click text:空符石槽");
		host.step("click text:镶嵌符石");
		host.step("click text:承重10  拥有1");
		host.step("click text:镶嵌符石");
		host.step("back");
		host.step("click text:冰符石");
		host.step("click text:符石操作");
		host.step("click text:销毁符石");
		host.step("click text:销毁");
		assertTrue(host.texts().contains("销毁成功"));
		assertEquals(java.util.Arrays.asList(0L, 0L), this.<Map<Long, ?>>gz("heroStones").get(1L));
		assertEquals(null, StartHost.<Map<Integer, Integer>>field(state, "items").get(4));
	}

	@Test
	public void heroPanelShowsASkillIdentifiesAndDecomposes() throws Exception {
		host.step("click text:酒馆");
		host.step("click text:将领转生");
		host.step("click iconLayout");
		host.step("click text:遣散");
		host.step("click text:火符石 LV1");
		assertTrue(host.texts().contains("品质 1  提升 80%"));
		host.step("back");
		host.step("click identify");
		assertTrue(this.<java.util.Set<Long>>gz("identified").contains(1L));
		assertFalse(host.texts().contains("鉴定潜质\n#rmb#50"));
		host.step("click text:分解将领");
		host.step("click text:分解");
		assertTrue(host.texts().contains("分解1名英雄，获得金币3010\n金币 × 3010"));
		assertEquals(null, hero(1));
	}
}
