/*
 * Mirrors WebView load progress onto the owning FaqPage. The loading view stays visible and the
 * scroll area hidden until progress reaches exactly 100, when the two are swapped.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class FaqWebChromeClient extends WebChromeClient {

    final FaqPage owner;

    FaqWebChromeClient(FaqPage faqpage) {
        owner = faqpage;
    }

    @Override
    public final void onProgressChanged(WebView webview, int i) {
        // Nothing happens while the owner has no content view.
        if (owner.content != null)
            if (i == 100) {
                ViewUtil.hideChild((View) owner.content, R.id.loading);
                ViewUtil.showChild((View) owner.content, R.id.scroll);
            } else {
                ViewUtil.showChild((View) owner.content, R.id.loading);
                ViewUtil.hideChild((View) owner.content, R.id.scroll);
            }
    }
}
