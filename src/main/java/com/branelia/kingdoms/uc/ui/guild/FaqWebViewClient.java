/*
 * Keeps every link followed from the FAQ page inside the same WebView by loading it there and
 * reporting it as handled.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FaqWebViewClient extends WebViewClient {

    final FaqPage owner;

    FaqWebViewClient(FaqPage faqpage) {
        owner = faqpage;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
