/*
 * Builds a help page whose body is a WebView that loads a config-table address with the current
 * user id appended, plus a button that opens a feedback page. initView does all setup in order:
 * title, content layout, button wiring, then a WebView whose two client objects keep navigation
 * inside it and swap a loading indicator for the scroll area. contactText is read once in initView
 * and reused both as the button label and as the feedback page's first argument, so onClick
 * depends on initView having run.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class FaqPage extends BasePage
        implements android.view.View.OnClickListener {

    private String contactText;

    public Button	submitButton;

    @Override
    protected final void initView() {
        String s = CacheManager.clientConfigTable.getText(1517, 1);
        contactText = CacheManager.clientConfigTable.getText(1517, 4);
        super.setTitle(s);
        // The content layout must be set before the lookup on the next line, because findViewById
        // runs on content.
        setContentLayout(R.layout.gm_faq_content);
        submitButton = ((Button)content.findViewById(R.id.submit));
        submitButton.setOnClickListener(this);
        ViewUtil.setText(submitButton, contactText);
        ViewGroup viewgroup = (ViewGroup)findView(R.id.body);
        WebView webview = ViewUtil.createWebView(controller.getContext());
        // -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT constants, so the WebView fills
        // the width and sizes its height to the page.
        webview.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        webview.setWebViewClient(new FaqWebViewClient(this));
        webview.setWebChromeClient(new FaqWebChromeClient(this));
        String s1 = CacheManager.clientConfigTable.getText(1517, 2);
        // The user id is joined directly after the base text with no separator, e.g. base "abc"
        // and id 42 give "abc42".
        webview.loadUrl((new StringBuilder(String.valueOf(s1))).append("").append(
                AppContext.userId).toString());
        viewgroup.addView(webview);
    }

    @Override
    public final void onClick(View view) {
        // Only the submit button reacts; any other view passed in is ignored.
        if(view==submitButton){
            GmFeedbackPage comfgm=new GmFeedbackPage();
            comfgm.open(contactText, CacheManager.clientConfigTable.getText(1517, 5));
        }
    }

}
