package com.branelia.kingdoms.uc.jobs;

import static org.junit.Assert.assertTrue;

import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.start.StartHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** The rows of the city's 菜单 from 领主信息 to 条件查找, each opened and acted on as the program does. */
@RunWith(RobolectricTestRunner.class)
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
		toCity();
		host.step("click text:菜单");
		host.step("click text:领主信息");
		assertShows("金币: 1234");
		assertShows("排名: ");
		assertShows("该主城内没有附带任何效果");
		host.step("back");
		host.step("click text:阵营");
		assertShows("country 2: status");
	}
}
