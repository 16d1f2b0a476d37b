package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.BattleReport;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** Tells that a battle has ended, with the troops left on each side; its log opens from here. */
public final class BattleEndDialog extends BaseDialog {

	public BattleEndDialog(final int tileId, final BattleReport report) {
		super(report.getTitle(), 0);
		ViewUtil.setText(contentView, "战斗已结束<br/>进攻方兵力：" + report.getAttackTroopCount() + "<br/>防守方兵力："
				+ report.getDefendTroopCount(), true);
		setButton(0, "查看战报", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new BattleDetailDialog(report.getLogInfo(), tileId).show();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
