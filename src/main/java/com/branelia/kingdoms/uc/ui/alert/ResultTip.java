/*
 * Builds a one-button dialog listing what an action gave: the result's message, then one name ×
 * count line per item, as rich text.
 */
package com.branelia.kingdoms.uc.ui.alert;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.MaterialItem;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** What an action gave: the result's message and each item with its count. */
public final class ResultTip extends BaseDialog {

	public ResultTip(AttrFormatter result) {
		super("获得", 0);
		StringBuilder text = new StringBuilder(result.getMsg() == null ? "" : result.getMsg());
		for (Object o : result.getItems()) {
			MaterialItem item = (MaterialItem) o;
			// The <br/> is added only once text exists, so with no message and items A and B the
			// text reads "A × 1<br/>B × 2".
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
