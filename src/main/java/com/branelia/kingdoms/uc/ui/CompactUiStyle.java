package com.branelia.kingdoms.uc.ui;

/** The look for narrow screens and for the devices the server names. */
public class CompactUiStyle extends UiStyle {
}
