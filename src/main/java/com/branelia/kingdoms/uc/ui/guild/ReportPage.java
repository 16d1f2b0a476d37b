/*
 * open(ReportData) stores the report before opening the page, because initView reads the report's
 * title for the page title.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.ReportData;
import com.branelia.kingdoms.uc.widget.BasePage;

/** One report, under its title. */
public final class ReportPage extends BasePage {
	private ReportData report;

	public void open(ReportData report) {
		this.report = report;
		open();
	}

	@Override
	protected void initView() {
		setTitle(report.getTitle());
	}
}
