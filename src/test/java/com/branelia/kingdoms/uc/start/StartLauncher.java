package com.branelia.kingdoms.uc.start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start (README): mvn -q test -Dtest=StartLauncher [-Dsteps=FILE] [-Dserver=down]
 * [-Dout=DIR] [-Dplayer=returning [-Dguild=leader]] [-Dkeepgoing]. Not a test (its name keeps it out of the default run): it starts the
 * game-server stand-in, runs MainActivity through its start, then each line of the steps file
 * ("#" comments), with a PNG and the screen's texts after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartLauncher {
	@Test
	public void start() throws Exception {
		StartHost host = new StartHost(new File(System.getProperty("out", "target/start")));
		host.welcome = true;
		host.startServer("down".equals(System.getProperty("server")));
		if ("returning".equals(System.getProperty("player"))) {
			Object state = host.returningPlayer(5);
			StartHost.playedBefore(state);
			if ("leader".equals(System.getProperty("guild")))
				StartHost.guildLeader(state);
		}
		try {
			host.launch();
			host.report("start");
			String steps = System.getProperty("steps");
			if (steps != null && steps.length() > 0) {
				for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
					if (line.trim().isEmpty() || line.trim().startsWith("#"))
						continue;
					try {
						host.step(line);
						host.report(line.trim());
					} catch (RuntimeException e) {
						if (System.getProperty("keepgoing") == null)
							throw e;
						e.printStackTrace(System.out);
					}
				}
			}
		} finally {
			host.stop();
		}
	}
}
