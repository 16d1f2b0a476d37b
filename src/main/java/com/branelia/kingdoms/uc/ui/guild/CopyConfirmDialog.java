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

		if (TextUtil2.isEmpty(title)) {
			ViewUtil.setGone(dialogView, R.id.msg);
		} else {
			ViewUtil.setText(dialogView, R.id.msg, title);
		}

		ViewUtil.setText(dialogView, R.id.confirm, msg);

		setButton(0, "", new CopyConfirmClickListener(this, confirm, gold));
		setButton(1, "",
				dismissListener);
	}

	@Override
	protected View createContent() {
		return game.inflate(R.layout.setoff_confirm);
	}
}
