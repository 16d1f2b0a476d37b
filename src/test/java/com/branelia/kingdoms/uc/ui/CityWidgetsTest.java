/*
 * Drives three city widgets on a bare Robolectric Activity, with AppContext's controller replaced
 * by a dynamic proxy. DragLayout gets hand-built touches and records its callbacks in a list.
 * MessagePanel's notice count lands in the one TextView the proxy hands out. MapView's text is
 * read from its first child after moveTo and init.
 */
package com.branelia.kingdoms.uc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.protocol.NoticeProto;
import com.branelia.kingdoms.uc.ui.guild.MessagePanel;
import com.branelia.kingdoms.uc.ui.map.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityWidgetsTest {
    private Activity activity;
    private TextView count;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        count = new TextView(activity);
        // getContext gives the activity and findViewById gives the shared count view for any id;
        // every other controller call returns null.
        AppContext.setController((GameController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { GameController.class }, (proxy, m, a) -> {
                    if (m.getName().equals("getContext")) return activity;
                    if (m.getName().equals("findViewById")) return count;
                    return null;
                }));
    }

    /**
     * Only x varies: the down time is 0, the event time is now, y is fixed at 10 and the meta
     * state is 0.
     */
    private static MotionEvent touch(int action, float x) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
    }

    @Test
    public void theCastleTellsATapFromADrag() {
        final List<String> seen = new ArrayList<String>();
        DragLayout layout = new DragLayout(activity, null);
        layout.setOnClick(() -> seen.add("click"));
        layout.setOnMove(dx -> seen.add("move " + dx));
        layout.setOnTouchDown((x, y) -> seen.add("down " + x));
        layout.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        layout.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 103));
        // A 3-pixel move then up counts as a tap: the down is reported, then the click, and no
        // move.
        layout.onTouchEvent(touch(MotionEvent.ACTION_UP, 103));
        assertEquals(Arrays.asList("down 100.0", "click"), seen);
        seen.clear();
        layout.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        layout.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 80));
        layout.onTouchEvent(touch(MotionEvent.ACTION_UP, 80));
        // Dragged from 100 to 80, the move reports dx = 80 − 100 = −20.0 and no click follows, so
        // the tap limit lies above 3 and at most 20 pixels.
        assertEquals(Arrays.asList("down 100.0", "move -20.0"), seen);
    }

    @Test
    public void theNoticeButtonCountsWaitingMessagesAndHidesWithNone() {
        MessagePanel panel = new MessagePanel();
        panel.setMessages(Arrays.asList(new NoticeProto(), new NoticeProto()));
        // Two notices show as "2" on the count view and make it visible.
        assertEquals("2", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
        // A null list counts as none and hides the count view.
        panel.setMessages(null);
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void theMapMarksTheTileItMovedToOnlyWhenAsked() {
        MapView map = new MapView(activity);
        // With the third argument true, the text ends in ◆; with false, no ◆ appears.
        map.moveTo(12345, true, true);
        assertTrue(text(map).endsWith("◆"));
        map.moveTo(12345, true, false);
        assertFalse(text(map).contains("◆"));
        map.init();
        // init sets the prompt asking the player to choose a fief position.
        assertTrue(text(map).startsWith("请选择领地位置"));
    }

    private static String text(MapView map) {
        return ((TextView) map.getChildAt(0)).getText().toString();
    }
}
