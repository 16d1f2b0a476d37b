/*
 * Dialog that shows a web notice page. Construction inflates the notify layout and keeps the URL
 * and the layout's body container. The show method builds a fresh WebView and attaches the two
 * notice clients, which manage the title and keep links in the view. It then loads the URL with
 * the encoded user id and session id as query parameters and adds the view to the body before
 * showing.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.EncodeUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

public final class WebNoticeDialog extends BaseDialog {
	private ViewGroup bodyView;
	private String url;
	/**
	 * NoticeWebChromeClient reads this to restore the title once loading reaches 100.
	 */
	String title = "系统公告";

	private WebNoticeDialog(String url) {
		super(1);
		applyLayout();
		setTitle(title);
		this.url = url;
		bodyView = (ViewGroup) this.contentView.findViewById(R.id.body);
	}

	public WebNoticeDialog(String url, String title) {
		this(url);
		// The private constructor has already applied the default title, so the given one is
		// stored and applied again.
		this.title = title;
		setTitle(title);
	}

	@Override
	protected final View createContentView() {
		return this.controller.inflate(R.layout.alert_system_notify);
	}

	@Override
	public final void show() {
		ViewGroup bodyView = this.bodyView;
		WebView webView = ViewUtil.createWebView(this.controller.getActivity());
		webView.setWebViewClient(new NoticeWebViewClient(this));
		webView.setWebChromeClient(new NoticeWebChromeClient(this));
		// With no playerData, 0 is encoded as the user id; the URL gets "?v=" appended directly.
		webView.loadUrl(this.url + "?v="
				+ EncodeUtil.encode(GameState.playerData == null ? 0 : GameState.playerData.getUserId()) + "&sid="
				+ AppContext.sessionId);
		bodyView.addView(webView);
		super.show();
	}
}
