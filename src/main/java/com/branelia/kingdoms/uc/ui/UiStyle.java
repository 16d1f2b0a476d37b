package com.branelia.kingdoms.uc.ui;

/** The look MainActivity picks for screens 480 pixels wide and more. */
public class UiStyle {
}
