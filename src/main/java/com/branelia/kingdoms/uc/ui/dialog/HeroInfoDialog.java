package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** A hero as a battle log recorded it: name, level and the log's text. Join: open -> show. */
public final class HeroInfoDialog extends BaseDialog {

	public HeroInfoDialog(BattleLog general) {
		super(general.getName() + "  " + general.getLevel() + "级", 0);
		ViewUtil.setText(contentView, general.getDesc(), true);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
