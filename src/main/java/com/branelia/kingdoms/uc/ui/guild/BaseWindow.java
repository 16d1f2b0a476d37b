package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;

/**
 * A full-screen window on the page stack whose views it builds itself (buildViews, getFieldView).
 * open() builds it (after onBattleInit), pushes it and calls onEnter; at the battle's end
 * (onBattleEnd) it goes back off the stack. Joins: show -> open; onHide -> onClose;
 * onResumeView -> refresh.
 */
public abstract class BaseWindow extends Page {
	protected final GameController controller = AppContext.getInstance();

	protected abstract void buildViews();

	protected abstract View getFieldView();

	/** Runs before the views are built. */
	protected void onBattleInit() {
	}

	public void open() {
		onBattleInit();
		buildViews();
		controller.pushPage(this);
		onEnter();
	}

	/** The window has come on screen. */
	public void onEnter() {
	}

	public View findView(int id) {
		return getFieldView().findViewById(id);
	}

	/** Back on screen, it is entered again (a finished battle goes straight back). */
	@Override
	public void refresh() {
		onEnter();
	}

	/** The battle is over: the window leaves the stack, with the pages opened over it. */
	public void onBattleEnd() {
		controller.closePage(this);
	}
}
