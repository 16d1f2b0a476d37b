/*
 * Checks dialog rules under Robolectric with a proxied GameController. getContext returns a bare
 * activity, and getPayListener returns a listener that stores its status code in payAnswer. Other
 * methods return false, 0 or null by return type. The shared callback count tallies its runs in
 * runs[0]. Each test shows a dialog and clicks a Button found by its text in the latest dialog's
 * view tree. It then checks the run count, whether the dialog still shows, or the value handed on.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDKStatusCode;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.task.ActionCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {
    /**
     * One-element arrays, so the anonymous callback and the lambda can change them while the
     * fields stay final.
     */
    private final int[] runs = new int[1];
    private final int[] payAnswer = { 1 };
    private final ActionCallback count = new ActionCallback() {
        public void onAction() {
            runs[0]++;
        }
    };

    @Before
    public void setUp() {
        final Activity activity = Robolectric.setupActivity(Activity.class);
        // Methods returning boolean or int get false or 0, since a proxy returning null for a
        // primitive return type throws NullPointerException.
        AppContext.setController((GameController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { GameController.class }, (proxy, m, a) -> m.getName().equals("getContext") ? activity
                        : m.getName().equals("getPayListener")
                                ? (UCCallbackListener<String>) (code, data) -> payAnswer[0] = code
                        : m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null));
    }

    @Test
    public void aConfirmDialogRunsItsCallbackOnOkOnly() {
        // The cancel button, 取  消, closes the dialog without running the callback.
        new ConfirmDialog("", false, "确定使用?", "确  定", count, "", null, "取  消", true).show();
        click("取  消");
        assertEquals(0, runs[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // This shorter form labels its button 确定, without the spaces, and the click runs the
        // callback once.
        new ConfirmDialog().show("", "确定使用?", 0, "", count, true);
        click("确定");
        assertEquals(1, runs[0]);
    }

    @Test
    public void aRechargeGoesToTheChannelPayAndIsAnsweredUnpaid() {
        new RechargeDialog().show();
        click("充值10元");
        // The listener receives PAY_USER_EXIT after 充值10元, and the dialog is closed.
        assertEquals(UCGameSDKStatusCode.PAY_USER_EXIT, payAnswer[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theNumberTypedInIsCappedByWhatRemainsAndTheBarsMaximum() {
        SeekBar bar = new SeekBar(AppContext.getInstance().getContext());
        bar.setMax(100);
        bar.setProgress(10);
        new NumberInputDialog().show(bar, 20, count);
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null)).setText("500");
        click("确定");
        // The bar is at 10 with 20 remaining and a maximum of 100. The typed 500 is cut to 10 + 20
        // = 30, which is within 100, and the callback runs once.
        assertEquals(30, bar.getProgress());
        assertEquals(1, runs[0]);
    }

    /** 安装 on an app for Android 7 on (file links may not leave it): the installer gets the update it can read. */
    @Test
    public void installHandsTheDownloadedUpdateToTheInstaller() throws Exception {
        Activity activity = (Activity) AppContext.getInstance().getContext();
        // A three-byte update.apk in the activity's external files directory is what 安装 hands on.
        java.nio.file.Files.write(new java.io.File(activity.getExternalFilesDir(null), "update.apk").toPath(), new byte[] { 1, 2, 3 });
        org.robolectric.util.ReflectionHelpers.callStaticMethod(android.os.StrictMode.class, "enableDeathOnFileUriExposure");
        new InstallDialog(null).show();
        click("安装");
        android.content.Intent sent = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // The intent's data opens through the content resolver and yields all 3 bytes written.
        assertEquals(3, activity.getContentResolver().openInputStream(sent.getData()).readAllBytes().length);
    }

    private static void click(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, text).performClick();
    }

    private static View find(View v, Class<?> type, String text) {
        // A match on text casts to Button, so a non-null text is only meaningful for Button
        // searches; EditText is looked up with null text.
        if (type.isInstance(v) && (text == null || text.equals(((Button) v).getText().toString())))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null)
                    return found;
            }
        // Depth-first, so the first match in child order wins.
        return null;
    }
}
