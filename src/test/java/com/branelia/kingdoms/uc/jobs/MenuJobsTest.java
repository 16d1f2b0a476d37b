package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.protocol.BuffEntry;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.branelia.kingdoms.uc.protocol.BattleData;

import java.io.File;
import java.util.List;
import java.util.Map;

/** The rows of the city's 菜单 from 领主信息 to 条件查找, each opened and acted on as the program does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class MenuJobsTest {
	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/menu-jobs"));
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	/** A returning player of country 2 in the city. */
	private PlayerState toCity() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		s.countryId = 2;
		s.gold = 1234;
		host.launch();
		host.step("click guideWindow");
		return s;
	}

	private void assertShows(String text) {
		List<String> t = host.texts();
		assertTrue(text + " not in " + t, t.toString().contains(text));
	}

	@Test
	public void lordInfoShowsRankAndBuffsAndCampShowsCountry() throws Exception {
		PlayerState s = toCity();
		host.step("click text:菜单");
		host.step("click text:领主信息");
		assertShows("金币: 1234");
		assertShows("排名: 1 (5)");
		assertShows("该主城内没有附带任何效果");
		host.step("back");
		// a dungeon experience buff and 10 monsters for an hour: the page asks for the player's data again
		int end = (int) (System.currentTimeMillis() / 1000) + 3600;
		s.buffs.add(new BuffEntry().setType(2).setId(1).setCount(1).setEndTime(end));
		s.buffs.add(new BuffEntry().setType(1).setId(1).setCount(10).setEndTime(end));
		host.step("click text:领主信息");
		host.step("click resIcon");
		assertShows("勤学");
		assertShows("经验加成");
		host.step("click text:10");
		assertShows("怪物正在侵扰你的主城");
		host.step("click text:关闭");
		host.step("back");
		host.step("click text:阵营");
		assertShows("国家2：状态");
	}

	/** A battle-attribute buff's tip: the unit it raises, with the buff's value and unit. */
	@Test
	public void battleAttrBuffTipShowsItsValue() throws Exception {
		PlayerState s = toCity();
		s.buffs.add(new BuffEntry().setType(4).setId(1).setCount(1).setEndTime((int) (System.currentTimeMillis() / 1000) + 3600));
		host.step("click text:菜单");
		host.step("click text:领主信息");
		host.step("click resIcon");
		assertShows("山贼步兵+10%");
	}

	/** The main bar lies below the city's buttons; its 返回 label goes back as the back button does. */
	@Test
	public void mainBarCoversNoButtonAndItsBackLabelGoesBack() throws Exception {
		toCity();
		android.graphics.Rect menu = new android.graphics.Rect(), bar = new android.graphics.Rect();
		host.activity.findViewById(R.id.mainMenuBt).getGlobalVisibleRect(menu);
		((android.view.View) host.activity.findViewById(R.id.systemGoback).getParent()).getGlobalVisibleRect(bar);
		assertTrue(menu + " under " + bar, menu.bottom <= bar.top);
		host.step("click text:菜单");
		host.step("click text:领主信息");
		Object info = AppContext.getInstance().getCurrentPage();
		host.step("click systemGoback");
		assertTrue(AppContext.getInstance().getCurrentPage() != info);
		assertShows("荣誉排行");
	}

	@Test
	public void honorRankListsPlayersAndOpensOne() throws Exception {
		toCity();
		host.step("click text:菜单");
		host.step("click text:荣誉排行");
		// the stand-in ranks the players by level: the player (LV5) first under the list's title
		List<String> t = host.texts();
		assertTrue(t.toString(), t.indexOf("Back") < t.indexOf("玩家10103") && t.contains("家族:家族3") && t.contains("NO.2"));
		host.step("click text:玩家10102");
		assertShows("LV3");
	}

	@Test
	public void conditionSearchFindsPlayersAndOpensOne() throws Exception {
		toCity();
		host.step("click text:菜单");
		host.step("click text:条件查找");
		host.step("click gender");
		host.step("click text:男");
		host.step("type name 玩家");
		host.step("click searchBtn");
		List<String> t = host.texts();
		assertTrue(t.toString(), t.indexOf("ID:10101") < t.indexOf("ID:10103"));
		host.step("click text:玩家10103");
		assertShows("LV4");
		// the player's 家族 (GuildPanel): 查看家族 opens the player's guild, the panel closed
		host.step("click text:家族");
		host.step("click text:查看家族");
		assertShows("族长：玩家10103");
		host.step("back");
		host.step("back");
		host.step("back");
		host.step("type name");
		host.step("type userID 10102");
		host.step("click searchBtn");
		t = host.texts();
		assertTrue(t.toString(), t.contains("ID:10102") && !t.contains("ID:10101"));
	}

	@Test
	public void gameRewardsListsBonusesAndRechargeAnswersUnpaid() throws Exception {
		toCity();
		host.step("click text:菜单");
		host.step("click text:游戏奖励");
		List<String> t = host.texts();
		// 兵营加成 is listed while the player has an army of its army type (the barracks'); 仓库加成 is hidden
		assertTrue(t.toString(), t.contains("兵营加成") && t.contains("粮食产量+10%") && !t.contains("仓库加成"));
		assertTrue(t.toString(), t.get(t.indexOf("金币:") + 1).equals("1234"));
		host.step("click text:充    值");
		host.step("click text:充值10元");
		assertShows("充值未完成");
	}

	/** 道具: the stacks the player holds; a stack's use panel (ItemUsePanel) uses one. */
	@Test
	public void bagUsesAHeldItem() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		s.items.put(1, 2);
		long food = s.food;
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:道具");
		host.step("click text:粮草包");
		assertShows("拥有：2");
		host.step("click text:使用");
		assertShows("使用了1个粮草包");
		assertTrue(s.items.get(1) == 1 && s.food == food + 1000); // the pack gives the 1000 food its row names
		host.step("click text:确定");
		assertShows("x1");
		host.step("click text:粮草包"); // the last one: used up, the stack leaves the bag
		host.step("click text:使用");
		host.step("click text:确定");
		assertShows("没有道具");
	}

	/** An effect item used (双倍金币): the lord's buffs list its effect, for the day its row gives. */
	@Test
	public void effectItemUsedShowsAmongTheBuffs() throws Exception {
		host.startServer(false);
		((PlayerState) host.returningPlayer(5)).items.put(10031, 1);
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:道具");
		host.step("click text:双倍金币");
		host.step("click text:使用");
		host.step("click text:确定");
		host.step("back");
		host.step("click text:领主信息");
		assertShows("23:59:");
		host.step("click resIcon");
		assertShows("使用后主城金币产量翻倍");
	}

	/** 道具 > 商城, below the ticker: the item shop's grid (ShopGridAdapter); a cell's BuyItemDialog buys one for its discounted price. */
	@Test
	public void itemShopBuysAnItemForRmb() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		s.rmb = 100;
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:道具");
		// the pages (the bag's title 道具, its 商城) lie below the announcement ticker along the top
		android.graphics.Rect ticker = new android.graphics.Rect(), page = new android.graphics.Rect();
		((com.branelia.kingdoms.uc.ui.ScrollTextHolder) org.robolectric.util.ReflectionHelpers.getField(host.activity, "scrollHolder")).getScrollText().getGlobalVisibleRect(ticker);
		host.activity.findViewById(R.id.contentWindow).getGlobalVisibleRect(page);
		assertTrue(ticker + " over " + page, ticker.bottom <= page.top);
		host.step("click text:商城");
		host.step("click text:双倍粮草");
		assertShows("元宝:40"); // 50 at 80 percent
		host.step("click text:购买");
		assertShows("购买成功");
		assertTrue(s.rmb == 60 && s.items.get(10032) == 1);
		host.step("click text:确定");
		host.step("back");
		assertShows("双倍粮草"); // the bag holds it
	}

	/** A battle the stand-in holds (and the login sync names): attacker, defender, tile, the fief fought over; under way. */
	@SuppressWarnings("unchecked")
	private static void seedBattle(PlayerState s, int id, int attacker, int defender) throws Exception {
		StartHost.<Map<Integer, BattleData>>field(StartHost.field(s, "gz"), "battles").put(id, new BattleData().setBattleId(id).setDetailId(id)
				.setAttackerId(attacker).setDefenderId(defender).setTileId(1000 + id).setFiefId(5L).setType(1).setState(2)
				.setStateTime((int) (System.currentTimeMillis() / 1000) + 600));
	}

	@Test
	public void warLogsListTheirBattles() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		seedBattle(s, 1, s.userId, 10101);
		seedBattle(s, 2, 10102, s.userId);
		seedBattle(s, 3, 10101, 10103);
		seedBattle(s, 4, 10102, 2);
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:战争日志");
		String[][] logs = { { "进攻日志", "#1001" }, { "遇袭日志", "#1002" }, { "部队日志", "#1003", "#1004" }, { "大战役日志", "#1004" } };
		for (String[] log : logs) {
			host.step("click text:" + log[0]);
			List<String> t = host.texts();
			int shown = 0;
			for (int i = 1; i <= 4; i++)
				shown += t.contains("#100" + i) ? 1 : 0;
			assertTrue(log[0] + ": " + t, shown == log.length - 1 && t.contains(log[log.length - 1]));
			host.step("back");
		}
	}

	@Test
	public void eventsListTheirArmiesAndFinishOne() throws Exception {
		PlayerState s = toCity();
		host.step("click text:菜单");
		host.step("click text:活动");
		// 日常征战 holds a finishable army (the stand-in's 兵营守军, 3 of 3): its row is marked
		List<String> t = host.texts();
		assertTrue(t.toString(), t.indexOf("奖") == t.indexOf("每日讨伐四方") + 1 && t.contains("天梯"));
		host.step("click text:天梯");
		assertShows("暂无可参加的活动");
		host.step("back");
		host.step("click text:日常征战");
		assertShows("守卫主城");
		host.step("click text:兑换");
		assertShows("任务完成，获得金币50");
		assertTrue(s.gold == 1234 + 50);
	}
}
