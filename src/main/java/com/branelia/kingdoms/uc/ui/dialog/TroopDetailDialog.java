package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.TroopSlot;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * A troop row's kind and counts. A movable troop can be sent whole or kept whole from here; the
 * list's callback (when set) then hears of the change, as from the row's seek bar.
 */
public final class TroopDetailDialog extends BaseDialog {
	private final TroopSlot slot;
	private final ActionCallback onChange;

	public TroopDetailDialog(TroopSlot slot, ActionCallback onChange) {
		super(slot.getEntry().getName(), 0);
		this.slot = slot;
		this.onChange = onChange;
		ViewUtil.setText(contentView, slot.getEntry().getDesc() + "<br/>出征：" + slot.getMoveCount() + "  留守："
				+ slot.getLeftCount(), true);
		if (slot.isMovable()) {
			setButton(0, "全部出征", new MoveAll(slot.getArmy().getCount()));
			setButton(1, "全部留守", new MoveAll(0));
		}
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	private final class MoveAll implements View.OnClickListener {
		private final int count;

		MoveAll(int count) {
			this.count = count;
		}

		public void onClick(View v) {
			dismiss();
			slot.setMoveCount(count);
			if (onChange != null)
				onChange.onAction();
		}
	}
}
