/*
 * Loads CSV tables from the packaged assets through CsvCache and checks segmented lookups, keyed
 * list lookups and the failures for a corrupt segment, a missing segment and an unindexed table.
 * setUp points CsvCache.fileStore and FileIndex at an AssetStore each test and installs a Proxy
 * controller. Most tests load ClientConfigTable first because its first segment sets
 * AppContext.aesKey, which the other segments need.
 */
package com.branelia.kingdoms.uc.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.app.FileIndex;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.storage.AssetStore;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tables as the build ships them (src/main/tables -> assets). */
@RunWith(RobolectricTestRunner.class)
public class CsvCacheTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        final AssetStore store = new AssetStore(context);
        // MainActivity is the controller in the app; here only what the tables ask of it.
        AppContext.setController((GameController) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] { GameController.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getContext": return context;
                        case "getResources": return context.getResources();
                        case "getStringById": return context.getString((Integer) args[0]);
                        case "getFileCache": return store;
                        // Posted work runs at once, so anything a load posts is done before load
                        // returns.
                        case "post": ((Runnable) args[0]).run(); return null;
                        default: return null;
                    }
                }));
        CsvCache.fileStore = store;
        FileIndex.load(store);
    }

    @Test
    public void segmentedTableLoadsEverySegmentAndAnswersLookups() throws Exception {
        ClientConfigTable config = new ClientConfigTable();
        config.load(); // segment 1: it also sets the key the other segments need
        assertNotNull(AppContext.aesKey);
        assertEquals(10, config.getInt(1409, 6));
        assertEquals("", config.getText(1409, 7));
        TipTable tips = new TipTable();
        tips.load();
        // Loading the tips registers their file id in FileIndex.segmentMap.
        assertTrue(FileIndex.segmentMap.containsKey(FileIndex.resolveFileId("tips.csv")));
        assertEquals("请查收邮件领取奖励。", tips.loadSegment(10));
        assertEquals("", tips.loadSegment(11));
    }

    @Test
    public void listTableFindsRowsByBothKeys() throws Exception {
        new ClientConfigTable().load();
        DailyDiscountTable table = new DailyDiscountTable();
        table.load();
        // Key 1 lists two rows; row 103 is found under key 2 but not under key 1, so findRow
        // matches both keys.
        assertEquals(2, table.listByKey(1).size());
        assertEquals(103, ((com.branelia.kingdoms.uc.model.DailyDiscount) table.findRow(2, 103)).getId());
        assertEquals(null, table.findRow(1, 103));
        assertEquals(102, ((com.branelia.kingdoms.uc.model.DailyDiscount) table.findRange(1, 500)).getId());
    }

    @Test
    public void corruptSegmentFailsAndIsDeleted() throws Exception {
        new ClientConfigTable().load();
        int id = FileIndex.resolveFileId("notice.csv");
        // A local file with the segment's name is read by load in place of the shipped asset; five
        // junk bytes make it fail with the id in the message.
        File local = new File(context.getFilesDir(), CsvCache.segmentFileName(id));
        FileOutputStream out = new FileOutputStream(local);
        out.write(new byte[] { 1, 2, 3, 4, 5 });
        out.close();
        try {
            new NoticeTable().load();
            fail();
        } catch (GameException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(String.valueOf(id)));
        }
        // The failed load deletes the bad local file, so the next load reads the shipped copy.
        assertFalse(local.exists());
        new NoticeTable().load(); // the shipped copy serves again
    }

    @Test
    public void missingSegmentFails() throws Exception {
        // A saved index in the files dir is read by FileIndex.load and names segment 999.
        File index = new File(context.getFilesDir(), FileIndex.INDEX_FILE);
        FileOutputStream out = new FileOutputStream(index);
        out.write("notice.csv,999\n".getBytes("UTF-8")); // a saved index naming a segment never shipped
        out.close();
        FileIndex.load(CsvCache.fileStore);
        try {
            new NoticeTable().load();
            fail();
        } catch (GameException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("999"));
        } finally {
            // Deleting the file is enough to clean up, as setUp reloads FileIndex for every test.
            index.delete();
        }
    }

    @Test(expected = GameException.class)
    public void tableMissingFromTheIndexFails() throws Exception {
        // A CsvCache whose file name is in no index; load throws before any row is parsed.
        new CsvCache() {
            public Object parseRow(String row) { return row; }
            public Object keyOf(Object entry) { return entry; }
            public String fileName() { return "no_such_table.csv"; }
        }.load();
    }
}
