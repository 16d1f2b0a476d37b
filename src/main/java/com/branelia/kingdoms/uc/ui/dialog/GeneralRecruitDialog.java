package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * After a lost battle the guides offer to recruit a stronger general: this leads to the recruit
 * page. Joins: BeautyGeneralDialog, HeroRecruitWindow -> GeneralRecruitDialog; populateDesc/open
 * -> show.
 */
public final class GeneralRecruitDialog extends BaseDialog {

	public GeneralRecruitDialog() {
		super("招募名将", 0);
		ViewUtil.setText(contentView, "名将身怀绝技，招至麾下便能一雪前耻！");
		setButton(0, "去招募", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				controller.showRecruitPage();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
