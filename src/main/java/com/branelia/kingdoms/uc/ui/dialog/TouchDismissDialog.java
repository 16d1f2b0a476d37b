/*
 * Dialog in the app's dialog style that runs its callback on each touch release it receives, then
 * passes the event to Dialog as usual.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.task.ActionCallback;

public final class TouchDismissDialog extends Dialog {
	protected ActionCallback listener;

	public TouchDismissDialog(Context context, ActionCallback listener) {
		super(context, R.style.dialog);
		this.listener = listener;
	}

	public final boolean onTouchEvent(MotionEvent event) {
		// The listener is called with no null check, so the constructor needs a non-null callback.
		if (event.getAction() == MotionEvent.ACTION_UP)
			this.listener.onAction();
		return super.onTouchEvent(event);
	}
}
