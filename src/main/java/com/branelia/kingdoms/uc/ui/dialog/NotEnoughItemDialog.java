/*
 * Dialog shown when an item runs short: show fills in the colored message and wires a buy button
 * and a close button, then hands off to BaseDialog.show.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

public final class NotEnoughItemDialog extends BaseDialog {

	public NotEnoughItemDialog() {
		super("道具不足", 0);
	}

	@Override
	public final View createContentView() {
		// The alert layout is inflated into the root view's content container.
		return this.controller.inflateView(R.layout.alert_toplant, (ViewGroup) this.rootView.findViewById(R.id.content));
	}

	@Override
	public final void show() {
		// The message text and its color are set on every show, before the buttons are wired.
		ViewUtil.setRichText(this.contentView, R.id.msg1, TextUtil2.color("你的【喇叭】数量不足，请先去商店购买", this.controller.getColor(R.color.k7_color6)));
		setButton(0, "去购买", new GoBuyItemClickListener(this));
		setButton(1, "关闭", this.closeListener);
		super.show();
	}
}
