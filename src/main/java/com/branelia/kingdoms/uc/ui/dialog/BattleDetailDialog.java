/*
 * Builds a one-button dialog naming a battle's attacker, defender and tile as rich text.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** The log of a battle: who attacked whom, on which tile. */
public final class BattleDetailDialog extends BaseDialog {

	public BattleDetailDialog(BattleDetail log, int tileId) {
		super("战斗详情", 0);
		// A null log or a missing side prints an empty name rather than failing, so the dialog
		// still opens with the tile id.
		ViewUtil.setText(contentView, "进攻方：" + name(log == null ? null : log.getAttacker()) + "<br/>防守方："
				+ name(log == null ? null : log.getDefender()) + "<br/>战场：" + tileId, true);
		setButton(0, "关闭", closeListener);
	}

	private static String name(ArmyInfo army) {
		return army == null ? "" : army.getDisplayName();
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
