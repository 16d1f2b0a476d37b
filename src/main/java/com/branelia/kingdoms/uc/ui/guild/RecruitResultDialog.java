package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.protocol.RecruitUnit;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

import java.util.List;

/**
 * The dialog RecruitTask opens after a recruit: a message over one line per recruited unit,
 * with an OK button that closes it and runs the callback (and a cancel button unless single).
 */
final class RecruitResultDialog extends BaseDialog {
	private List units;

	RecruitResultDialog() {
		super("", 0);
	}

	@Override
	protected View createContentView() {
		LinearLayout box = new LinearLayout(controller.getContext());
		box.setOrientation(LinearLayout.VERTICAL);
		return box;
	}

	public void setData(List units) {
		this.units = units;
	}

	public void show(String title, String message, final ActionCallback onOk, boolean withCancel) {
		setTitle(title);
		LinearLayout box = (LinearLayout) contentView;
		box.removeAllViews();
		TextView text = new TextView(controller.getContext());
		ViewUtil.setText(text, message, true);
		box.addView(text);
		if (units != null) {
			for (Object unit : units) {
				RecruitUnit u = (RecruitUnit) unit;
				TextView line = new TextView(controller.getContext());
				String name = "兵种 " + u.getUnitId();
				try { // the unit as the barracks names it (dungeon.csv)
					name = ((BuildingInfo) CacheManager.dungeonTable.getEntry(u.getUnitId())).getName();
				} catch (GameException e) {
				}
				line.setText(name + " × " + u.getCount());
				box.addView(line);
			}
		}
		setButton(0, "确定", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				if (onOk != null)
					onOk.onAction();
			}
		});
		if (withCancel)
			setButton(1, "取消", closeListener);
		show();
	}
}
