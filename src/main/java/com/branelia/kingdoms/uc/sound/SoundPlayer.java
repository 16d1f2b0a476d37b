/*
 * Plays short effects through one static SoundPool that init creates once. load gives each raw
 * resource a pool sound id only once. play plays a cached id, or starts the load and leaves it
 * pending for the load-complete listener to play. All shared state is guarded by the class lock.
 */
package com.branelia.kingdoms.uc.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.branelia.kingdoms.uc.app.AppContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plays the short sound effects (R.raw) through a SoundPool. A sound not loaded before its first
 * play is loaded then and plays once loaded.
 */
public final class SoundPlayer {
	private static SoundPool pool;
	/**
	 * Maps a raw id to its pool sound id; the entry is added when loading starts, not when it
	 * completes.
	 */
	private static final Map<Integer, Integer> loaded = new HashMap<Integer, Integer>();
	private static final Set<Integer> pending = new HashSet<Integer>();

	private SoundPlayer() {
	}

	public static synchronized void init() {
		if (pool != null)
			return;
		pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME).build()).build();
		pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			public void onLoadComplete(SoundPool p, int soundId, int status) {
				synchronized (SoundPlayer.class) {
					// A pending sound plays once after a successful load; remove keeps it from
					// playing twice.
					if (status == 0 && pending.remove(soundId))
						p.play(soundId, 1f, 1f, 1, 0, 1f);
				}
			}
		});
	}

	public static synchronized void play(int rawId) {
		Integer soundId = loaded.get(rawId);
		if (soundId == null)
			pending.add(load(rawId));
		else
			pool.play(soundId, 1f, 1f, 1, 0, 1f);
	}

	static synchronized int load(int rawId) {
		init();
		Integer soundId = loaded.get(rawId);
		if (soundId == null) {
			soundId = pool.load(AppContext.getInstance().getContext(), rawId, 1);
			loaded.put(rawId, soundId);
		}
		return soundId;
	}
}
