package com.branelia.kingdoms.uc.jobs;

import com.branelia.kingdoms.uc.start.StartHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuildExploreTest {
	private StartHost host;
	@Before public void setUp() { host = new StartHost(new File("target/guild-explore")); }
	@After public void tearDown() throws Exception { host.stop(); }

	@Test public void explore() throws Exception {
		host.startServer(false);
		Object state = host.returningPlayer(5);
		state.getClass().getField("countryId").setInt(state, 1);
		state.getClass().getField("gold").setLong(state, 100000);
		if (Boolean.getBoolean("member")) {
			java.lang.reflect.Field f = state.getClass().getDeclaredField("gz");
			f.setAccessible(true);
			Object gz = f.get(state);
			java.lang.reflect.Field gid = gz.getClass().getDeclaredField("guildId");
			gid.setAccessible(true);
			gid.setInt(gz, 1);
			java.lang.reflect.Field gs = gz.getClass().getDeclaredField("guilds");
			gs.setAccessible(true);
			Object g = ((java.util.Map<?, ?>) gs.get(gz)).get(1);
			java.lang.reflect.Field mem = g.getClass().getDeclaredField("members");
			mem.setAccessible(true);
			((java.util.Set<Integer>) mem.get(g)).add(42);
			if (Boolean.getBoolean("leader")) {
				java.lang.reflect.Field l = g.getClass().getDeclaredField("leaderId");
				l.setAccessible(true);
				l.setInt(g, 42);
			}
		}
		host.launch();
		host.step("click guideWindow");
		List<String> steps = Files.readAllLines(new File(System.getProperty("steps")).toPath());
		int n = 0;
		for (String s : steps) {
			if (s.trim().isEmpty() || s.startsWith("#")) continue;
			try {
				host.step(s);
			} catch (Throwable t) {
				System.out.println("!! " + s + ": " + t);
				t.printStackTrace(System.out);
			}
			host.report(s);
		}
	}
}
