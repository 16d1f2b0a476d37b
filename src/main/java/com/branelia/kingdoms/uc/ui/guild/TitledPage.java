package com.branelia.kingdoms.uc.ui.guild;

public final class TitledPage extends TitledPageBase {
	private String title;
	private String subtitle;

	/**
	 * Both strings are stored before refresh so applyTitle and getSubtitle see the new values.
	 */
	public void setContent(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
		refresh();
	}

	@Override
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	protected void applyTitle() {
		super.setTitle(title);
	}
}
