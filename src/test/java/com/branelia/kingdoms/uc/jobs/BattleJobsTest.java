package com.branelia.kingdoms.uc.jobs;

import static com.branelia.kingdoms.uc.start.StartHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.protocol.BattleData;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

/** The city's 副本 and 出征 buttons and the war logs, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BattleJobsTest {
	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/battle-jobs"));
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	/** The stand-in's player a member of guild 1 (of its country 1). */
	@SuppressWarnings("unchecked")
	private static void joinGuild(PlayerState s) throws Exception {
		s.countryId = 1;
		Object z = field(s, "gz");
		Field id = z.getClass().getDeclaredField("guildId");
		id.setAccessible(true);
		id.setInt(z, 1);
		((Collection<Integer>) field(((Map<Integer, Object>) field(z, "guilds")).get(1), "members")).add(s.userId);
	}

	/** A battle of the stand-in's player over fief 5, in that state for ten more minutes: id, its sides, tile. */
	@SuppressWarnings("unchecked")
	private static void seedBattle(PlayerState s, int id, int attacker, int defender, int tile, int state) throws Exception {
		((Map<Integer, BattleData>) field(field(s, "gz"), "battles")).put(id, new BattleData().setBattleId(id).setDetailId(id)
				.setAttackerId(attacker).setDefenderId(defender).setTileId(tile).setFiefId(5L).setType(1).setState(state)
				.setStateTime((int) (System.currentTimeMillis() / 1000) + 600));
	}

	/** 副本: the dungeon list shows the dungeons of the table. */
	@Test
	public void copyButtonListsTheDungeons() throws Exception {
		host.toCity();
		host.step("click text:副本");
		host.report("copies");
		assertTrue(host.texts().contains("副本列表"));
		assertTrue(host.texts().contains("山贼弓手"));
	}

	/** 出征: the world map, centred on the device's location (the start's default), with its refresh tip; 刷新 lists the fiefs around. */
	@Test
	public void marchButtonShowsTheMapAndRefreshes() throws Exception {
		host.toCity();
		host.step("click text:出征");
		host.report("map");
		assertTrue(host.texts().contains("点击刷新地图"));
		java.util.ArrayList<View> tip = new java.util.ArrayList<>();
		View guide = host.activity.findViewById(R.id.guideWindow);
		guide.findViewsWithText(tip, "点击刷新地图", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(tip.get(0).getLeft() >= 0 && tip.get(0).getRight() <= guide.getWidth()); // the tip reads whole
		assertTrue(host.texts().contains("(39904200, 116407400)"));
		host.step("wait 1000");
		host.step("click guideWindow"); // the tip over the map closes
		host.step("click text:刷新");
		host.report("refreshed");
		assertTrue(host.texts().toString().contains("10 领地"));
	}

	/** The map's location updates (the start's location service) end as the activity is destroyed. */
	@Test
	public void theMapsLocationUpdatesEndWithTheActivity() throws Exception {
		host.toCity();
		android.location.LocationManager lm = (android.location.LocationManager) host.activity.getSystemService(android.content.Context.LOCATION_SERVICE);
		assertEquals(1, org.robolectric.Shadows.shadowOf(lm).getLocationUpdateListeners().size());
		host.stop();
		host = new StartHost(new File("target/battle-jobs")); // all stopped: tearDown's has nothing left
		assertTrue(org.robolectric.Shadows.shadowOf(lm).getLocationUpdateListeners().isEmpty());
	}

	/**
	 * 菜单 > 战争日志: the player's battles (from the login sync), those it defends (one besieged,
	 * the attack still to come) under 遇袭日志, those it attacks under 进攻日志; a battle's war page
	 * shows both sides and their troops (the log's row and the page count them); 发动进攻 loads the
	 * battle and shows its detail; 援助 opens the guild's aid in the war; 购买神兵 opens the divine
	 * troops on the player's war report, and its start buys the player's unit (山贼步兵) for the five
	 * positions, 10 元宝 each: they join and show, the header the 元宝 left; the page reloaded counts
	 * them as the attack's reinforcements (援军).
	 */
	@Test
	public void warLogOpensTheBattleAndAttacks() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		seedBattle(s, 7, s.userId, 2, 1234, 2);
		seedBattle(s, 8, 1, s.userId, 5678, 3); // besieged: still listed
		seedBattle(s, 9, s.userId, 2, 4321, 2);
		joinGuild(s);
		s.rmb = 60;
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:战争日志");
		host.step("click text:遇袭日志");
		assertTrue(host.texts().contains("#5678"));
		assertFalse(host.texts().contains("#1234"));
		host.step("back");
		host.step("click text:进攻日志");
		assertTrue(host.texts().contains("#1234"));
		assertTrue(host.texts().contains("进攻 150 / 防守 40")); // the home fief's troops, fief 5's garrison
		host.step("click text:#1234");
		host.report("war");
		assertTrue(host.texts().contains("Back"));
		assertTrue(host.texts().contains("叛军首领"));
		assertEquals("150", text(R.id.atkTop, R.id.troop));
		assertEquals("40", text(R.id.defTop, R.id.troop));
		assertTrue(host.texts().contains("Back \uFFFC150")); // the side's list, its names loaded
		assertEquals(View.GONE, host.activity.findViewById(R.id.atkLoading).findViewById(R.id.loading).getVisibility());
		host.step("click text:发动进攻");
		host.report("attack");
		assertTrue(host.texts().toString(), host.texts().contains("进攻方：Back\n防守方：叛军首领\n战场：1234"));
		host.step("click text:关闭");
		host.step("click text:援助");
		host.report("aid");
		assertTrue(host.texts().contains("家族援助"));
		host.step("back");
		host.step("click text:购买神兵");
		host.report("buy");
		assertTrue(host.texts().contains("LV5"));
		assertEquals(View.VISIBLE, host.activity.findViewById(R.id.startFrame).getVisibility());
		host.step("click text:开始");
		host.report("bought");
		// the stand-in sold the player's unit: the start frame is gone, the troops joined
		assertEquals(View.GONE, host.activity.findViewById(R.id.startFrame).getVisibility());
		assertEquals(10, s.rmb);
		assertTrue(host.texts().contains("\uFFFC 10")); // the header's 元宝 as the purchase left them
		assertTrue(host.texts().contains("山贼步兵加入队伍"));
		assertTrue(host.texts().contains("已加入"));
		host.step("back");
		host.step("click text:刷新战场");
		assertEquals("5", text(R.id.atkTop, R.id.assist)); // the troops bought reinforce the attack
		assertEquals("0", text(R.id.defTop, R.id.assist));
		host.step("back");
		host.step("click text:#4321"); // the player's other attack: nothing bought for it
		assertEquals("0", text(R.id.atkTop, R.id.assist));
	}

	/** A battle the server no longer holds, opened from the war log: its war page shows, no report to load. */
	@Test
	public void aBattleGoneFromTheServerOpensItsWarPage() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		seedBattle(s, 7, s.userId, 2, 1234, 2);
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:战争日志");
		host.step("click text:进攻日志");
		((Map<?, ?>) field(field(s, "gz"), "battles")).remove(7);
		host.step("click text:#1234");
		host.step("wait 2000");
		assertTrue(host.texts().contains("战场信息"));
	}

	private String text(int side, int id) {
		return ((TextView) host.activity.findViewById(side).findViewById(id)).getText().toString();
	}

	/**
	 * The stand-in's battles from the plain start: the player's attack on Rebel Lord under 进攻日志;
	 * guild 1's attack, which the player only watches, under 部队日志: its 历史战况 replays it
	 * (战斗回放) on the combat field with the sides its detail gives (fief 5's garrison: 40 archers).
	 */
	@Test
	public void theStandInsBattlesShowAndOneReplays() throws Exception {
		host.toCity();
		host.step("click text:菜单");
		host.step("click text:战争日志");
		host.step("click text:进攻日志");
		assertTrue(host.texts().contains("#1201"));
		host.step("back");
		host.step("click text:部队日志");
		host.step("click text:#1203");
		host.step("click text:历史战况");
		assertTrue(host.texts().contains("玩家10101(\uFFFC总兵力40)"));
		host.step("wait 10000");
		host.report("replay");
		assertTrue(host.texts().contains("战斗回放"));
		assertTrue(host.texts().contains("战场：1203"));
		host.step("click text:检阅进攻方");
		assertTrue(host.texts().contains("× 40"));
	}

	/**
	 * 援助 on the player's attack, a member of guild 1: the guild's units (guild_unit.csv, 山贼步兵
	 * from level 1) with the aid given, the credit in the header as its icon; 请求援助 costs 100
	 * credit on the stand-in, which counts it as the guild's aid to the unit: the row shows it, and
	 * so does the page opened afresh; 山贼弓手 (guild level 2) tells why it has no button.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void guildAidListsTheUnitsAndRequestsAid() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		joinGuild(s);
		s.credit = 100;
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:战争日志");
		host.step("click text:进攻日志");
		host.step("click text:#1201");
		host.step("click text:援助");
		host.report("aid");
		assertTrue(host.texts().contains("山贼步兵"));
		assertTrue(host.texts().contains("\uFFFC100"));
		assertFalse(host.texts().toString().contains("#credit#"));
		assertTrue(host.texts().contains("需提升家族等级"));
		assertTrue(host.activity.findViewById(R.id.credit).getWidth() > 0); // beside the button, in sight
		host.step("click price");
		host.report("aided");
		assertEquals(0, s.credit);
		assertEquals(Integer.valueOf(100), ((Map<Integer, Integer>) field(((Map<Integer, Object>) field(field(s, "gz"), "guilds")).get(1), "aid")).get(1));
		assertTrue(host.texts().contains("已消耗贡献值:(100)"));
		assertTrue(host.texts().contains("请求所需贡献值:(100/60)")); // the row's own aid given
		host.step("back");
		host.step("back");
		host.step("back"); // the log: the battle loaded afresh
		host.step("click text:#1201");
		host.step("click text:援助");
		assertTrue(host.texts().contains("已消耗贡献值:(100)"));
	}

	/**
	 * 部队日志: a battle the player's troops joined (neither side is the player's); its war page
	 * offers 协助进攻, which lists the home fief's troops by name; 出兵 with none set is refused; a tap
	 * on the bar sets the count, 出兵 sends it to the fief fought over, and the counts follow: the
	 * war page loaded afresh, and the log's row with it.
	 */
	@Test
	public void troopLogAssistsTheAttackWithTheFiefsTroops() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		seedBattle(s, 9, 1, 2, 999, 2);
		host.launch();
		host.step("click guideWindow");
		host.step("click text:菜单");
		host.step("click text:战争日志");
		host.step("click text:部队日志");
		host.step("click text:#999");
		host.step("click text:协助进攻");
		host.report("send");
		assertTrue(host.texts().toString(), host.texts().contains("步兵"));
		assertTrue(host.texts().contains("0/100"));
		host.step("click text:出兵");
		assertTrue(host.texts().contains("请设置出兵数量"));
		host.step("click text:确定");
		host.step("tap 184 99"); // the infantry's bar, about half way
		int n = ((SeekBar) host.activity.findViewById(R.id.moveCnt)).getProgress();
		assertTrue(n > 0 && host.texts().contains(n + "/100"));
		host.step("click text:出兵");
		host.report("sent");
		assertTrue(host.texts().contains("部队已出发"));
		host.step("click text:确定");
		host.step("click text:协助进攻");
		assertTrue(host.texts().contains("0/" + (100 - n)));
		host.step("back");
		host.step("click text:刷新战场");
		String row = "进攻 " + text(R.id.atkTop, R.id.troop) + " / 防守 " + text(R.id.defTop, R.id.troop);
		host.step("back");
		assertTrue(row, host.texts().contains(row));
		assertFalse(host.texts().contains("进攻 40 / 防守 40"));
	}
}
