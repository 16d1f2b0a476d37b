package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.start.StartHost;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The city menu's 功能, VIP, 设置, 帮助 and 反馈 rows, the 公告 button, the notices and the city's chat. */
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
}
