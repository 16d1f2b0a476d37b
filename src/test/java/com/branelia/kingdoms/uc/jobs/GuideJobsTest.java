package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.branelia.kingdoms.server.GameServer;
import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The new player's guide chain, step by step as a player follows it: each guide's tap, the pages
 * the guides open, and the guide flags that reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {
	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/guide-jobs"));
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	/** A returning player with these account flags, whose guide flags are bits; launched into the city. */
	private PlayerState returning(int level, long flags, int... bits) throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(level);
		s.flags = flags;
		s.guideFlags = 0;
		for (int b : bits)
			s.guideFlags |= 1L << b;
		host.launch();
		return s;
	}

	private PlayerState state() {
		return ((GameServer) host.server).state();
	}

	/**
	 * Taps what the guide highlights (its copy of the target), else the guide window, once the
	 * guide's tap delay (1 s at most, but the intro's) has passed.
	 */
	private void tapGuide() {
		host.step("wait 1000");
		ViewGroup w = (ViewGroup) host.activity.findViewById(R.id.guideWindow);
		for (int i = 0; i < w.getChildCount(); i++)
			if (w.getChildAt(i).hasOnClickListeners()) {
				w.getChildAt(i).performClick();
				host.settle(500);
				return;
			}
		host.step("click guideWindow");
	}

	/** Scrolls the list shown on top to row pos, as a player's swipe would. */
	private static boolean scroll(View v, int pos) {
		if (v instanceof ListView && v.isShown()) {
			((ListView) v).setSelection(pos);
			return true;
		}
		if (v instanceof ViewGroup)
			for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--)
				if (scroll(((ViewGroup) v).getChildAt(i), pos))
					return true;
		return false;
	}

	private boolean shows(String text) {
		for (String t : host.texts())
			if (t.contains(text))
				return true;
		return false;
	}

	/** The guide's label with that text lies wholly on the screen. */
	private boolean labelOnScreen(String text) {
		ViewGroup w = (ViewGroup) host.activity.findViewById(R.id.guideWindow);
		for (int i = 0; i < w.getChildCount(); i++) {
			View v = w.getChildAt(i);
			if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text))
				return v.getLeft() >= 0 && v.getTop() >= 0 && v.getRight() <= w.getWidth() && v.getBottom() <= w.getHeight();
		}
		return false;
	}

	private boolean guideShown() {
		return host.activity.findViewById(R.id.guideWindow).getVisibility() == View.VISIBLE;
	}

	@Test
	public void newPlayerIntroLeadsToBattleTrainingAndBarracks() throws Exception {
		host.startServer(false);
		host.launch();
		host.step("type roleName Tester");
		host.step("click text:创建角色");
		host.step("back");
		assertTrue(shows("一代美女虞姬前来投奔"));
		host.step("click guideWindow"); // taps are ignored while the intro plays (4 s)
		assertTrue(shows("一代美女虞姬前来投奔"));
		host.step("wait 4000");
		tapGuide();
		assertTrue(shows("1虞姬"));
		tapGuide();
		assertTrue(shows("点击挑战副本"));
		tapGuide(); // the highlighted act button: battle training
		assertTrue(shows("副本列表"));
		assertFalse(guideShown());
		assertTrue((GameState.playerData.getGuideFlags() & 2) != 0);
		host.step("back"); // in the city the barracks guide is due; its flag is saved at once
		assertTrue(shows("1虞姬"));
		assertEquals((1L << 1) | (1L << 11), state().guideFlags);
		assertTrue((state().flags & 2) != 0); // battle training's flag, kept through that save
		tapGuide();
		assertTrue(shows("这里是募兵所"));
		assertTrue(labelOnScreen("这里是募兵所，可以招募各种士兵，点击建筑进去看看"));
		tapGuide();
		assertTrue(shows("招募所"));
		tapGuide(); // the first unit
		assertTrue(shows("训练山贼步兵"));
		tapGuide(); // its training button: the stand-in trains one
		assertTrue(shows("恭喜你招募了1名山贼步兵"));
		assertFalse(guideShown());
	}

	@Test
	public void tavernUnlockLeadsToTavernRecruitment() throws Exception {
		PlayerState s = returning(5, 0, 1, 9, 11);
		s.gold = 100000;
		assertTrue(shows("1虞姬"));
		assertTrue((s.guideFlags & 1L << 12) != 0);
		tapGuide();
		assertTrue(shows("这里是酒馆"));
		assertTrue(labelOnScreen("这里是酒馆，可以招募更强的将领，点击建筑进去看看"));
		tapGuide();
		assertTrue(shows("将领传承"));
		tapGuide(); // the first row: recruit generals
		assertTrue(shows("十连招募"));
		tapGuide(); // the ten-general draw: the generals it brought, and the way back
		assertTrue(shows("招募了10名将领"));
		host.step("click text:确定");
		assertTrue(shows("招募结果"));
		assertTrue(shows("点击返回主城"));
		assertTrue(labelOnScreen("点击返回主城"));
		tapGuide(); // back to the city
		assertFalse(shows("招募结果"));
		assertFalse(guideShown());
	}

	@Test
	public void tavernHintLeadsToCampaignList() throws Exception {
		PlayerState s = returning(5, 0, 1, 9, 11, 12);
		assertTrue(shows("1虞姬"));
		assertTrue((s.guideFlags & 1L << 13) != 0);
		tapGuide();
		assertTrue(shows("点击挑战副本"));
		tapGuide();
		assertTrue(shows("副本列表"));
	}

	@Test
	public void cityHintLeadsThroughMenuToGuildSearch() throws Exception {
		PlayerState s = returning(15, 1L << 4, 1, 4, 9, 11, 12, 13); // the world gate done
		assertTrue(shows("1虞姬"));
		tapGuide();
		assertTrue(shows("点击选择家族"));
		tapGuide();
		assertTrue(shows("领主信息")); // the menu
		tapGuide();
		assertTrue(shows("创建家族"));
		tapGuide(); // 已有家族: flag 14 ends the city hints
		assertTrue(shows("本国已有家族列表"));
		assertFalse(guideShown());
		assertTrue((s.flags & 1L << 14) != 0);
	}

	@Test
	public void worldGateLeadsToWorldAndItsIntro() throws Exception {
		PlayerState s = returning(10, 0, 1, 9, 11, 12, 13); // level 10, the home fief open
		assertTrue(shows("通往世界的大门已经开启"));
		tapGuide();
		assertTrue(shows("开始闯荡世界"));
		tapGuide(); // the highlighted 出征: the world
		assertTrue(shows("刷新"));
		assertTrue(shows("位于城1境内"));
		tapGuide();
		assertTrue(shows("在这里武力就是一切"));
		tapGuide(); // flag 4: the world gate is done
		assertFalse(guideShown());
		assertTrue((s.flags & 1L << 4) != 0);
	}

	@Test
	public void firstMarchShowsMapRefreshTipOnce() throws Exception {
		host.toCity();
		host.step("click attackBt");
		assertTrue(shows("点击刷新地图"));
		tapGuide(); // the highlighted refresh button: the fiefs around are listed, the tip closes
		assertTrue(shows("10 领地"));
		assertFalse(guideShown());
		host.step("back");
		host.step("click attackBt");
		assertFalse(guideShown());
	}

	@Test
	public void helpFromMenuSaysWhenNoGuideIsDue() throws Exception {
		host.toCity();
		host.step("click text:菜单");
		scroll(host.activity.getWindow().getDecorView(), 18); // the menu's row 帮助
		host.settle(300);
		host.step("click text:帮助");
		assertTrue(shows("暂无新的指引"));
	}

	/** No defeat tip before a lost battle; after one, 帮助 brings it, and it offers the recruit dialog. */
	@Test
	public void defeatTipOffersRecruitDialogToBarracks() throws Exception {
		returning(5, 0, 1, 11, 12, 13);
		tapGuide(); // the act button's hint: its 副本 opens the dungeon list
		assertFalse(shows("常山赵子龙身怀绝技"));
		host.step("back");
		AppContext.battleResult = -1; // a battle lost (nothing in the client reports one yet)
		host.step("click text:菜单");
		scroll(host.activity.getWindow().getDecorView(), 18);
		host.settle(300);
		host.step("click text:帮助");
		assertTrue(shows("常山赵子龙身怀绝技"));
		assertFalse(shows("暂无新的指引"));
		tapGuide();
		assertTrue(shows("名将身怀绝技，招至麾下便能一雪前耻！"));
		host.step("click text:去招募");
		assertTrue(shows("招募所"));
	}

	@Test
	public void tavernGuideWaitsWhileFlag62IsSet() throws Exception {
		PlayerState s = returning(5, 0, 1, 9, 11, 62);
		assertFalse(shows("1虞姬"));
		assertEquals(0, s.guideFlags & 1L << 12);
	}
}
