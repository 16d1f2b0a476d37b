/*
 * Runnable that shows a random tip in the home panel's tip view and reposts the panel's
 * tipsUpdater on its handler. Tips therefore rotate every 10 seconds while that chain runs.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class TipsUpdater implements Runnable {
    private TipsUpdater(HomePanel owner) {
        this.owner = owner;
    }

    TipsUpdater(HomePanel owner, byte unused) {
        this(owner);
    }

    final HomePanel owner;

    @Override
    public final void run() {
        String tip;
        try {
            tip = CacheManager.tipTable.loadSegment(CacheManager.tipTable.getRandomId());
        } catch (Exception e) {
            // Catch all errors in the thread and do nothing
            tip = null;
        }

        // An empty or failed lookup falls back to a fixed string resource.
        if (TextUtil2.isEmpty(tip)) {
            tip = AppContext.getInstance().getStringById(R.string.Home_TipsWorker_run_1);
        }

        ViewUtil.setText((View) owner.tipsView, tip);

        // This reposts owner.tipsUpdater, not this instance. The chain continues with this
        // runnable only if that field refers to it.
        owner.handler.postDelayed(owner.tipsUpdater, 10000);
    }
}
