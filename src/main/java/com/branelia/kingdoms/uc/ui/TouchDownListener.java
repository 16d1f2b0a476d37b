package com.branelia.kingdoms.uc.ui;

/**
 * Receives the touch-down point; CastleView maps it to a building.
 */
public abstract interface TouchDownListener {
    public abstract void onTouchDown(float x, float y);
}
