/*
 * Icon click handler for a read-only HeroItemView: it opens a HeroInfoDialog on the row's
 * BattleLog, which is read from the owner at click time.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.HeroInfoDialog;

final class HeroInfoListener implements View.OnClickListener {
	final HeroItemView owner;
	
	HeroInfoListener (HeroItemView itemview) {
		this.owner = itemview;
	}

	@Override
	public final void onClick(View v) {
		new HeroInfoDialog(owner.general).show();
	}
}
