/*
 * Base for view helpers that holds the shared GameController. The constructor calls init, which
 * runs before any subclass field initializers, so an override must not depend on those fields.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;

public abstract class ViewBase {
    public GameController game = AppContext.getInstance();

    public ViewBase() {
        init();
    }

    public static View setClickListener(View view, int id, View.OnClickListener listener) {
        View v = view.findViewById(id);
        v.setOnClickListener(listener);
        return v;
    }

    protected void init() {
    }
}
