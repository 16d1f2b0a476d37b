/*
 * Shows a title and a block of text in the scroll_text layout inflated into the dialog root.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class ScrollTextDialog extends BaseDialog{
	
	public ScrollTextDialog(String title, String content){
		super(title, 1);
		// The text is set right after the parent constructor, which needs the desc view to be
		// under root already.
		ViewUtil.setText(root, R.id.desc, content);
		applyLayout();
	}

	@Override
	protected View createContentView() {
		return controller.inflateView(R.layout.scroll_text, root);
	}
}
