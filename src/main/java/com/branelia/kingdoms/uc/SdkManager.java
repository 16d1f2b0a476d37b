package com.branelia.kingdoms.uc;

import cn.uc.gamesdk.UCGameSDK;

/** The channel account signed in through the SDK. */
public final class SdkManager {
	private static final SdkManager instance = new SdkManager();

	private SdkManager() {
	}

	public static SdkManager getInstance() {
		return instance;
	}

	/** The channel user id, or "" before sign-in (the login then falls back to a guest). */
	public String getAccount() {
		String sid = UCGameSDK.defaultSDK().getSid();
		return sid == null ? "" : sid;
	}
}
