package com.branelia.kingdoms.uc.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * A panel wider than the screen that slides in from the right: show() adds it, AlignLeftTask
 * lines its right edge up with the screen's, then it slides in; refresh runs once it is in and
 * hide takes it away. Its tasks run only while it shows.
 */
public class SlidePanel {
	final AbsoluteLayout frame;
	final View content;
	private boolean showing;

	public SlidePanel(View content, int width) {
		this.content = content;
		frame = new AbsoluteLayout(content.getContext());
		frame.addView(content, new AbsoluteLayout.LayoutParams(width, -1, 0, 0));
	}

	final boolean isShowing() {
		return showing;
	}

	public void show() {
		showing = true;
		AppContext.getInstance().addContentView(frame);
		frame.post(new AlignLeftTask(this, this));
	}

	final void slideIn() {
		TranslateAnimation slide = new TranslateAnimation(AppContext.screenWidth, 0, 0, 0);
		slide.setDuration(300);
		content.startAnimation(slide);
		frame.postDelayed(new RefreshPanelTask(this, this), 300);
	}

	/** Called once the panel is in; fills its content. */
	protected void refresh() {
	}

	public void hide() {
		showing = false;
		AppContext.getInstance().removeContentView(frame);
	}

	/** Hides the panel after delay milliseconds, if it still shows then. */
	public void hideLater(long delay) {
		frame.postDelayed(new HidePanelTask(this, this), delay);
	}
}
