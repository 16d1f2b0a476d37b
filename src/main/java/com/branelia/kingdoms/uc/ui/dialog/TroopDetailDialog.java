package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.TroopSlot;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * A troop row's kind and counts. A movable troop can be sent whole or kept whole from here; the
 * row's seek bar is set, so its listener changes the slot it holds then (a refresh of the page gives
 * new slots) and the list's callback (when set) hears of the change.
 */
public final class TroopDetailDialog extends BaseDialog {
	private final SeekBar bar;

	public TroopDetailDialog(SeekBar bar) {
		super(((TroopSlot) bar.getTag()).getEntry().getName(), 0);
		TroopSlot slot = (TroopSlot) bar.getTag();
		this.bar = bar;
		ViewUtil.setText(contentView, slot.getEntry().getDesc() + "<br/>出征：" + slot.getMoveCount() + "  留守："
				+ slot.getLeftCount(), true);
		if (slot.isMovable()) {
			setButton(0, "全部出征", new MoveAll(true));
			setButton(1, "全部留守", new MoveAll(false));
		}
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	private final class MoveAll implements View.OnClickListener {
		private final boolean all;

		MoveAll(boolean all) {
			this.all = all;
		}

		public void onClick(View v) {
			dismiss();
			bar.setProgress(all ? bar.getMax() : 0);
		}
	}
}
