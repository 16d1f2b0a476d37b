// Stand-in for the UC channel SDK (cn.uc.gamesdk, not on Maven Central). Sign-in gives a local
// account: a channel user id made once on this device and kept in its preferences. Pay answers
// unpaid (PAY_USER_EXIT): no currency is ever granted. The exit screen asks the player.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class UCGameSDK {
    private static final UCGameSDK instance = new UCGameSDK();
    private String sid;
    private UCCallbackListener<String> logoutListener;

    private UCGameSDK() {
    }

    public static UCGameSDK defaultSDK() {
        return instance;
    }

    public void initSDK(Context context, UCCallbackListener<String> listener) {
        listener.callback(UCGameSDKStatusCode.SUCCESS, "init");
    }

    public void setLogoutNotifyListener(UCCallbackListener<String> listener) {
        logoutListener = listener;
    }

    /** Signs in the device's local account and answers its channel user id. */
    public void login(Context context, UCCallbackListener<String> listener) {
        SharedPreferences sp = context.getSharedPreferences("ucgamesdk", Context.MODE_PRIVATE);
        String user = sp.getString("user", null);
        if (user == null) {
            user = "uc" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            sp.edit().putString("user", user).commit();
        }
        sid = user;
        listener.callback(UCGameSDKStatusCode.SUCCESS, user);
    }

    /** The signed-in channel user id, null before sign-in. */
    public String getSid() {
        return sid;
    }

    public void logout() {
        sid = null;
        if (logoutListener != null)
            logoutListener.callback(UCGameSDKStatusCode.NO_LOGIN, null);
    }

    /** There is no payment channel here: every payment ends unpaid. */
    public void pay(Context context, float amount, UCCallbackListener<String> listener) {
        listener.callback(UCGameSDKStatusCode.PAY_USER_EXIT, null);
    }

    public void exitSDK(Activity activity, final UCCallbackListener<String> listener) {
        new AlertDialog.Builder(activity).setMessage("退出游戏?")
                .setPositiveButton("退出", (d, w) -> listener.callback(UCGameSDKStatusCode.SDK_EXIT, null))
                .setNegativeButton("继续游戏",
                        (d, w) -> listener.callback(UCGameSDKStatusCode.SDK_EXIT_CONTINUE, null))
                .show();
    }
}
