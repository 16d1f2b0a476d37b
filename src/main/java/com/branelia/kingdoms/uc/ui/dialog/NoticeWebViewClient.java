/*
 * Keeps link navigation inside the notice WebView by loading each requested URL in the same view
 * and returning true.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NoticeWebViewClient extends WebViewClient {
	final WebNoticeDialog owner;

	NoticeWebViewClient(WebNoticeDialog owner) {
		this.owner = owner;
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
