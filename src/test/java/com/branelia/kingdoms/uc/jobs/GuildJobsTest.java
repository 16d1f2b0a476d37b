package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.model.MessageStatus;
import com.branelia.kingdoms.uc.protocol.ChatEntry;
import com.branelia.kingdoms.uc.start.StartHost;
import com.branelia.kingdoms.uc.widget.BasePage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** The city's 家族 button, from the start: a player without a guild, and a member. */
@RunWith(RobolectricTestRunner.class)
public class GuildJobsTest {
	private StartHost host;
	private Object state;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/guild-jobs"));
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	/** A returning player of country 1 (guild 1's), a member of guild 1 when asked, in the city. */
	private void toCity(boolean member) throws Exception {
		toCity(member, false);
	}

	private void toCity(boolean member, boolean leader) throws Exception {
		host.startServer(false);
		state = host.returningPlayer(5);
		// a player's id (below 10000 are the NPCs: ArmyInfo.isNpc)
		state.getClass().getField("userId").setInt(state, 10042);
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit().putInt("userId", 10042).commit();
		state.getClass().getField("countryId").setInt(state, 1);
		state.getClass().getField("gold").setLong(state, 100000);
		state.getClass().getField("credit").setLong(state, 500);
		state.getClass().getField("wood").setLong(state, 50000); // what the quest donations take
		state.getClass().getField("food").setLong(state, 50000);
		if (member) {
			set(gz(), "guildId", 1);
			((Collection<Integer>) StartHost.field(guild(1), "members")).add(10042);
			if (leader) {
				set(guild(1), "leaderId", 10042);
				((Collection<Integer>) StartHost.field(guild(1), "invites")).add(10105);
			}
		}
		host.launch();
		host.step("click guideWindow");
	}

	private Object gz() throws Exception {
		return StartHost.field(state, "gz");
	}

	private Object guild(int id) throws Exception {
		return ((Map<?, ?>) StartHost.field(gz(), "guilds")).get(id);
	}

	private static void set(Object o, String name, int value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.setInt(o, value);
	}

	/** Some text on screen holds part. */
	private boolean shows(String part) {
		for (String t : host.texts())
			if (t.contains(part))
				return true;
		return false;
	}

