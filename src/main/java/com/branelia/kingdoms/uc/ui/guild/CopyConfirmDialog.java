/*
 * Two-button dialog asking whether to pay a stage's entry cost in items or gold. The first button
 * passes the charge flag and gold amount to its click listener, and the second button only closes
 * the dialog.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

final class CopyConfirmDialog extends BaseDialog {

	final SetoffPage page;
	
	public CopyConfirmDialog(SetoffPage page, final String title, String msg, final boolean confirm, int gold) {
		super("", 1);
		this.page = page;

		// An empty title hides the title view entirely, leaving only the message.
		if (TextUtil2.isEmpty(title)) {
			ViewUtil.hideChild(root, R.id.msg);
		} else {
			ViewUtil.setText(root, R.id.msg, title);
		}

		ViewUtil.setText(root, R.id.confirm, msg);

		setButton(0, "", new CopyConfirmClickListener(this, confirm, gold));
		setButton(1, "",
				closeListener);
	}

	@Override
	protected View createContentView() {
		return controller.inflate(R.layout.setoff_confirm);
	}
}
