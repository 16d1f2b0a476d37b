/*
 * Runs CacheManager.init and then initAllCaches on the tables packaged as assets under
 * Robolectric, checking one value from each table loaded. A dynamic Proxy implements
 * GameController, answering context, resources, string lookups, the file store and the screen, and
 * returning null for every other call.
 */
package com.branelia.kingdoms.uc.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.app.FileIndex;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.storage.AssetStore;
import com.branelia.kingdoms.uc.ui.StartScreen;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start-up loads of every table, on the tables the build ships. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Test
    public void initAndInitAllCachesLoadTheShippedTables() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final AssetStore store = new AssetStore(context);
        // StartScreen is built over a root holding a contentWindow frame, and getScreen hands it
        // to the caches.
        FrameLayout root = new FrameLayout(context);
        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.contentWindow);
        root.addView(content);
        final StartScreen screen = new StartScreen(root);
        AppContext.setController((GameController) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] { GameController.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return context;
                        case "getResources": return context.getResources();
                        case "getStringById": return context.getString((Integer) args[0]);
                        case "getFileCache": return store;
                        case "getScreen": return screen;
                        // Any other controller call gets null, so a table needing more of the
                        // controller fails here.
                        default: return null;
                    }
                }));
        // Both must be set before init, since the tables read their files through this store and
        // index.
        CsvCache.fileStore = store;
        FileIndex.load(store);

        // init loads the client config and tips first; the remaining tables wait for
        // initAllCaches.
        CacheManager.init();
        assertEquals(3, CacheManager.clientConfigTable.getInt(1514, 5));
        assertTrue(CacheManager.tipTable.loadSegment(CacheManager.tipTable.getRandomId()).length() > 0);

        CacheManager.initAllCaches();
        assertEquals("山贼", CacheManager.npcUserTable.getNpc(1).getName());
        assertEquals("请先登录", CacheManager.uiTextTable.getText(262));
        assertEquals(3, CacheManager.dungeonTable.getAll().size());
        // the hero settings' appended columns, the lowest inheritable hero type, the recruit cards
        assertEquals(50, CacheManager.csCache.getIdentifyCost());
        assertEquals(30, CacheManager.csCache.getDecomposeLevel());
        assertEquals("名将", CacheManager.heroTypeTable.getInheritTitle());
        assertEquals("高级招募", CacheManager.guildEffectCache.findEffect(1001, 2).getName());
        assertEquals(2, CacheManager.activityTypeTable.getAll().size());
    }
}
