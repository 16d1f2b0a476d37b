package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class ReviewClickListener implements View.OnClickListener {

	final SetoffPage page;
	
	ReviewClickListener(SetoffPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.controller.showSetoff(page.town, page.selection);
	}
}
