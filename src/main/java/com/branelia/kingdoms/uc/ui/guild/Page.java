package com.branelia.kingdoms.uc.ui.guild;

/**
 * One entry of MainActivity's page stack. pushPage calls onLeave on the page underneath; back
 * asks interceptBack, then onClose on the page it pops and refresh on the first page below that
 * canResume; popToMain destroys every page it pops.
 */
public abstract class Page {

	/** Another page was pushed on top of this one. */
	public void onLeave() {
	}

	/** Back popped this page. */
	public void onClose() {
		destroy();
	}

	/** True when the page handled back itself and must stay. */
	public boolean interceptBack() {
		return false;
	}

	/** False for a page that must not be shown again once left. */
	public boolean canResume() {
		return true;
	}

	public abstract void refresh();

	public void destroy() {
	}
}
