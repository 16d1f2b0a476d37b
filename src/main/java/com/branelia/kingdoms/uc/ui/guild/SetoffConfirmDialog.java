/*
 * Final march confirmation with three buttons: a plain march, a boss march shown only when the
 * stage offers one and labelled with its cost, and close.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

final class SetoffConfirmDialog extends BaseDialog {

	final SetoffPage page;
	
	public SetoffConfirmDialog(SetoffPage page, int autoBuy) {
		super("", 1);
		this.page = page;

		ViewUtil.setText(root, R.id.msg, "你确定要出征吗?");

		// Maps the purchase amount to the march mode: 0 or less gives 1, and any positive amount,
		// such as 50, gives 2.
		int boss = 2;
		if (!(autoBuy > 0)) {
			boss = 1;
		}
		setButton(0, "",
				new SetoffConfirmClickListener(this, boss));
		if (page.town.hasBossOption(page.selection.index)) {
			setButton(1,
					"" +page.town.getBossCost(page.selection.index),
					new BossSetoffClickListener(this, boss));
		}
		setButton(2, "",
				closeListener);
	}

	@Override
	protected View createContentView() {
		return controller.inflate(R.layout.setoff_confirm);
	}
}
