/*
 * Builds a dialog whose body is a vertical layout with an optional picture above a message. Up to
 * three buttons are filled through setAction, either once in the full constructor or later through
 * show. Each button closes the dialog before its callback runs, so a callback may open another
 * dialog.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * A message with up to three buttons. A button closes the dialog, then runs its callback (none
 * when null); a button with an empty text stays hidden.
 */
public final class ConfirmDialog extends BaseDialog {

	public ConfirmDialog() {
		super("", 0);
	}

	public ConfirmDialog(String title, boolean alignLeft, String message, String text1, ActionCallback action1,
			String text2, ActionCallback action2, String text3, boolean html) {
		super(title, 0);
		setMessage(message, alignLeft ? Gravity.LEFT : Gravity.CENTER, html);
		setAction(0, text1, action1);
		setAction(1, text2, action2);
		// The third button gets no callback, so it only closes.
		setAction(2, text3, null);
	}

	@Override
	protected View createContentView() {
		LinearLayout layout = new LinearLayout(controller.getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(new ImageView(layout.getContext()));
		layout.addView(new TextView(layout.getContext()));
		return layout;
	}

	private void setMessage(String message, int gravity, boolean html) {
		// Child 1 is the TextView added second in createContentView; child 0 is the picture.
		TextView text = (TextView) ((LinearLayout) contentView).getChildAt(1);
		text.setGravity(gravity);
		ViewUtil.setText(text, message, html);
	}

	private void setAction(int index, String text, final ActionCallback action) {
		// No setButton call is made for an empty text, so that slot gets no label or listener
		// here.
		if (TextUtil2.isEmpty(text))
			return;
		setButton(index, text, new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				if (action != null)
					action.onAction();
			}
		});
	}

	/** OK runs onOk; cancel, when enabled, only closes. A picture shows above the text. */
	public void show(String title, String message, int gravity, String picUrl, ActionCallback onOk,
			boolean enableCancel) {
		setTitle(title);
		setMessage(message, gravity, true);
		// The picture is loaded only when a URL is given, into child 0, at 81 scaled by
		// AppContext.scale on each side.
		if (!TextUtil2.isEmpty(picUrl))
			new ImageLoader(picUrl, ((LinearLayout) contentView).getChildAt(0), AppContext.scale * 81,
					AppContext.scale * 81);
		setAction(0, "确定", onOk);
		if (enableCancel)
			setAction(1, "取消", null);
		show();
	}
}
