package com.branelia.kingdoms.uc;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCGameSDKStatusCode;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.stats.StatsReport;

/**
 * The calls into the UC channel SDK: init (with the login and logout listeners), sign-in (its
 * listener starts the game login), the exit screen, and pay (its answers go to the controller's
 * pay listener). A failed init turns the channel off (SdkConfig.enabled).
 */
public final class UcSdkHelper {
	private static UCCallbackListener loginListener;

	private UcSdkHelper() {
	}

	public static void init(Activity activity, UCCallbackListener login, UCCallbackListener logout) {
		loginListener = login;
		UCGameSDK.defaultSDK().setLogoutNotifyListener(logout);
		UCGameSDK.defaultSDK().initSDK(activity, new UCCallbackListener<String>() {
			public void callback(int code, String msg) {
				if (code != UCGameSDKStatusCode.SUCCESS)
					SdkConfig.enabled = false;
			}
		});
	}

	/** Signs in through the channel when it is enabled; else the login runs at once. */
	@SuppressWarnings("unchecked")
	public static void login() {
		if (SdkConfig.enabled)
			UCGameSDK.defaultSDK().login(AppContext.getInstance().getContext(), loginListener);
		else
			loginListener.callback(UCGameSDKStatusCode.SUCCESS, "");
	}

	@SuppressWarnings("unchecked")
	public static void pay(float amount) {
		UCGameSDK.defaultSDK().pay(AppContext.getInstance().getContext(), amount,
				AppContext.getInstance().getPayListener());
	}

	public static void onEnterGame() {
		new StatsReport().send("enter game " + SdkManager.getInstance().getAccount());
	}

	@SuppressWarnings("unchecked")
	public static void exit(Activity activity, UCCallbackListener listener) {
		UCGameSDK.defaultSDK().exitSDK(activity, listener);
	}

	public static void destroy(Activity activity) {
		UCGameSDK.defaultSDK().setLogoutNotifyListener(null);
	}
}
