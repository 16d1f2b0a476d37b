package com.branelia.kingdoms.uc.engine;

import com.branelia.kingdoms.uc.model.Mission;

/**
 * The running world: the last sync of the player's state and whether the game is in front. It is
 * paused while the activity is away; HeartbeatTask syncs only while it runs.
 */
public final class WorldView {
	private Mission mission;
	private boolean running;

	public WorldView(Mission mission) {
		this.mission = mission;
	}

	public synchronized void pause() {
		running = false;
	}

	public synchronized void resume() {
		running = true;
	}

	public synchronized boolean isRunning() {
		return running;
	}

	public synchronized Mission getMission() {
		return mission;
	}

	public synchronized void update(Mission mission) {
		this.mission = mission;
	}
}
