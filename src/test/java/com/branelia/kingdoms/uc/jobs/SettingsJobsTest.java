package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.media.MediaPlayer;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.model.MessageStatus;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.protocol.BattleData;
import com.branelia.kingdoms.uc.protocol.ChatEntry;
import com.branelia.kingdoms.uc.protocol.CityInfoData;
import com.branelia.kingdoms.uc.protocol.KillOrder;
import com.branelia.kingdoms.uc.protocol.NoticeProto;
import com.branelia.kingdoms.uc.sound.SoundManager;
import com.branelia.kingdoms.uc.start.StartHost;

import java.io.File;
import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

/** The city menu's 功能, VIP, 设置, 帮助 and 反馈 rows, the 公告 button, the notices (the server's, battles, kill orders, desertions), the city's tip line and chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class SettingsJobsTest {
	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/settings-jobs"));
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	private boolean shows(String text) {
		return host.texts().contains(text);
	}

	/** Ends of the process (System.exit) throw here instead; status holds the last one asked for. */
	static final class NoExit extends SecurityManager {
		volatile int status = -1;

		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			this.status = status;
			throw new SecurityException("exit " + status);
		}
	}

	/** Runs the step with the process's end trapped and waits (up to 50 turns) for the end: its status. */
	private int exitStatus(String step) {
		NoExit trap = new NoExit();
		System.setSecurityManager(trap);
		try {
			host.step(step);
			for (int i = 0; i < 50 && trap.status == -1; i++)
				host.step("wait 100");
		} catch (SecurityException e) {
			// the click ended the process on the UI thread
		} finally {
			System.setSecurityManager(null);
		}
		return trap.status;
	}

	/** 基金 (功能) and a VIP level's 充值 both recharge through the channel, which answers unpaid. */
	@Test
	public void fundAndVipRechargeStayUnpaid() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		host.step("click text:菜单");
		host.step("click text:功能");
		host.step("click text:基金");
		host.step("click text:充值10元");
		assertTrue(shows("充值未完成"));
		host.step("back");
		host.step("back");
		host.step("click text:VIP");
		assertTrue(shows("需要100点  带兵上限100"));
		host.step("click text:VIP2");
		assertTrue(host.texts().toString(), shows("VIP2：带兵上限200，每日免费刷新5次"));
		host.step("click text:充值");
		host.step("click text:充值50元");
		assertTrue(shows("充值未完成"));
		assertEquals(0, state.rmb);
	}

	/** 功能's 选项: 查找玩家 finds the lord at the player's search index; 退出游戏 asks, saves the session, logs out, ends the process. */
	@Test
	public void functionOptionsFindNearbyLordAndQuit() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		host.step("click text:菜单");
		host.step("click text:功能");
		host.step("click text:选项");
		host.step("click text:查找玩家");
		assertTrue(shows("ID:10101"));
		host.step("back");
		host.step("click text:退出游戏");
		assertTrue(shows("退出游戏?"));
		assertEquals(0, exitStatus("click text:退出"));
		assertEquals(0, state.sessionToken);
		// the session saved first (GameState.saveState): the server's time offset among its values
		assertTrue(org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("com.branelia.kingdoms.uc.farms", 0).contains("TIMEOFFSET"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// the battles saved with it load again (BattleInfoCache's file)
		assertFalse(GameState.battleInfoCache.getBattleMap().isEmpty());
		assertEquals(GameState.battleInfoCache.getBattleMap().keySet(), com.branelia.kingdoms.uc.data.BattleInfoCache
				.load(false, org.robolectric.RuntimeEnvironment.getApplication()).getBattleMap().keySet());
	}

	/** 功能's 菜单 opens the menu again, 刷新 redraws the top page, 重置 starts the game anew and ends this one. */
	@Test
	public void functionMenuRefreshAndReset() throws Exception {
		host.toCity();
		host.step("click text:菜单");
		host.step("click text:功能");
		host.step("click text:菜单");
		assertEquals(2, Collections.frequency(host.texts(), "总览"));
		host.step("back");
		host.step("click text:刷新");
		assertTrue(shows("重置"));
		assertEquals(0, exitStatus("click text:重置"));
		Intent next = Shadows.shadowOf(host.activity).getNextStartedActivity();
		assertEquals(host.activity.getClass().getName(), next.getComponent().getClassName());
		assertFalse(next.getBooleanExtra("autoEnter", true));
	}

	/** 反馈 and 设置's 常见问题 open the FAQ; its service desk reports the chosen kind of problem to the GM. */
	@Test
	public void feedbackReportsToGm() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		host.step("click text:菜单");
		host.step("click text:设置");
		host.step("click text:常见问题");
		assertTrue(shows("客服中心"));
		host.step("back");
		host.step("back");
		host.step("click text:反馈");
		host.step("click text:客服中心");
		host.step("click text:游戏BUG");
		assertTrue(shows("已提交，GM会尽快处理"));
		assertEquals(Arrays.asList(2), state.feedbacks);
	}

	/** 帮助 goes back to the city and shows the guide due; with every guide done it says none is. */
	@Test
	public void helpShowsTheGuideDue() throws Exception {
		host.toCity();
		host.step("click text:菜单");
		host.step("click text:帮助");
		assertTrue(shows("暂无新的指引"));
		assertFalse(shows("总览"));
	}

	/** The city's 公告 lists the server's announcements (fetched at login); a tap shows one in full. */
	@Test
	public void announcementsListedAndShown() throws Exception {
		host.toCity();
		host.step("click systemAnnonce");
		assertTrue(shows("周末双倍经验"));
		assertTrue(shows("系统公告"));
		host.step("click text:服务器已开启");
		assertEquals(2, Collections.frequency(host.texts(), "服务器已开启"));
	}

	/** 设置's 开启音乐 plays the game's music (the device plays any sound here), 关闭音乐 stops it; 选项 opens the options. */
	@Test
	public void settingsMusicOnAndOff() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		host.toCity();
		host.step("click text:菜单");
		host.step("click text:设置");
		host.step("click text:开启音乐");
		assertTrue(music().isPlaying());
		host.step("click text:关闭音乐");
		assertNull(music());
		host.step("click text:选项");
		assertTrue(shows("查找附近的领主"));
	}

	private static MediaPlayer music() {
		return ReflectionHelpers.getField(SoundManager.getInstance(), "music");
	}

	/** A notice of the server reaches the notice button with the heartbeat; the notify list shows it, a tap opens it: it leaves the list. */
	@Test
	public void noticesReachTheNotifyList() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		host.step("click noticIconLayout");
		assertTrue(shows("暂无消息"));
		host.step("back");
		java.util.List<NoticeProto> notices = ReflectionHelpers.getField(ReflectionHelpers.getField(state, "gz"), "notices");
		notices.add(new NoticeProto().setId(1L).setTitle("城池被攻击").setContent("你的城池遭到攻击").setTime(0L));
		host.step("wait 61000");
		assertTrue(shows("2")); // with the stand-in's friend notice
		host.step("click noticIconLayout");
		host.step("click text:城池被攻击");
		assertTrue(host.texts().toString().contains("你的城池遭到攻击"));
		host.step("back");
		host.step("click noticIconLayout");
		assertFalse(shows("城池被攻击"));
	}

	/** A battle on the player, its siege going on (state 2). */
	private static java.util.Map<Integer, BattleData> seedBattle(PlayerState state) throws Exception {
		java.util.Map<Integer, BattleData> battles = ReflectionHelpers.getField(ReflectionHelpers.getField(state, "gz"), "battles");
		battles.put(21, new BattleData().setBattleId(21).setDetailId(21).setAttackerId(1).setDefenderId(state.userId).setTileId(77)
				.setFiefId(1L).setType(1).setState(2).setStateTime((int) (System.currentTimeMillis() / 1000) + 600)
				.setPlace(new CityInfoData().setId(77).setName("黑风寨")));
		return battles;
	}

	/** A battle the player is drawn into reaches the notify list with the heartbeat's sync (BattleNotifier); 查看战场 opens it. */
	@Test
	public void aBattleNoticeOpensTheWarPage() throws Exception {
		seedBattle((PlayerState) host.toCity());
		host.step("wait 61000");
		host.step("click noticIconLayout");
		host.step("click text:黑风寨遭到攻击，请前往查看");
		host.step("click text:查看战场");
		assertTrue(shows("刷新战场"));
		assertTrue(shows("黑风寨"));
	}

	/** The battle over (a sync's ended battle, settled), its notice's 查看日志 opens the defence log, which lists it. */
	@Test
	public void aBattleOverNoticeOpensTheDefenceLog() throws Exception {
		java.util.Map<Integer, BattleData> battles = seedBattle((PlayerState) host.toCity());
		host.step("wait 61000");
		battles.get(21).setState(4);
		host.step("wait 60000");
		host.step("click noticIconLayout");
		host.step("click text:防守黑风寨的战斗结束了");
		host.step("click text:查看日志");
		host.report("battle-over");
		assertTrue(shows("遇袭日志"));
		assertTrue(shows("黑风寨"));
		assertFalse(GameState.battleInfoCache.getBattleMap().containsKey(21L));
	}

	/** A kill order on the player comes with the notices; its 查看追杀令列表 lists the orders in force. */
	@Test
	public void aKillOrderNoticeListsTheOrders() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		java.util.Map<KillOrder, String> orders = ReflectionHelpers.getField(ReflectionHelpers.getField(state, "gz"), "killOrders");
		orders.put(new KillOrder().setTargetId(state.userId).setPublisherId(10101), "血债血偿");
		host.step("wait 61000");
		host.step("click noticIconLayout");
		host.step("click text:有人对你使用了江湖追杀令，点击查看详情");
		assertTrue(host.texts().toString().contains("血债血偿"));
		host.step("click text:查看追杀令列表");
		host.report("kill-orders");
		assertTrue(host.texts().toString().contains("追杀 Back：血债血偿"));
	}

	/**
	 * With the food in debt, troops desert at each heartbeat: the troop log lists each by its time, the notices unopened;
	 * the notice tells how many (the list closes); 查看部队日志 opens the troop log, which lists it.
	 */
	@Test
	public void aDesertionNoticeOpensTheTroopLog() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		state.food = -1;
		host.step("wait 61000");
		host.step("wait 60000");
		host.step("click text:菜单");
		host.step("click text:战争日志");
		host.step("click text:部队日志");
		java.util.List<String> log = host.texts();
		assertTrue(log.toString(), log.indexOf("由于缺粮,14士兵逃亡了") > log.indexOf("由于缺粮,15士兵逃亡了") && log.contains("由于缺粮,15士兵逃亡了"));
		host.step("back");
		host.step("back");
		host.step("click noticIconLayout");
		host.step("click text:由于缺粮，士兵逃跑了");
		assertTrue(host.texts().toString().contains("由于缺粮,15士兵逃亡了"));
		host.step("click text:查看部队日志");
		assertTrue(shows("部队日志"));
		assertTrue(shows("由于缺粮,15士兵逃亡了"));
		assertFalse(shows("玩家10103加你为好友")); // the opened notice took the list's place
	}

	/** The city's tip line shows a tip of the table (tips.csv), a new one every 10 s. */
	@Test
	public void theCitysTipLineChangesEvery10s() throws Exception {
		host.toCity();
		// below the announcement ticker along the top: both readable
		android.graphics.Rect ticker = new android.graphics.Rect(), tips = new android.graphics.Rect();
		((com.branelia.kingdoms.uc.ui.ScrollTextHolder) ReflectionHelpers.getField(host.activity, "scrollHolder")).getScrollText().getGlobalVisibleRect(ticker);
		((View) ReflectionHelpers.getField(ReflectionHelpers.getField(com.branelia.kingdoms.uc.app.AppContext.getInstance().getCurrentPage(), "home"), "tipsView")).getGlobalVisibleRect(tips);
		assertFalse(ticker + " over " + tips, android.graphics.Rect.intersects(ticker, tips));
		java.util.Set<String> seen = new java.util.HashSet<String>();
		for (int i = 0; i < 5; i++) {
			for (String t : host.texts())
				if (t.endsWith("。"))
					seen.add(t);
			host.step("wait 10000");
		}
		// five turns of a random pick among ten: two at least differ
		assertTrue(seen.toString(), seen.size() > 1);
	}

	/** The stand-in's friend notice (player 10103 added the player) comes with the heartbeat; 加为好友 makes it a friend. */
	@Test
	public void aFriendNoticeAddsTheFriend() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		host.step("wait 61000");
		host.step("click noticIconLayout");
		host.step("click text:玩家10103加你为好友");
		assertTrue(shows("玩家10103 加你为好友了"));
		host.step("click text:加为好友");
		assertTrue(shows("已添加 玩家10103 为好友"));
		assertEquals(java.util.Collections.singletonList("玩家10103"), state.friends);
	}

	/** 功能's 抽卡 draws with the recruit card (item 1001's card): the server recruits a hero, the result shows. */
	@Test
	public void functionDrawCardRecruits() throws Exception {
		PlayerState state = (PlayerState) host.toCity();
		java.util.Map<?, ?> heroes = ReflectionHelpers.getField(ReflectionHelpers.getField(state, "gz"), "heroes");
		int before = heroes.size();
		host.step("click text:菜单");
		host.step("click text:功能");
		host.step("click text:抽卡");
		assertTrue(shows("招募了1名将领"));
		assertEquals(before + 1, heroes.size());
	}

	/** A returning player, member of guild 1, in the city. */
	private PlayerState toCityInGuild() throws Exception {
		host.startServer(false);
		PlayerState state = (PlayerState) host.returningPlayer(5);
		Object gz = ReflectionHelpers.getField(state, "gz");
		ReflectionHelpers.setField(gz, "guildId", 1);
		java.util.Map<Integer, ?> guilds = ReflectionHelpers.getField(gz, "guilds");
		java.util.Set<Integer> members = ReflectionHelpers.getField(guilds.get(1), "members");
		members.add(state.userId);
		host.launch();
		host.step("click guideWindow");
		return state;
	}

	/** 设置's 语音功能: the guild's voice page; voice switched on, a donation for the first tier. */
	@Test
	public void settingsGuildVoice() throws Exception {
		PlayerState state = toCityInGuild();
		state.rmb = 5000;
		host.step("click text:菜单");
		host.step("click text:设置");
		host.step("click text:语音功能");
		assertTrue(shows("捐赠满10可使用1小时"));
		host.step("click voiceOpen");
		assertTrue(shows("设置成功"));
		host.step("back");
		host.step("click donate1");
		assertTrue(shows("1/10"));
		assertTrue(shows("族员Back(10042)慷慨解囊,捐献了1000元宝"));
		assertEquals(4000, state.rmb);
		assertTrue(shows("\uFFFC4000")); // the reply's balance on the page
		// opened again: the log as the server keeps it (the tier's price)
		host.step("back");
		host.step("click text:语音功能");
		assertTrue(shows("族员Back(10042)慷慨解囊,捐献了1000元宝"));
	}

	/**
	 * Other members' guild chat reaches the city's chat bar with the heartbeat: a voice message plays
	 * (the speex stand-in plays nothing but runs its callbacks), a text blinks the guild's icon in
	 * place of the notice button; a tap on it opens the guild chat.
	 */
	@Test
	public void guildChatReachesTheChatBar() throws Exception {
		PlayerState state = toCityInGuild();
		java.util.List<ChatEntry> chat = ReflectionHelpers.getField(ReflectionHelpers.getField(state, "gz"), "chat");
		int now = (int) (System.currentTimeMillis() / 1000);
		chat.add(new ChatEntry().setUserId(10101).setSenderName("玩家10101").setChannel(2).setTargetId(1L).setContentType(0)
				.setTime(now + 5).setRole(0).setContent("集合攻城"));
		chat.add(new ChatEntry().setUserId(10102).setSenderName("玩家10102").setChannel(2).setTargetId(1L).setContentType(1)
				.setTime(now + 6).setRole(0).setContent("v1,3"));
		host.step("wait 61000");
		View layout = host.activity.findViewById(R.id.noticIconLayout);
		assertFalse(layout.isShown());
		host.step("wait 5000");
		GuildChatData voice = (GuildChatData) host.activity.findViewById(R.id.recordIconBtn).getTag();
		assertEquals(MessageStatus.STOPPED, voice.getStatus());
		host.step("click notifyNotice");
		assertTrue(shows("家族聊天"));
		assertTrue(shows("集合攻城"));
		assertTrue(layout.isShown());
	}
}
