/*
 * Receives horizontal drag offsets; CastleView adds each to its layer's x.
 */
package com.branelia.kingdoms.uc.ui;

public abstract interface MoveListener {
    public abstract void onMove(float offsetX);
}
