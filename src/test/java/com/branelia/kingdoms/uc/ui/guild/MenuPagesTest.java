/*
 * Walks menu pages with a proxied controller. Views added go into a FrameLayout set as the
 * activity's content, and file requests get an AssetStore over the activity. pushPage keeps each
 * page in pages and logs "page <class>", and any other call is logged with its arguments in calls.
 * One test loads the file index and hero tables, opens MenuPage, taps through the tavern to the
 * decomposition screen and checks its alert. The other closes IntroWindow and checks the seen
 * flag, enterGame and the emptied window.
 */
package com.branelia.kingdoms.uc.ui.guild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.app.FileIndex;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.HeroCommonConfig;
import com.branelia.kingdoms.uc.data.HeroQualityTable;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.storage.AssetStore;
import com.branelia.kingdoms.uc.ui.IntroWindow;
import com.branelia.kingdoms.uc.widget.BasePage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuPagesTest {
    private Activity activity;
    private FrameLayout window;
    private AssetStore store;
    /** The pages pushed, by class, and the other controller calls, as "name arg...". */
    private final List<String> calls = new ArrayList<String>();
    /**
     * Pages in push order; find checks the last one.
     */
    private final List<Object> pages = new ArrayList<Object>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        window = new FrameLayout(activity);
        activity.setContentView(window);
        store = new AssetStore(activity);
        AppContext.setController((GameController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { GameController.class }, (proxy, m, a) -> {
                    switch (m.getName()) {
                    case "getContext": case "getActivity": return activity;
                    case "getResources": return activity.getResources();
                    case "getFileCache": return store;
                    case "inflate": return LayoutInflater.from(activity).inflate((Integer) a[0], null);
                    case "addContentView": window.addView((View) a[0]); return null;
                    case "removeContentView": window.removeView((View) a[0]); return null;
                    case "pushPage":
                        pages.add(a[0]);
                        calls.add("page " + a[0].getClass().getSimpleName());
                        return null;
                    default:
                        // An alert with one string is logged as "alert [请选择要分解的将领]", the form
                        // Arrays.toString gives.
                        calls.add(m.getName() + (a == null ? "" : " " + java.util.Arrays.toString(a)));
                        // Primitive returns get false or 0, since a proxy returning null for them
                        // throws NullPointerException.
                        return m.getReturnType() == boolean.class ? false : m.getReturnType() == int.class ? 0 : null;
                    }
                }));
    }

    /** Taps row position of the page's list, as the list would. */
    private static void tapRow(BasePage page, int position) {
        // With no row to reuse, getView builds a fresh row, and its performClick runs the listener
        // the adapter set.
        page.adapter.getView(position, null, page.listView).performClick();
    }

    @Test
    public void theMenuOpensTheTavernWhoseRowsOpenRecruitmentAndDecomposition() throws Exception {
        // the decomposing screen reads the shipped hero tables and the player's hero limit
        // CsvCache takes its store once, from whichever test loads it first
        java.lang.reflect.Field shared = com.branelia.kingdoms.uc.data.CsvCache.class.getDeclaredField("fileStore");
        shared.setAccessible(true);
        // Setting the static field to this test's store replaces whatever store an earlier load
        // left there.
        shared.set(null, store);
        // The index is loaded from the same store before CacheManager is set up and the two hero
        // tables are loaded.
        FileIndex.load(store);
        CacheManager.init();
        (CacheManager.heroQualityTable = new HeroQualityTable()).load();
        (CacheManager.csCache = new HeroCommonConfig()).load();
        GameState.playerData = new Account();
        MenuPage menu = new MenuPage();
        menu.open();
        // Row 5 of the menu is the tavern, 酒馆.
        assertEquals("酒馆", menu.adapter.getItem(5));
        tapRow(menu, 5);
        // Tapping that row pushes TavernPanel, which must be the last page pushed.
        BasePage tavern = (BasePage) find("TavernPanel");
        assertEquals("招募将领", tavern.adapter.getItem(0));
        // Row 0 is 招募将领; row 2 pushes HeroDecomposeScreen, checked next.
        tapRow(tavern, 2);
        // with no hero picked, decomposing only asks for one
        ((BasePage) find("HeroDecomposeScreen")).bottomButton.performClick();
        assertTrue(calls.contains("alert [请选择要分解的将领]"));
    }

    /** The page last pushed. */
    private Object find(String page) {
        // Throws if no page was pushed, which also fails the test.
        Object last = pages.get(pages.size() - 1);
        assertEquals(page, last.getClass().getSimpleName());
        return last;
    }

    @Test
    public void closingTheIntroMarksItSeenAndEntersTheGame() {
        // Cleared first, so the later check shows the close itself set it.
        GameState.flags.introSeen = false;
        IntroWindow intro = new IntroWindow();
        intro.open();
        assertTrue(calls.contains("page IntroWindow"));
        intro.onClose();
        assertTrue(GameState.flags.introSeen);
        assertTrue(calls.contains("enterGame"));
        // No view is left in the window after the close.
        assertEquals(0, window.getChildCount());
    }
}
