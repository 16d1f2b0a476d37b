package com.branelia.kingdoms.uc.jobs;

import static com.branelia.kingdoms.uc.start.StartHost.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.model.HeroSlot;
import com.branelia.kingdoms.uc.model.TroopCount;

import java.io.File;
import java.util.List;

/** The home fief's rows of the city's 菜单 (总览 to 驻守部队) and the city's own buildings. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-hdpi")
public class FiefJobsTest {
	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/fief-jobs"));
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	/** A returning player with gold and rmb in the city. */
	private PlayerState toCity() throws Exception {
		host.startServer(false);
		PlayerState s = (PlayerState) host.returningPlayer(5);
		s.gold = 1000;
		s.rmb = 50;
		host.launch();
		host.step("click guideWindow");
		return s;
	}

	/** Taps a row of the 菜单 list, as the row the list shows for it (the lower rows lie below the screen). */
	private void menuRow(String name) {
		ListView list = list(host.activity.getWindow().getDecorView(), name);
		for (int i = 0; i < list.getCount(); i++)
			if (name.equals(list.getItemAtPosition(i)))
				list.getAdapter().getView(i, null, list).performClick();
		host.step("wait 0");
	}

	private static ListView list(View v, String item) {
		if (v instanceof ListView && v.isShown())
			for (int i = 0; i < ((ListView) v).getCount(); i++)
				if (item.equals(((ListView) v).getItemAtPosition(i)))
					return (ListView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ListView found = list(((ViewGroup) v).getChildAt(i), item);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Taps the last view on screen showing text (the top page's, over the pages under it). */
	private void clickLast(String text) {
		View last = last(host.activity.getWindow().getDecorView(), text, null);
		while (!last.isClickable())
			last = (View) last.getParent();
		last.performClick();
		host.step("wait 0");
	}

	private static View last(View v, String text, View found) {
		if (!v.isShown())
			return found;
		if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())))
			found = v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				found = last(((ViewGroup) v).getChildAt(i), text, found);
		return found;
	}

	/** Taps a hero slot of the troop setup where its icon rests. */
	private void tapHeroSlot(int slot) {
		View layout = host.activity.findViewById(R.id.heroLayout);
		int[] icons = { R.id.icon1, R.id.icon2, R.id.icon3 };
		AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) layout.findViewById(icons[slot]).getLayoutParams();
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, lp.x + 5, lp.y + 5, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, lp.x + 5, lp.y + 5, 0));
		host.step("wait 0");
	}

	/** Taps the city's building of that prop id where the castle shows it: its placeholder, on screen above the buttons. */
	private void tapBuilding(int propId) {
		ViewGroup layer = (ViewGroup) host.activity.findViewById(R.id.bg);
		for (int i = 0; i < layer.getChildCount(); i++) {
			View b = layer.getChildAt(i);
			if (b.getTag() instanceof BuildingLevelInfo && ((BuildingLevelInfo) b.getTag()).getProp().getId() == propId) {
				android.graphics.Rect seen = new android.graphics.Rect();
				assertTrue(propId + " not seen", b.getBackground() != null && b.getGlobalVisibleRect(seen)
						&& seen.width() == b.getWidth() && seen.height() == b.getHeight()
						&& seen.bottom <= host.activity.findViewById(R.id.btnFrame).getTop());
				AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) layer.getLayoutParams();
				float x = at.x + b.getLeft() + b.getWidth() / 2f, y = at.y + b.getTop() + b.getHeight() / 2f;
				View drag = (View) layer.getParent();
				drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
				drag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
				host.step("wait 0");
				return;
			}
		}
		throw new AssertionError("no building " + propId + " in the city");
	}

	private void assertShows(String text) {
		assertTrue(text + " not in " + host.texts(), host.texts().toString().contains(text));
	}

	@Test
	public void overviewGarrisonConstructionListAndBarracksRecruit() throws Exception {
		PlayerState s = toCity();
		host.step("click text:菜单");
		host.step("click text:总览");
		assertShows("兵力: 150");
		host.step("back");
		menuRow("驻守部队");
		assertShows("x100");
		assertShows("x50");
		host.step("back");
		host.step("click text:建造");
		clickLast("马厩");   // the military type, named by its first building
		assertShows("建筑列表");
		assertShows("兵营, LV1, 马厩, LV1");   // 兵营 (202: player level 3) is buildable at level 5: listed first
		host.step("back");
		host.step("back");
		host.step("click text:兵营");
		host.step("click text:山贼弓手");
		host.step("click moneyTrainingBtn");
		assertShows("恭喜你招募了1名山贼弓手");
		assertShows("山贼弓手 × 1"); // the result names the unit
		assertEquals(990, s.gold);
		host.step("back");
		host.step("back");
		assertShows("\uFFFC151"); // the troops, after their icon
		assertShows("\uFFFC990"); // the gold the reply left
		menuRow("驻守部队");
		assertShows("x51"); // the recruit in its kind's row, as the total
	}

	@Test
	public void cityBuildingsOpenBarracksBuildingListTavernAndGraveRevives() throws Exception {
		PlayerState s = toCity();
		// the castle's background fills the start's screen from its top (no dark band above it)
		assertTrue(((AbsoluteLayout.LayoutParams) host.activity.findViewById(R.id.bg).getLayoutParams()).y <= 0);
		tapBuilding(101);
		assertShows("招募所");
		host.step("back");
		tapBuilding(201);
		assertShows("建筑列表");
		assertShows("伐木场");
		host.step("back");
		tapBuilding(5601);
		assertShows("酒馆, 招募将领");
		host.step("back");
		tapBuilding(601);
		assertShows("英魂墓地");
		assertShows("张飞, LV:1, 复活费用:10");
		host.step("click text:复活英魂 元宝 10");
		host.step("click text:确定");
		assertEquals(40, s.rmb);
		assertShows("英魂已复活");   // the reply's message, over the grave as the reply left it
		assertShows("元宝 40");
		assertShows("目前没有战死的士兵英魂");
		assertShows("神力恢复中");
		assertTrue(GameState.playerData.getFief() != null); // the reply's player keeps the home fief
	}

	@Test
	public void troopSetupPicksThreeHeroesAndACountAndSaves() throws Exception {
		PlayerState s = toCity();
		host.step("click text:菜单");
		host.step("click text:兵营"); // a recruit of a kind the fief had none of
		host.step("click text:黄巾骑兵");
		host.step("click moneyTrainingBtn");
		host.step("back");
		host.step("back");
		menuRow("部队设置");
		assertShows("您还可以配置3名士兵参加战斗");
		ViewGroup rows = (ViewGroup) host.activity.findViewById(R.id.troopList);
		assertEquals(3, rows.getChildCount()); // its row at once, bound from its troop_cost.csv row
		assertEquals("100", String.valueOf(((TextView) rows.getChildAt(2).findViewById(R.id.leftCnt)).getText()));
		host.step("wait 61000"); // the heartbeat's sync comes while the page is open
		String[] heroes = { "关羽", "张飞", "赵云" };
		for (int slot = 0; slot < 3; slot++) {
			tapHeroSlot(slot);
			assertShows("选择出战将领");
			clickLast(heroes[slot]);
			host.step("back");
			assertTrue(host.activity.findViewById(new int[] { R.id.icon1, R.id.icon2, R.id.icon3 }[slot]).isShown()); // the pick in its slot
		}
		// 2 of the first troop kind (步兵, 100 in the fief)
		host.step("click selCnt");
		EditText count = (EditText) last(host.windows().get(host.windows().size() - 1), "0", null);
		count.setText("2");
		host.step("click text:确定");
		assertShows("您还可以配置1名士兵参加战斗");
		host.step("click text:保存配置");
		assertShows("配置成功");
		host.step("click text:确定");
		// the stand-in holds the heroes in slot order and the counts, and so does the fief at once
		Object gz = field(s, "gz");
		assertEquals("[1, 2, 3]", String.valueOf(StartHost.<Object>field(gz, "troopHeroes")));
		assertEquals("{1=2, 2=0, 3=0}", String.valueOf(StartHost.<Object>field(gz, "troopCounts")));
		List slots = GameState.fiefStatus.getHeroSlots();
		assertEquals(3, slots.size());
		assertEquals(3L, ((HeroSlot) slots.get(2)).getHero().getId().longValue());
		TroopCount first = (TroopCount) GameState.fiefStatus.getTroopCounts().get(0);
		assertEquals(1, first.getTroopId());
		assertEquals(2, first.getCount());
		menuRow("部队设置"); // reopened: the saved setup shows
		assertShows("您还可以配置1名士兵参加战斗");
		assertTrue(host.activity.findViewById(R.id.icon3).isShown());
		host.step("click selCnt"); // an edit left unsaved is not the saved setup
		((EditText) last(host.windows().get(host.windows().size() - 1), "2", null)).setText("0");
		host.step("click text:确定");
		assertShows("您还可以配置3名士兵参加战斗");
		host.step("back");
		menuRow("部队设置");
		assertShows("您还可以配置1名士兵参加战斗");
	}
}
