/*
 * Robolectric tests for a titled page, the hero-skill and loading dialogs and a failing background
 * task, run against a dynamic-proxy GameController installed in AppContext. The proxy logs each
 * call as "name [args]" in calls. It answers the methods pages need from a plain Activity whose
 * content is the FrameLayout window, so opened pages form a real view tree. Tests check the logged
 * calls and the views in window or in the latest dialog.
 */
package com.branelia.kingdoms.uc.ui.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.dialog.HeroSkillDialog;
import com.branelia.kingdoms.uc.ui.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageBasesTest {
    private Activity activity;
    private FrameLayout window;
    /** The controller calls, as "name arg...". */
    private final List<String> calls = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        window = new FrameLayout(activity);
        activity.setContentView(window);
        // MainActivity is the controller in the game; here only what pages and tasks call.
        AppContext.setController((GameController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { GameController.class }, (proxy, m, a) -> {
                    // Proxy passes null for a call without arguments, so that call logs as a bare
                    // name such as refreshChat; otherwise Arrays.toString adds a bracketed list,
                    // as in pushPage [page].
                    calls.add(m.getName() + (a == null ? "" : " " + java.util.Arrays.toString(a)));
                    switch (m.getName()) {
                    case "getContext": case "getActivity": return activity;
                    case "getResources": return activity.getResources();
                    case "inflate": return LayoutInflater.from(activity).inflate((Integer) a[0], null);
                    // addContentView and removeContentView work on window, so a page that is
                    // opened or closed shows up in its child count.
                    case "addContentView": window.addView((View) a[0]); return null;
                    case "removeContentView": window.removeView((View) a[0]); return null;
                    // Posted work goes to the main looper, which the task test runs by idling it.
                    case "post": return new Handler(Looper.getMainLooper()).post((Runnable) a[0]);
                    case "findResourceId":
                        return activity.getResources().getIdentifier((String) a[0], (String) a[1], activity.getPackageName());
                    case "getDrawableById": return activity.getDrawable((Integer) a[0]);
                    default: return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                    }
                }));
        // Emptied after the proxy is in place, so calls holds only what the test triggers; the
        // task test reads calls.get(0) as the task's first call.
        calls.clear();
    }

    @Test
    public void titledPageOpensOnThePageStackWithItsTitleAndSubtitleAndBackClosesIt() {
        TitledPage page = new TitledPage();
        page.setContent("家族公告", "今晚八点攻城");
        // Arrays.toString renders the page through its toString, so this matches a pushPage logged
        // with this page.
        assertTrue(calls.contains("pushPage [" + page + "]"));
        List<String> shown = texts(window);
        assertTrue(shown.contains("家族公告"));
        assertTrue(shown.contains("今晚八点攻城"));

        page.onClose();
        // Closing removes the page's view, and setUp gave a fresh window, so nothing else was in
        // it.
        assertEquals(0, window.getChildCount());
    }

    @Test
    public void heroSkillDialogShowsTheEffectTextAndItsCloseButtonDismissesIt() {
        new HeroSkillDialog(new Skill(), "攻击+10%").show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View frame = dialog.getWindow().getDecorView();
        assertEquals("攻击+10%", ((TextView) frame.findViewById(R.id.effectDesc)).getText().toString());
        assertEquals(View.GONE, frame.findViewById(R.id.notice).getVisibility());
        // The first Button in depth-first order is taken as the close button.
        Button close = find(frame, Button.class);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theLoadingBoxCutsALongMessageToFifteenCharactersAndDots() {
        LoadingDialog box = new LoadingDialog();
        box.setMessage("正在连接服务器并读取家族成员列表中");
        TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text);
        // The 17-character message keeps its first 15 characters, ending at 列, followed by four
        // dots.
        assertEquals("正在连接服务器并读取家族成员列....", text.getText().toString());
    }

    @Test
    public void aFailedTaskShowsItsFailTextOverTheGameExceptionMessage() throws Exception {
        // A one-element array lets the anonymous task set the flag, because captured locals must
        // be effectively final.
        final boolean[] succeeded = { false };
        new BackgroundTask() {
            protected String getLoadingText() {
                return "加载中";
            }

            protected String getFailMsg() {
                return "加载失败";
            }

            protected void work() throws GameException {
                throw new GameException(3, "服务器忙");
            }

            protected void onSuccess() {
                succeeded[0] = true;
            }
        }.start();
        // Waits up to 200 rounds of 10 ms, about two seconds. Each sleep gives the task's thread
        // time, and each idle runs what it posted to the main looper. A logged refreshChat ends
        // the wait early.
        for (int i = 0; i < 200 && !calls.contains("refreshChat"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("sendChatMessage [加载中]", calls.get(0));
        // showDialog gets the fail text, then the GameException's message, then null.
        assertTrue(calls.contains("showDialog [加载失败, 服务器忙, null]"));
        assertFalse(succeeded[0]);
    }

    /**
     * Depth-first search: the view itself, then each child in index order; null when no view is of
     * that type.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v))
            return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        if (v instanceof TextView)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
