// Stand-in for the analytics SDK (com.branelia.stats, not on Maven Central): it only records.
// Each record is kept in memory and written to the log; nothing is sent anywhere.
package com.branelia.stats;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class StatsAgent {
    static final List<String> records = new ArrayList<String>();
    private final int appId;

    public StatsAgent(Context context, int appId) {
        this.appId = appId;
        record("start app " + appId);
    }

    public int getAppId() {
        return appId;
    }

    static synchronized void record(String text) {
        records.add(text);
        Log.i("stats", text);
    }

    /** What has been recorded so far. */
    public static synchronized List<String> getRecords() {
        return new ArrayList<String>(records);
    }
}
