// Stand-in for the analytics SDK (com.branelia.stats): a report is recorded, not sent.
package com.branelia.stats;

public final class StatsReport {
    public void send(Object data) {
        StatsAgent.record("report " + data);
    }
}
