/*
 * Contract for notification rows: bindView fills a row view, show opens details.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

interface NotifyItem {
    void bindView(View view);

    void show();
}
