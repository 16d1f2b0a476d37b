package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.protocol.BuffEntry;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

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
		assertShows("country 2: status");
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
		assertTrue(t.toString(), t.indexOf("玩家10101 LV2") < t.indexOf("玩家10103 LV4"));
		host.step("click text:玩家10103 LV4");
		assertShows("LV4");
		host.step("back");
		host.step("back");
		host.step("type name");
		host.step("type userID 10102");
		host.step("click searchBtn");
		t = host.texts();
		assertTrue(t.toString(), t.contains("玩家10102 LV3") && !t.contains("玩家10101 LV2"));
	}

	@Test
	public void gameRewardsListsBonusesAndRechargeAnswersUnpaid() throws Exception {
		toCity();
		host.step("click text:菜单");
		host.step("click text:游戏奖励");
		List<String> t = host.texts();
		// 仓库加成 is a hidden row
		assertTrue(t.toString(), t.contains("农田加成") && t.contains("粮食产量+10%") && !t.contains("仓库加成"));
		host.step("click text:充    值");
		host.step("click text:充值10元");
		assertShows("充值未完成");
	}
}
