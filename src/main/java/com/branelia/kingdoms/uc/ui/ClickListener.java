/*
 * Registered through DragLayout.setOnClick; CastleView passes each call to its callback.
 */
package com.branelia.kingdoms.uc.ui;

public abstract interface ClickListener {
    public abstract void onClick();
}
