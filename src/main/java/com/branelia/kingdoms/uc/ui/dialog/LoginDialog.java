package com.branelia.kingdoms.uc.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.branelia.kingdoms.uc.UcSdkHelper;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * Signs in on the chosen server through the channel (UcSdkHelper.login, whose listener runs the
 * game login); cancelling hands back to the server list's callback.
 */
public final class LoginDialog {

	public void open(Context context, String account, final ActionCallback onCancel) {
		new AlertDialog.Builder(context).setTitle("登录")
				.setMessage(TextUtil2.isEmpty(account) ? "请登录渠道账号" : "账号：" + account)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						UcSdkHelper.login();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						if (onCancel != null)
							onCancel.onAction();
					}
				}).show();
	}
}
