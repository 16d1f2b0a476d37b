/*
 * Footer button action that opens the enemy review for the current campaign, querying by the
 * selected stage's id.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.query.EnemyQuery;

final class ReviewClickListener implements View.OnClickListener {

	final SetoffPage page;
	
	ReviewClickListener(SetoffPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.controller.showEnemyReview(page.town, new EnemyQuery(page.selection.getId()));
	}
}
