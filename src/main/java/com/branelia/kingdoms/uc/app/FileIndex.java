package com.branelia.kingdoms.uc.app;

import com.branelia.kingdoms.uc.storage.AssetStore;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Which segment files hold each table. Read once from the index file that ships with the data
 * (lines "table name,file id[,segment id...]"); its names also fill AppContext.tableFiles. A file
 * id of 0 means the table is not listed; a table with segment ids loads them in order.
 */
public final class FileIndex {
    public static final String INDEX_FILE = "data_index";

    public static HashMap<Integer, Integer[]> segmentMap = new HashMap<Integer, Integer[]>();

    private static HashMap<String, Integer> fileIds;

    private FileIndex() {
    }

    public static synchronized int resolveFileId(String name) {
        if (fileIds == null) {
            try {
                load(AppContext.getInstance().getFileCache());
            } catch (IOException e) {
                return 0;
            }
        }
        Integer id = fileIds.get(name);
        return id == null ? 0 : id.intValue();
    }

    public static synchronized void load(AssetStore store) throws IOException {
        HashMap<String, Integer> ids = new HashMap<String, Integer>();
        HashMap<Integer, Integer[]> segments = new HashMap<Integer, Integer[]>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new ByteArrayInputStream(store.readBytes(INDEX_FILE)), "UTF-8"));
        AppContext.tableFiles.clear();
        String line;
        while ((line = reader.readLine()) != null) {
            String[] cols = line.trim().split(",");
            if (cols.length < 2)
                continue;
            int id = Integer.parseInt(cols[1]);
            ids.put(cols[0], id);
            AppContext.tableFiles.add(cols[0]);
            if (cols.length > 2) {
                Integer[] segs = new Integer[cols.length - 2];
                for (int i = 2; i < cols.length; i++)
                    segs[i - 2] = Integer.valueOf(cols[i]);
                segments.put(id, segs);
            }
        }
        segmentMap = segments;
        fileIds = ids;
    }
}
