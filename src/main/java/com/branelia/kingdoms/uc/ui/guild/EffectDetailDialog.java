/*
 * A dialog with a single close button that shows a text record's title, then its subtitle and body
 * joined by a line break as rich text.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.TextRecord;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** A guild effect's full text: its title, subtitle and body. */
final class EffectDetailDialog extends BaseDialog {
	EffectDetailDialog() {
		super(1);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	void show(TextRecord record) {
		setTitle(record.getTitle());
		// Java string concatenation writes a null subtitle or body as the text "null".
		ViewUtil.setRichText(contentView, record.getSubtitle() + "<br/>" + record.getBody());
		applyLayout();
		show();
	}
}
