package com.branelia.kingdoms.uc.widget;

import android.view.View;

/** A click listener whose subclasses handle the click in onClicked. */
public abstract class BaseClickListener implements View.OnClickListener {

	public final void onClick(View view) {
		onClicked(view);
	}

	public abstract void onClicked(View view);
}
