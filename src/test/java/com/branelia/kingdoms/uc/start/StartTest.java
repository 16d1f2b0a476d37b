package com.branelia.kingdoms.uc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.branelia.kingdoms.uc.app.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The start from MainActivity against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	/**
	 * The steps through the new player's first pages: RoleCreatePage's name field and create button, and
	 * what closes IntroWindow (a new role, level 1 and no experience, sees it before the city).
	 */
	static final String NAME_FIELD = "roleName";
	static final String CREATE = "click text:创建角色";
	static final String INTRO_CLOSE = "back";

	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/start-test"));
	}

	@After
	public void tearDown() throws Exception {
		if (host != null)
			host.stop();
	}

	private String page() {
		return AppContext.getInstance().getCurrentPage() == null ? null
				: AppContext.getInstance().getCurrentPage().getClass().getSimpleName();
	}

	@Test
	public void newPlayerCreatesRoleAndReachesCity() throws Exception {
		host.startServer(false);
		host.launch();
		assertEquals("RoleCreatePage", page());
		host.step("type " + NAME_FIELD + " Tester");
		host.step(CREATE);
		assertEquals("IntroWindow", page());
		host.step(INTRO_CLOSE);
		assertNull(AppContext.getInstance().getScreen());
		assertEquals("CityView", page());
	}

	@Test
	public void returningPlayerLogsStraightIn() throws Exception {
		host.startServer(false);
		Object state = host.server.getClass().getMethod("state").invoke(host.server);
		state.getClass().getField("userId").setInt(state, 42);
		state.getClass().getField("password").set(state, "pw");
		state.getClass().getField("roleCreated").setBoolean(state, true);
		state.getClass().getField("nickName").set(state, "Back");
		state.getClass().getField("level").setInt(state, 5);
		RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE)
				.edit().putInt("userId", 42).putString("password", "pw").commit();
		host.launch();
		assertNull(AppContext.getInstance().getScreen());
		assertEquals("CityView", page());
		// level 5: campaign 11021's boss opens at level 2, 11061's at 6 (the login sync's summary 5101)
		assertTrue(com.branelia.kingdoms.uc.data.GameState.canAttackCampaignBoss2());
		assertEquals(false, com.branelia.kingdoms.uc.data.GameState.canAttackCampaignBoss());
	}

	/** A returning player whose battle training is done (guide flag 1) is welcomed back; 进入游戏 claims the daily reward. */
	@Test
	public void returningPlayerWelcomedBackClaimsDailyReward() throws Exception {
		host.startServer(false);
		host.welcome = true;
		Object state = host.returningPlayer(5);
		host.launch();
		assertTrue(host.texts().contains("欢迎回来，Back！"));
		host.step("click text:进入游戏");
		assertTrue(host.texts().toString(), host.texts().contains("领取每日奖励：金币100，粮食500"));
		assertEquals(100L, state.getClass().getField("gold").getLong(state));
		assertEquals(100, com.branelia.kingdoms.uc.data.GameState.playerData.getGold());
		// a click under the window on top is refused, as a finger gets nothing there
		try {
			host.step("click text:菜单");
			org.junit.Assert.fail();
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("not on the window on top"));
		}
		// so is one on the city under the page opened over it
		host.step("click text:确定");
		host.step("click guideWindow");
		host.step("click text:菜单");
		try {
			host.step("click text:家族");
			org.junit.Assert.fail();
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("not on the window on top"));
		}
	}

	/** Closed with the back key, the welcome back goes on to the daily reward as 进入游戏 does. */
	@Test
	public void welcomeBackClosedWithBackClaimsDailyReward() throws Exception {
		host.startServer(false);
		host.welcome = true;
		Object state = host.returningPlayer(5);
		host.launch();
		host.step("back");
		assertTrue(host.texts().toString(), host.texts().contains("领取每日奖励：金币100，粮食500"));
		assertEquals(100L, state.getClass().getField("gold").getLong(state));
	}

	@Test
	public void serverDownShowsConnectionFailure() throws Exception {
		host.startServer(true);
		host.launch();
		host.screenshot("server-down");
		assertTrue(host.texts().toString(), host.texts().contains("连接服务器失败"));
		assertTrue(host.texts().contains("重新连接"));
		// 服务器设置 lists the servers (ServerConfigAdapter); the one picked is entered by the login dialog
		host.step("click text:确定");
		host.step("click text:服务器设置");
		// the row shows its state icon (ServerInfo.getState) and the new and chosen markers
		for (int id : new int[] {com.branelia.kingdoms.uc.R.id.state, com.branelia.kingdoms.uc.R.id.newServer, com.branelia.kingdoms.uc.R.id.choose})
			assertTrue(((android.widget.ImageView) host.activity.findViewById(id)).getDrawable() != null);
		host.step("click text:S1 本地服");
		assertTrue(host.texts().contains("请登录渠道账号"));
		assertTrue(host.texts().contains("进入游戏"));
		// the stand-in up on the picked server's port: the dialog's 登录 (the button, not its title) logs in to it
		host.step("server up");
		host.step("click text:登录");
		assertEquals("RoleCreatePage", page());
	}
}
