package com.branelia.kingdoms.uc.sound;

import android.media.MediaPlayer;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * The background music (one looping R.raw track at a time) and the battle sounds named by file
 * ("buff.ogg" is R.raw.buff), which SoundPlayer plays.
 */
public final class SoundManager {
	private static final SoundManager instance = new SoundManager();
	private MediaPlayer music;

	public static SoundManager getInstance() {
		return instance;
	}

	public synchronized void playMusic(int rawId) {
		stopMusic();
		music = MediaPlayer.create(AppContext.getInstance().getContext(), rawId);
		if (music != null) {
			music.setLooping(true);
			music.start();
		}
	}

	public synchronized void stopMusic() {
		if (music != null) {
			music.release();
			music = null;
		}
	}

	public synchronized void pause() {
		if (music != null && music.isPlaying())
			music.pause();
	}

	/** Makes a battle sound ready, so its first play is not late. */
	public void load(String fileName) {
		int id = rawId(fileName);
		if (id > 0)
			SoundPlayer.load(id);
	}

	public void play(String fileName) {
		int id = rawId(fileName);
		if (id > 0)
			SoundPlayer.play(id);
	}

	private static int rawId(String fileName) {
		int dot = fileName.lastIndexOf('.');
		return AppContext.getInstance().findResourceId(dot < 0 ? fileName : fileName.substring(0, dot), "raw");
	}
}
