package com.branelia.kingdoms.uc.activity;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDKStatusCode;

/** The channel payment's answer: paid reads the balance back; anything else is told. */
final class UcPayListener implements UCCallbackListener<String> {
	private final MainActivity activity;

	UcPayListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int code, String orderId) {
		if (code == UCGameSDKStatusCode.SUCCESS)
			new Thread(new ActivityResultTask(activity, 1000, Activity.RESULT_OK, null)).start();
		else
			activity.alert("充值未完成");
	}
}
