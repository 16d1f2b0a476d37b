/*
 * Lists the items of an action's result as HTML, one name × count per line, with a single button
 * that closes.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.MaterialItem;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** The items an action gave, one line each: name × count. */
public final class DetailDialog extends BaseDialog {

	public DetailDialog(AttrFormatter result) {
		super("获得物品", 0);
		StringBuilder text = new StringBuilder();
		for (Object o : result.getItems()) {
			MaterialItem item = (MaterialItem) o;
			// The break tag goes only before non-first lines, so two items A×2 and B×1 give A × 2,
			// a break, then B × 1; an empty list leaves the text empty.
			text.append(text.length() == 0 ? "" : "<br/>").append(item.getName()).append(" × ").append(item.getCount());
		}
		ViewUtil.setText(contentView, text.toString(), true);
		setButton(0, "确定", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
