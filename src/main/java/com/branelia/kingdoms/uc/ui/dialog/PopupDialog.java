/*
 * Wraps an Android Dialog with no title and a transparent background, built on the host
 * controller's context. Subclasses pass their view to showContent, and any close of the dialog
 * ends in their onHide.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;

/**
 * A frameless dialog over the game showing one view (showContent); onHide runs when it closes.
 */
public abstract class PopupDialog {
	protected final GameController host = AppContext.getInstance();
	protected final Dialog dialog = new Dialog(host.getContext());

	protected PopupDialog() {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

	/** Shows the dialog holding view. */
	protected void showContent(View view) {
		// A view that already has a parent, as on a second show, is not set again, since
		// setContentView rejects a view with a parent.
		if (view.getParent() == null)
			dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				onHide();
			}
		});
		dialog.show();
	}

	protected abstract void onHide();

	public void dismiss() {
		dialog.dismiss();
	}
}
