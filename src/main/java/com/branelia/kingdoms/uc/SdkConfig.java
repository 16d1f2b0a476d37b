package com.branelia.kingdoms.uc;

/**
 * Whether the channel SDK signs the player in (system property sdk.enabled, on unless "false").
 * When it is off the stored account or a guest login is used.
 */
public final class SdkConfig {
	public static boolean enabled = !"false".equals(System.getProperty("sdk.enabled"));

	private SdkConfig() {
	}
}
