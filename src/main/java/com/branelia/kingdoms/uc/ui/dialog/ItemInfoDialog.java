/*
 * Shows an item's icon beside its level and description, with a close button.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** An item's icon, level and description. Join: open -> show. */
public final class ItemInfoDialog extends BaseDialog {

	public ItemInfoDialog(ItemInfo item) {
		super(item.getName(), 0);
		LinearLayout layout = (LinearLayout) contentView;
		// Child 0 is the ImageView from createContentView, loaded at 81 scaled by AppContext.scale
		// on both sides.
		new ImageLoader(item.getIcon(), layout.getChildAt(0), AppContext.scale * 81, AppContext.scale * 81);
		ViewUtil.setText(layout.getChildAt(1), "等级：" + item.getLevel() + "<br/>" + item.getDescription(), true);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		LinearLayout layout = new LinearLayout(controller.getContext());
		// No orientation is set, so LinearLayout's horizontal default puts the icon left of the
		// text; the constructor relies on this child order.
		layout.addView(new ImageView(layout.getContext()));
		layout.addView(new TextView(layout.getContext()));
		return layout;
	}
}
