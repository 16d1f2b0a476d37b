package com.branelia.kingdoms.uc.start;

import com.branelia.kingdoms.uc.protocol.BattleData;
import com.branelia.kingdoms.uc.protocol.CityInfoData;
import com.branelia.kingdoms.uc.protocol.KillOrder;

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
 * [-Dout=DIR] [-Dplayer=returning [-Dguild=leader] [-Dnotices]] [-Dkeepgoing]. Not a test (its name keeps it out of the default run): it starts the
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
		Object state = null;
		if ("returning".equals(System.getProperty("player"))) {
			state = host.returningPlayer(5);
			StartHost.playedBefore(state);
			if ("leader".equals(System.getProperty("guild")))
				StartHost.guildLeader(state);
		}
		try {
			host.clockFollowsWaits = true;
			host.launch();
			if (state != null && System.getProperty("notices") != null)
				worldActs((com.branelia.kingdoms.server.PlayerState) state);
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

	/** -Dnotices: others act on the player once in: 10101 puts a kill order on it, 10102 attacks it (the battle ends 90 s in), its food falls into debt (troops desert); a guild leader gets a request to join, one without a guild guild 2's invitation. */
	private static void worldActs(com.branelia.kingdoms.server.PlayerState s) throws Exception {
		Object gz = StartHost.field(s, "gz");
		StartHost.<java.util.Map<KillOrder, String>>field(gz, "killOrders").put(new KillOrder().setTargetId(s.userId).setPublisherId(10101), "血债血偿");
		final BattleData attack = new BattleData();
		StartHost.<java.util.Map<Integer, BattleData>>field(gz, "battles").put(21, attack.setBattleId(21).setDetailId(21)
				.setAttackerId(10102).setDefenderId(s.userId).setTileId(77).setFiefId(1L).setType(1).setState(2)
				.setStateTime((int) (System.currentTimeMillis() / 1000) + 600).setPlace(new CityInfoData().setId(77).setName("黑风寨")));
		s.food = -1000; // still in debt after the daily reward's 500
		final Object guild = StartHost.<java.util.Map<Integer, ?>>field(gz, "guilds").get(1);
		if (StartHost.<Integer>field(gz, "guildId") == 0) { // a player without a guild: guild 2's leader invites it
			Object invitedBy = StartHost.<java.util.Map<Integer, ?>>field(gz, "guilds").get(2);
			StartHost.<java.util.Collection<Integer>>field(invitedBy, "invites").add(s.userId);
			StartHost.<java.util.Map<Integer, Integer>>field(invitedBy, "invited").put(s.userId, (int) (System.currentTimeMillis() / 1000));
		}
		if (s.userId == StartHost.<Integer>field(guild, "leaderId")) // -Dguild=leader: 10106 asks to join 90 s in (after the guild's first load)
			new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
				public void run() {
					try {
						StartHost.<java.util.Collection<Integer>>field(guild, "invites").add(10106);
						java.lang.reflect.Field version = guild.getClass().getDeclaredField("version");
						version.setAccessible(true);
						version.setInt(guild, version.getInt(guild) + 1);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}, 90000);
		// the attack ends (settled) after the first heartbeat has told of it
		new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				attack.setState(4);
			}
		}, 90000);
	}
}