	/** The field of the top window's page (the last EditText shown). */
	private static EditText field(View v) {
		if (v instanceof EditText && v.isShown())
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
				EditText e = field(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	@Test
	public void outsiderLearnsHowToFoundSearchesViewsAGuildItsMembersAndLeaderAndJoins() throws Exception {
		toCity(false);
		host.step("click text:家族");
		host.step("click text:创建家族");
		assertTrue(host.texts().contains("占领一块领地后，即可在领地中创建家族。"));
		host.step("click text:关闭");
		host.step("click text:已有家族");
		assertTrue(host.texts().contains("家族1"));
		host.step("click text:家族1");
		assertTrue(host.texts().contains("族长：玩家10101"));
		host.step("click text:家族成员");
		assertTrue(host.texts().contains("现有1名成员 （最多20名）"));
		assertTrue(host.texts().contains("玩家10101"));
		host.step("back");
		host.step("click text:联系族长");
		assertTrue(host.texts().contains("LV2"));
		host.step("back");
		host.step("click text:申请加入");
		host.step("click text:确定");
		assertEquals(1, StartHost.<Object>field(gz(), "guildId"));
		assertTrue(((Collection<?>) StartHost.field(guild(1), "members")).contains(10042));
		assertTrue(shows("恭喜您成为家族1家族的一员"));
		host.step("back");
		host.step("back");
		// the own guild's page took the outsider's place
		assertTrue(host.texts().contains("退出家族"));
		host.step("click text:家族日志");
		assertTrue(host.texts().contains("Back加入了家族"));
	}

	/** A player's 家族 (GuildPanel) names the guild and its level, and closes as 查看家族 opens it. */
	@Test
	public void aPlayersGuildPanelNamesTheGuildAndClosesAsItOpensIt() throws Exception {
		toCity(false);
		host.step("click text:家族");
		host.step("click text:已有家族");
		host.step("click text:家族1");
		host.step("click text:联系族长");
		host.step("click text:家族");
		assertTrue(host.texts().contains("家族1  等级:1"));
		host.step("click text:查看家族");
		assertTrue(!shows("我的家族") && shows("申请加入"));
	}

	/** Joined from a second view of the guild (a player's 家族): its first view, back on top, stays an outsider's. */
	@Test
	public void aGuildsEarlierPageStillShowsOnceJoinedFromAPlayersGuildPanel() throws Exception {
		toCity(false);
		host.step("click text:家族");
		host.step("click text:已有家族");
		host.step("click text:家族1");
		host.step("click text:联系族长");
		host.step("click text:家族");
		host.step("click text:查看家族");
		host.step("click text:申请加入");
		host.step("click text:确定");
		for (int i = 0; i < 4; i++)
			host.step("back");
		assertTrue(shows("联系族长") && !shows("申请加入") && shows("家族1家族"));
	}

	@Test
	public void memberSeesMembersChatsRefreshesTheShopAndQuits() throws Exception {
		toCity(true);
		host.step("click text:家族");
		assertTrue(host.texts().contains("族员：2"));
		host.step("click text:家族成员");
		assertTrue(host.texts().contains("玩家10101"));
		// a member's 捐献 (DonateDialog): the item ids typed go to that member
		state.getClass().getMethod("addItem", int.class, int.class).invoke(state, 1001, 1);
		host.step("click text:捐献");
		field(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("1001");
		host.step("click text:捐献");
		assertTrue(shows("已向Back捐献") && !((Map<?, ?>) state.getClass().getField("items").get(state)).containsKey(1001));
		host.step("click text:确定");
		host.step("back");
		host.step("click text:聊天");
		field(host.activity.getWindow().getDecorView()).setText("大家好");
		host.step("click text:发送");
		assertTrue(host.texts().contains("大家好"));
		assertTrue(String.valueOf(StartHost.<Object>field(gz(), "chat")).contains("大家好"));
		host.step("back");
		host.step("click text:商店");
		host.step("click text:充值元宝");
		assertTrue(host.texts().contains("充值10元"));
		host.step("click text:关闭");
		host.step("click text:贡献度刷新\uFFFC100"); // the credit icon before the price
		assertEquals(400L, state.getClass().getField("credit").getLong(state));
		assertTrue(host.texts().contains("刷新成功"));
		assertTrue(host.texts().contains("\uFFFC400")); // the page shows the answer's balance
		host.step("click text:确定");
		host.step("back");
		host.step("click text:退出家族");
		host.step("click text:确定");
		assertEquals(0, StartHost.<Object>field(gz(), "guildId"));
		assertTrue(host.texts().contains("成功退出家族"));
		// back at the outsider's entry
		assertTrue(host.texts().contains("已有家族"));
	}

	/**
	 * 聊天's 录音 records a silent clip (the speex stand-in) until 发送语音: the clip reaches the
	 * upload stand-in, the message ("id,seconds", type 1) the guild channel, and its row plays.
	 */
	@Test
	public void memberSendsAVoiceMessageThatPlays() throws Exception {
		toCity(true);
		host.step("click text:家族");
		host.step("click text:聊天");
		host.step("click text:录音");
		host.step("wait 3000");
		host.step("click text:发送语音");
		List<ChatEntry> chat = StartHost.field(gz(), "chat");
		ChatEntry sent = chat.get(chat.size() - 1);
		String seconds = String.valueOf((host.upload.clip("1").length + 500) / 1000);
		assertEquals("1," + seconds, sent.getContent());
		assertEquals(1, (int) sent.getContentType());
		assertEquals(2, (int) sent.getChannel());
		assertTrue(Integer.parseInt(seconds) >= 3);
		assertTrue(host.texts().contains(seconds));
		host.step("click recordDuration");
		BasePage page = (BasePage) AppContext.getInstance().getCurrentPage();
		GuildChatData row = (GuildChatData) page.adapter.getItem(page.adapter.getCount() - 1);
		assertEquals(MessageStatus.PLAYING, row.getStatus());
		host.step("wait " + seconds + "000");
		// stopped: the row, bound again, shows its clip ready
		assertEquals(MessageStatus.DOWNLOADED, row.getStatus());
	}

	/** 聊天 open at its first rows (ten messages): another member's message comes with the next poll and joins the list. */
	@Test
	public void aNewMessageJoinsTheOpenChat() throws Exception {
		toCity(true);
		int now = (int) (System.currentTimeMillis() / 1000);
		List<ChatEntry> chat = StartHost.field(gz(), "chat");
		java.util.function.IntFunction<ChatEntry> said = i -> new ChatEntry().setUserId(10101).setSenderName("玩家10101")
				.setChannel(2).setContentType(0).setTime(now - 10 + i).setRole(1).setContent("消息" + i).setTargetId(1L);
		for (int i = 0; i < 10; i++)
			chat.add(said.apply(i));
		host.step("click text:家族");
		host.step("click text:聊天");
		BasePage page = (BasePage) AppContext.getInstance().getCurrentPage();
		assertTrue(page.listView.getLastVisiblePosition() < 7); // above the bottom: the poll does not scroll
		chat.add(said.apply(10));
		for (int i = 0; i < 30 && page.listView.getCount() == 10; i++) { // the poll waits 5 s of the wall clock
			Thread.sleep(500);
			host.settle(100);
		}
		assertEquals(11, page.listView.getCount());
		assertEquals("消息10", ((GuildChatData) page.listView.getItemAtPosition(10)).getContent());
	}

	/** Another member's voice message: a tap on its sender's avatar opens the sender's page. */
	@Test
	public void aVoiceMessagesAvatarOpensItsSender() throws Exception {
		toCity(true);
		StartHost.<List<ChatEntry>>field(gz(), "chat").add(new ChatEntry().setUserId(10101).setSenderName("玩家10101")
				.setChannel(2).setContentType(1).setTime((int) (System.currentTimeMillis() / 1000)).setRole(1)
				.setContent("7,3").setTargetId(1L));
		host.step("click text:家族");
		host.step("click text:聊天");
		host.activity.getWindow().getDecorView().findViewById(com.branelia.kingdoms.uc.R.id.chatFrom)
				.findViewById(com.branelia.kingdoms.uc.R.id.icon).performClick();
		host.settle(500);
		assertTrue(AppContext.getInstance().getCurrentPage() instanceof com.branelia.kingdoms.uc.ui.guild.PlayerPage);
	}

	/** An effect's icon on its page shows its unit (the effect row's, as 军械 draws it). */
	@Test
	public void anEffectsIconShowsItsUnit() throws Exception {
		toCity(true);
		host.step("click text:家族");
		host.step("click text:军械");
		host.step("click text:攻击强化");
		((BasePage) AppContext.getInstance().getCurrentPage()).getListView().getChildAt(0)
				.findViewById(com.branelia.kingdoms.uc.R.id.icon).performClick();
		host.settle(500);
		assertTrue(host.texts().contains("山贼步兵"));
	}

	@Test
	public void leaderEditsThePurposeLetsAnApplicantInInvitesAPlayerAndSetsJoining() throws Exception {
		toCity(true, true);
		host.step("click text:家族");
		assertTrue(host.texts().contains("族长：Back"));
		host.step("click text:家族管理");
		host.step("click text:编辑家族信息");
		field(host.activity.getWindow().getDecorView()).setText("同心协力");
		host.step("click text:保存");
		assertEquals("同心协力", StartHost.<Object>field(guild(1), "intro"));
		assertTrue(host.texts().contains("修改家族信息成功"));
		host.step("click text:确定");
		host.step("click text:确定");
		host.step("back");
		host.step("click text:家族管理");
		host.step("click text:管理申请");
		// 玩家10105 asked to join: the leader lets them in
		assertTrue(shows("申请时间:"));
		host.step("click text:玩家10105");
		assertTrue(shows("玩家10105申请加入家族"));
		host.step("click text:同意");
		assertTrue(((Collection<?>) StartHost.field(guild(1), "members")).contains(10105));
		assertTrue(host.texts().contains("玩家10105已成功加入你的家族"));
		host.step("click text:确定");
		host.step("click text:确定");
		host.step("click text:邀请玩家");
		field(host.windows().get(host.windows().size() - 1)).setText("10107");
		host.step("click text:查找");
		assertTrue(shows("玩家10107"));
		host.step("click text:邀请");
		assertTrue(host.texts().contains("已邀请玩家10107加入家族"));
		assertTrue(((Collection<?>) StartHost.field(guild(1), "invites")).contains(10107));
		host.step("click text:确定");
		// the join list, reloaded, lists the invitation
		assertTrue(shows("邀请时间:"));
		host.step("click text:家族设置");
		host.step("click text:需要审核");
		host.step("click text:保存");
		assertEquals(1, StartHost.<Object>field(guild(1), "setting"));
		assertTrue(host.texts().contains("设置成功"));
	}

	@Test
	public void leaderInvitesAnUnknownIdAndAPlayerWithAGuild() throws Exception {
		toCity(true, true);
		host.step("click text:家族");
		host.step("click text:家族管理");
		host.step("click text:管理申请");
		host.step("click text:邀请玩家");
		// an NPC id (below 10000) no table row holds
		field(host.windows().get(host.windows().size() - 1)).setText("123");
		host.step("click text:查找");
		assertTrue(shows("没有找到ID对应玩家"));
		host.step("click text:确定");
		// 10102 leads 家族2: the client refuses before any invitation is sent
		field(host.windows().get(host.windows().size() - 1)).setText("10102");
		host.step("click text:查找");
		assertTrue(host.texts().contains("该玩家已有家族,不能邀请"));
		assertTrue(!((Collection<?>) StartHost.field(guild(1), "invites")).contains(10102));
	}

	@Test
	public void memberDonatesToAQuestSeesTheDonateLogAndUpgradesAnEffect() throws Exception {
		toCity(true);
		host.step("click text:家族");
		host.step("click text:任务");
		host.step("click text:捐献任务");
		assertTrue(host.texts().contains("木材捐献"));
		host.step("click text:木材捐献");
		host.step("click text:捐献1000");
		assertTrue(host.texts().contains("捐献成功"));
		assertTrue(host.texts().contains("1/3"));
		// the row's 1000 wood (a tier: the donate row's level, 1), the reply's balance taken; the mission's quest a step nearer
		assertEquals(49000L, state.getClass().getField("wood").getLong(state));
		assertEquals(49000, com.branelia.kingdoms.uc.data.GameState.playerData.getWood());
		assertTrue(String.valueOf(((Map<?, ?>) StartHost.field(guild(1), "missions")).get(2)).contains("progress=1"));
		host.step("click text:确定");
		host.step("back");
		host.step("back");
		host.step("click text:捐献日志");
		assertTrue(shows("Back为木材捐献捐献了1000木材"));
		host.step("back");
		host.step("back");
		host.step("click text:军械");
		assertTrue(host.texts().contains("提升巨像等级可在战斗中召唤更强力巨像"));
		host.step("click text:攻击强化");
		// the effect's row opens its upgrade page, its button the donations that raise it
		host.step("click text:提升全体成员武将攻击");
		assertTrue(host.texts().contains("升级攻击强化"));
		host.step("back");
		host.step("click text:升级");
		assertTrue(shows("以下条件全部达成后可召唤攻击强化"));
		host.step("click text:捐献10");
		assertTrue(host.texts().contains("捐献成功"));
		// an effect donation (no guild named): effect 1, its level row 1, counted once; 100 gold
		assertEquals("{1={1=1}}", String.valueOf(StartHost.<Object>field(guild(1), "effects")));
		assertEquals(99900L, state.getClass().getField("gold").getLong(state));
		host.step("click text:确定");
		// the reply's requirement sets: the row counts the donation on the same page
		assertTrue(host.texts().contains("1/5"));
		host.step("back");
		host.step("back");
		// 军械's 捐献日志 and 效果's list the effect donations
		host.step("click text:捐献日志");
		assertTrue(shows("Back为攻击强化捐献了10攻击强化"));
		host.step("back");
		host.step("back");
		host.step("click text:效果");
		host.step("click text:捐献日志");
		assertTrue(shows("Back为攻击强化捐献了10攻击强化"));
		host.step("back");
		host.step("click text:防御强化");
		assertTrue(shows("军团科技"));
	}

	@Test
	public void applyingToAGuildThatApprovesLeavesARequest() throws Exception {
		toCity(false);
		set(guild(1), "setting", 1);
		host.step("click text:家族");
		host.step("click text:已有家族");
		host.step("click text:家族1");
		host.step("click text:申请加入");
		host.step("click text:确定");
		assertTrue(host.texts().contains("已成功向家族1家族发出申请"));
		assertEquals(0, StartHost.<Object>field(gz(), "guildId"));
		assertTrue(((Collection<?>) StartHost.field(guild(1), "invites")).contains(10042));
	}

	@Test
	public void elderAnswersARequestToJoin() throws Exception {
		toCity(true);
		((Collection<Integer>) StartHost.field(guild(1), "elders")).add(10042);
		((Collection<Integer>) StartHost.field(guild(1), "invites")).add(10106);
		((Collection<Integer>) StartHost.field(guild(1), "invites")).add(10107);
		host.step("click text:家族");
		host.step("click text:管理申请");
		host.step("click text:玩家10106");
		host.step("click text:拒绝");
		assertTrue(host.texts().contains("你拒绝了玩家10106的申请"));
		assertTrue(!((Collection<?>) StartHost.field(guild(1), "invites")).contains(10106));
		assertTrue(!((Collection<?>) StartHost.field(guild(1), "members")).contains(10106));
		host.step("click text:确定");
		host.step("click text:确定");
		// the reply's guild: the refused request leaves the list, the other stays
		assertTrue(!shows("玩家10106") && shows("玩家10107"));
		host.step("click text:玩家10107");
		host.step("click text:同意");
		host.step("click text:确定");
		host.step("click text:确定");
		host.step("back");
		// the reply's guild: its three members are listed
		host.step("click text:家族成员");
		assertTrue(host.texts().contains("现有3名成员 （最多20名）"));
		assertTrue(host.texts().contains("玩家10107"));
	}

	@Test
	public void aQuestsLastDonationFinishesItAndClosesItsPage() throws Exception {
		toCity(true);
		host.step("click text:家族");
		host.step("click text:任务");
		host.step("click text:捐献任务");
		host.step("click text:粮草捐献");
		for (int i = 0; i < 3; i++) {
			host.step("click text:捐献1000");
			host.step("click text:确定");
		}
		// the stand-in finished mission 1, opened mission 3 and logged the finish
		assertTrue(String.valueOf(((Map<?, ?>) StartHost.field(guild(1), "missions")).get(1)).contains("status=2"));
		assertEquals(3, ((Map<?, ?>) StartHost.field(guild(1), "missions")).size());
		assertTrue(host.texts().contains("完成家族任务可以获得家族经验"));
		assertTrue(!host.texts().contains("任务详情"));
		// the list shows the guild reloaded: the finished quest gone, the next (讨伐山贼) listed
		assertTrue(!host.texts().contains("粮草捐献") && host.texts().contains("木材捐献"));
		host.step("back");
		host.step("click text:讨伐任务");
		assertTrue(host.texts().contains("讨伐山贼"));
	}

	/** The effect screen's 家族贡献度 is 效果's 贡献度 (the player's); the lord's own page names its guild. */
	@Test
	public void theCountsAgreeAndTheLordsPageNamesItsGuild() throws Exception {
		toCity(true);
		host.step("click text:家族");
		host.step("click text:军械");
		host.step("click text:攻击强化");
		assertTrue(host.texts().contains("家族贡献度:500"));
		host.step("back");
		host.step("back");
		host.step("click text:效果");
		assertTrue(host.texts().contains("贡献度: 500"));
		host.step("back");
		host.step("back");
		host.step("click text:菜单");
		host.step("click text:领主信息");
		assertTrue(shows("家族: 家族1"));
	}
	@Test
	public void memberSeesTheShopsGoodsAndBuysOne() throws Exception {
		toCity(true);
		host.step("click text:家族");
		host.step("click text:商店");
		// opening the shop stocks it (guild_shop.csv): goods 3 needs a guild of level 5
		assertTrue(host.texts().contains("粮草包"));
		assertTrue(host.texts().contains("40"));
		assertTrue(host.texts().contains("需家族5级"));
		host.step("click text:木材包");
		assertTrue(shows("使用后获得1000木材"));
		assertTrue(shows("贡献值:\uFFFC40")); // what the buy charges, the credit icon before it
		host.step("click text:购买");
		assertEquals(1, com.branelia.kingdoms.uc.data.GameState.bag.get(2).getCount()); // in the bag at once
		// goods 2: 50 credit at 80 percent, one of its stock of two
		assertEquals(460L, state.getClass().getField("credit").getLong(state));
		assertEquals("{1=2, 2=1, 3=2}", String.valueOf(StartHost.<Object>field(guild(1), "shop")));
		assertTrue(shows("购买成功"));
		// the page shows the reply's stock (x 2 left only on 粮草包) and balance
		assertEquals(1, java.util.Collections.frequency(host.texts(), "x 2"));
		assertTrue(host.texts().contains("\uFFFC460"));
		// the balance row heads the shop's layout, above the goods grid (not under it)
		View grid = host.activity.findViewById(com.branelia.kingdoms.uc.R.id.gridView);
		View row = ((View) grid.getParent()).findViewWithTag("resources");
		assertTrue(row != null && row.getBottom() <= grid.getTop());
		// refused for want of credit: nothing changes
		state.getClass().getField("credit").setLong(state, 10);
		host.step("click text:确定");
		assertTrue(host.texts().contains("木材包 × 1")); // the item got (获得物品): what was bought, not the price
		host.step("click text:确定");
		host.step("click text:木材包");
		host.step("click text:购买");
		assertEquals("{1=2, 2=1, 3=2}", String.valueOf(StartHost.<Object>field(guild(1), "shop")));
	}
	@Test
	public void leaderOpensAnInvitedPlayerFromTheJoinListAndMessagesThem() throws Exception {
		toCity(true, true);
		((Collection<Integer>) StartHost.field(guild(1), "invites")).add(10107);
		((Map<Integer, Integer>) StartHost.field(guild(1), "invited")).put(10107, 1700000000);
		host.step("click text:家族");
		host.step("click text:家族管理");
		host.step("click text:管理申请");
		// 玩家10105 applied, 玩家10107 was invited: the row of an invitation opens its menu
		assertTrue(shows("邀请时间:"));
		host.step("click text:玩家10107");
		assertTrue(host.texts().contains("ID:10107"));
		host.step("click text:发消息");
		assertTrue(host.texts().contains("发消息给玩家10107"));
		field(host.windows().get(host.windows().size() - 1)).setText("欢迎加入");
		host.step("click text:发送");
		assertTrue(host.texts().contains("发送成功"));
		// the stand-in keeps it on the private channel (1), addressed to the invited player
		String chat = String.valueOf(StartHost.<Object>field(gz(), "chat"));
		assertTrue(chat.contains("channel=1,") && chat.contains("content=欢迎加入, targetId=10107"));
	}
	/** A new request to join the leader's guild, found by the heartbeat's guild refresh, is a notice (past an invitation on the join list); it names the player, 同意 lets them in. */
	@Test
	public void aRequestToJoinReachesTheLeadersNoticesWhoseAgreeLetsThemIn() throws Exception {
		toCity(true, true);
		((Collection<Integer>) StartHost.field(guild(1), "invites")).add(10107);
		((Map<Integer, Integer>) StartHost.field(guild(1), "invited")).put(10107, 1700000000);
		host.step("wait 60000");
		host.step("click text:家族");
		host.step("click text:军械");
		host.step("click text:攻击强化");
		host.step("click text:升级");
		((Collection<Integer>) StartHost.field(guild(1), "invites")).add(10106);
		set(guild(1), "version", 1 + StartHost.<Integer>field(guild(1), "version"));
		// an effect donation's reply carries the guild, the request with it: its notice still comes
		host.step("click text:捐献10");
		host.step("click text:确定");
		for (int i = 0; i < 4; i++)
			host.step("back");
		// the guild's refresh waits 30 s of the server's clock, which the looper's wait does not move
		com.branelia.kingdoms.uc.app.AppContext.serverTimeOffset += 31000;
		host.step("wait 60000");
		host.step("click noticIconLayout");
		host.step("click text:玩家申请加入家族");
		assertTrue(shows("玩家10106申请加入家族"));
		host.step("click text:同意");
		assertTrue(((Collection<?>) StartHost.field(guild(1), "members")).contains(10106));
		assertTrue(host.texts().contains("玩家10106已成功加入你的家族"));
	}

	@Test
	public void anInvitationArrivesWithTheHeartbeatsNoticesAndItsPanelJoinsTheGuild() throws Exception {
		toCity(false);
		((Collection<Integer>) StartHost.field(guild(1), "invites")).add(10042);
		((Map<Integer, Integer>) StartHost.field(guild(1), "invited")).put(10042, 1700000000);
		host.step("wait 60000");
		host.step("click noticIconLayout");
		host.step("click text:家族1邀请您加入");
		assertTrue(host.texts().contains("家族1家族邀请您加入家族"));
		host.step("click text:同意");
		assertEquals(1, StartHost.<Object>field(gz(), "guildId"));
		assertTrue(((Map<?, ?>) StartHost.field(guild(1), "invited")).isEmpty());
		// the own guild's page
		assertTrue(host.texts().contains("退出家族"));
	}
}
