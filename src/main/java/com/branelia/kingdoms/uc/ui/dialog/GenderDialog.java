package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.widget.BaseDialog;

/** Picks the gender of a player search: its name goes into the field, its code (0 any, 1 male, 2 female) into the tag. */
public final class GenderDialog extends BaseDialog {
	private static final String[] NAMES = { "不限", "男", "女" };

	public GenderDialog(final TextView genderView) {
		super("选择性别", 0);
		for (int i = 0; i < NAMES.length; i++) {
			final int gender = i;
			setButton(i, NAMES[i], new View.OnClickListener() {
				public void onClick(View v) {
					genderView.setText(NAMES[gender]);
					genderView.setTag(gender);
					dismiss();
				}
			});
		}
	}

	@Override
	protected View createContentView() {
		return null;
	}
}
