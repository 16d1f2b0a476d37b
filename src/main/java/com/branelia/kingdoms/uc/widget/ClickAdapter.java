package com.branelia.kingdoms.uc.widget;

import android.view.View;

/** A click listener to extend; a click does nothing until a subclass overrides onClick. */
public abstract class ClickAdapter implements View.OnClickListener {

	public void onClick(View view) {
	}
}
