package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * A notice (HTML) with a close button and, when the action text is set, a button that closes the
 * notice and runs the action.
 */
public final class NoticeDialog extends BaseDialog {

	public NoticeDialog(String actionText, String message, final ActionCallback action) {
		super("通知", 0);
		ViewUtil.setText(contentView, message, true);
		if (!TextUtil2.isEmpty(actionText))
			setButton(0, actionText, new View.OnClickListener() {
				public void onClick(View v) {
					dismiss();
					if (action != null)
						action.onAction();
				}
			});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
