package com.branelia.kingdoms.uc.model;

/**
 * A report (mail) the report page opens.
 */
public final class ReportData {
	private int	id;
	private String	title;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public ReportData(int id, String title) {
		this.id = id;
		this.title = title;
	}
}
