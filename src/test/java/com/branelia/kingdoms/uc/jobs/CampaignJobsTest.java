package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The city's 副本: a dungeon of the list, its next stage, set off with the home fief's troops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class CampaignJobsTest {
	private StartHost host;

	@Before
	public void setUp() {
		host = new StartHost(new File("target/campaign-jobs"));
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
	}

	/**
	 * 副本 > a dungeon: its first stage (20 bandits) with the player's general (选将: another) and the fief's troops;
	 * all 100 infantry (the row's dialog, a heartbeat while it is open) set off, the combat field plays the fight and the result page shows the clear
	 * (three stars, the stand-in's rule) and its gold.
	 */
	@Test
	public void dungeonRowSetsOffAndClearsTheStage() throws Exception {
		PlayerState s = (PlayerState) host.toCity();
		host.step("click text:副本");
		host.step("click text:山贼步兵");
		host.report("setoff");
		assertTrue(host.texts().contains("关羽"));
		assertTrue(host.texts().contains("100兵力出征,已选择0"));
		assertTrue(host.activity.findViewById(R.id.staminaLayout).getWidth() > 0); // the general's texts take room
		// the general's slot emptied, 选将 lists the player's three, 张飞 takes the slot
		host.step("click change");
		host.step("click text:选将");
		assertTrue(host.texts().contains("将领:3"));
		host.step("click text:张飞");
		assertTrue(host.texts().contains("Lv10"));
		host.step("click text:0");
		host.step("wait 61000"); // the heartbeat refreshes the page under the row's dialog
		host.step("click text:全部出征");
		assertTrue(host.texts().contains("100兵力出征,已选择100"));
		host.step("click text:出征");
		assertTrue(((android.view.View) host.activity.findViewById(R.id.skip).getParent().getParent().getParent()).getBackground() != null); // the field covers the page below
		// its counters are digit images: round 1, the sides' 100 and 20 after their icon
		assertEquals("\uFFFC", ((android.widget.TextView) host.activity.findViewById(R.id.roundNum)).getText().toString());
		assertTrue(host.texts().toString(), host.texts().contains("\uFFFC\uFFFC\uFFFC\uFFFC") && host.texts().contains("\uFFFC\uFFFC\uFFFC"));
		// the field shows the fight on the looper's clock: a tap on the general's grid opens its panel (HeroDetailPanel)
		host.step("tap 38 146");
		assertTrue(host.texts().toString(), host.texts().contains("LV10") && host.texts().contains("步兵 ×100"));
		host.step("click text:步兵 ×100"); // the troop's row: where the general's strength comes from
		assertTrue(host.texts().contains("来源")); // 来源 and the panel lie over the field as the fight ends
		host.step("wait 10000");
		host.report("cleared");
		// the field has played the fight; its end shows the result
		assertTrue(host.texts().contains("战斗结果"));
		assertTrue(host.texts().toString(), host.texts().toString().contains("第1关通关 3星 金币+150"));
		assertArrayEquals(new int[] { 1, 3, 1, 0 }, s.dungeons.get(1));
		// 检阅进攻方: the player's army, loaded for the player's id
		host.step("click text:检阅进攻方");
		assertTrue(host.texts().toString(), host.texts().contains("检阅军队"));
		assertTrue(host.texts().toString(), host.texts().contains("\uFFFC100")); // the troops sent
		host.step("click text:查看将领"); // the general sent, of the one the stage takes
		assertTrue(host.texts().toString(), host.texts().contains("LV10") && !host.texts().contains("LV60") && host.texts().contains("\uFFFC1/1"));
		host.step("back");
		// past the review: the stage's page, not the finished fight (it left with the pages over it)
		host.step("back");
		assertTrue(host.texts().toString(), host.texts().contains("100兵力出征,已选择100") && !host.texts().contains("跳过"));
		host.step("back");
		// 山贼弓手 holds 15 a stage (dungeon.csv): 16 infantry clear it
		host.step("click text:山贼弓手");
		((SeekBar) host.activity.findViewById(R.id.moveCnt)).setProgress(16);
		host.step("click text:出征");
		host.step("click text:跳过"); // the fight skipped to its end: its result at once
		assertTrue(host.texts().toString(), host.texts().toString().contains("第1关通关 1星"));
		host.step("back");
		host.step("back");
		// 山贼步兵 again: its own second stage holds twice the bandits, 查看敌军 reviews them
		host.step("click text:山贼步兵");
		host.step("click text:查看敌军");
		host.report("review");
		assertTrue(host.texts().contains("固定出场敌军"));
		assertTrue(host.texts().contains("\uFFFC × 40")); // the troops, after their icon
	}

	/** Ten infantry (dragged on the row's bar) against the stage's twenty: defeated, nothing cleared. */
	@Test
	public void tooFewTroopsLoseTheStage() throws Exception {
		PlayerState s = (PlayerState) host.toCity();
		host.step("click text:副本");
		host.step("click text:山贼步兵");
		((SeekBar) host.activity.findViewById(R.id.moveCnt)).setProgress(10);
		host.step("click text:出征");
		host.report("defeated");
		assertTrue(host.texts().toString(), host.texts().contains("出征失败"));
		assertEquals(0, s.dungeons.get(1)[2]);
	}
}
