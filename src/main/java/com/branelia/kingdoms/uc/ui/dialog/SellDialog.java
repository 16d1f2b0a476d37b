/*
 * Reuses one dialog for item messages: createContentView builds an image view and a text view, and
 * each show call refills them by child index. It then sets the OK button, and optionally a tap on
 * the whole content, to the same close action.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * The message of an item action with the item's icon. Closing runs the callback (when set); unless
 * a confirmation is needed a touch on the message closes it too.
 */
public final class SellDialog extends BaseDialog {

	public SellDialog() {
		super("提示", 0);
	}

	@Override
	protected View createContentView() {
		LinearLayout layout = new LinearLayout(controller.getContext());
		layout.addView(new ImageView(layout.getContext()));
		layout.addView(new TextView(layout.getContext()));
		return layout;
	}

	public void show(String message, int itemId, final ActionCallback onClose, boolean needEnsure) {
		LinearLayout layout = (LinearLayout) contentView;
		Item item = CacheManager.getItem(itemId);
		// An unknown item id leaves the image view untouched.
		if (item != null)
			new ImageLoader(item.getImage(), layout.getChildAt(0), AppContext.scale * 81, AppContext.scale * 81);
		ViewUtil.setText(layout.getChildAt(1), message, true);
		View.OnClickListener close = new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				// With a null callback the click only closes the dialog.
				if (onClose != null)
					onClose.onAction();
			}
		};
		setButton(0, "确定", close);
		// With needEnsure true only the 确定 button closes the dialog, so the player must confirm.
		if (!needEnsure)
			layout.setOnClickListener(close);
		show();
	}
}
