/*
 * Keeps the WebNoticeDialog title in step with page loading: progress below 100 shows a loading
 * text, and 100 restores the stored title.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class NoticeWebChromeClient extends WebChromeClient {
	final WebNoticeDialog owner;

	NoticeWebChromeClient(WebNoticeDialog owner) {
		this.owner = owner;
	}

	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100)
			this.owner.setTitle(this.owner.title);
		else
			this.owner.setTitle("加载中...");
	}
}
