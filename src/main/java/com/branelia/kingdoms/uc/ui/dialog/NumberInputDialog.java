package com.branelia.kingdoms.uc.ui.dialog;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Types in a seek bar's value: at most its current value plus what remains, and the bar's maximum.
 * OK sets the bar to it (clamped) and runs the callback.
 */
public final class NumberInputDialog extends BaseDialog {

	public NumberInputDialog() {
		super("输入数量", 0);
		((EditText) contentView).setInputType(InputType.TYPE_CLASS_NUMBER);
		setButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return new EditText(controller.getContext());
	}

	public void show(final SeekBar seekBar, int remaining, final ActionCallback onDone) {
		final int max = Math.min(seekBar.getMax(), seekBar.getProgress() + remaining);
		final EditText input = (EditText) contentView;
		input.setHint("0-" + max);
		input.setText(String.valueOf(seekBar.getProgress()));
		setButton(0, "确定", new View.OnClickListener() {
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				long value = text.matches("\\d{1,9}") ? Long.parseLong(text) : 0;
				seekBar.setProgress((int) Math.min(value, max));
				dismiss();
				onDone.onAction();
			}
		});
		show();
	}
}
