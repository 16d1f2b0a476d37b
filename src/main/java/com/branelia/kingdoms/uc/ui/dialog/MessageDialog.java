package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * A message (HTML) with an OK button that closes it and then runs the callback, and a cancel
 * button unless setSingleButton was called. An empty button text keeps "确定".
 * Joins: showMessage/confirm -> show(message, onOk).
 */
public final class MessageDialog extends BaseDialog {
	private String buttonText = "确定";
	private boolean single;

	public MessageDialog() {
		this("");
	}

	public MessageDialog(String title) {
		super(title, 0);
	}

	/** A message with a hint line under it; a touch on the text closes the dialog too. */
	public MessageDialog(String title, String message, String buttonText, String hint) {
		this(title);
		setButtonText(buttonText);
		single = true;
		ViewUtil.setText(contentView, message + (TextUtil2.isEmpty(hint) ? "" : "<br/>" + hint), true);
		contentView.setOnClickListener(closeListener);
		setButtons(null);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	public void setSingleButton() {
		single = true;
	}

	public MessageDialog setButtonText(String text) {
		if (!TextUtil2.isEmpty(text))
			buttonText = text;
		return this;
	}

	private void setButtons(final ActionCallback onOk) {
		setButton(0, buttonText, new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				if (onOk != null)
					onOk.onAction();
			}
		});
		if (!single)
			setButton(1, "取消", closeListener);
	}

	public void show(String message, ActionCallback onOk) {
		ViewUtil.setText(contentView, message, true);
		setButtons(onOk);
		show();
	}

	/** A plain message: one button. */
	public void show(String title, String message, ActionCallback onOk) {
		setTitle(title);
		single = true;
		show(message, onOk);
	}
}
