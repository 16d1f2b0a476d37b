/*
 * Builds a full-screen black page with a story line and a start button, pushes itself on the
 * controller's page stack and adds its view. Closing goes through onClose, which removes the view,
 * sets the introSeen flag and enters the game.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.guild.Page;

/**
 * The story shown once to a new lord (level 3 or below, no experience), on the page stack: 开始
 * or back closes it, marks it seen and enters the game.
 */
public final class IntroWindow extends Page {
    private final GameController controller = AppContext.getInstance();
    private View view;

    public void open() {
        LinearLayout page = new LinearLayout(controller.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(0xff000000);
        // Being clickable, the page takes the touches, so they do not reach the views beneath it.
        page.setClickable(true);
        TextView text = new TextView(page.getContext());
        text.setText("乱世之中，群雄并起。\n领主大人，你的领地正等待着你去守护与开拓。");
        page.addView(text);
        Button start = new Button(page.getContext());
        start.setText("开始");
        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Start is handled as a back press, so closing takes the same route either way.
                controller.handleBack();
            }
        });
        page.addView(start);
        view = page;
        controller.pushPage(this);
        controller.addContentView(view);
    }

    @Override
    public void onClose() {
        destroy();
        // Set before entering the game, so the intro is marked seen.
        GameState.flags.introSeen = true;
        controller.enterGame();
    }

    @Override
    public boolean canResume() {
        return false;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void destroy() {
        // Only removes the view; the flag and entering the game are left to onClose.
        controller.removeContentView(view);
    }
}
