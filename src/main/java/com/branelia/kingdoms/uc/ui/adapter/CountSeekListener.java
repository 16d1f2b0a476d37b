/*
 * Keeps a troop row's count labels and its TroopSlot in step with the seek bar, and calls the
 * owning TroopAdapter's callback on every change and when a drag ends.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.SeekBar;

import com.branelia.kingdoms.uc.model.TroopSlot;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class CountSeekListener implements SeekBar.OnSeekBarChangeListener {

	final TroopViewHolder holder;
	
	CountSeekListener(TroopViewHolder holder){
		this.holder = holder;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The left label is the bar maximum minus the chosen count: max 50 with progress 20 shows
		// 20 selected and 30 left.
		int max = seekBar.getMax();
		int selCount = seekBar.getProgress();
		ViewUtil.setText(holder.leftCount, String.valueOf(max - selCount));
		ViewUtil.setText(holder.selectedCount, String.valueOf(selCount));
		
		((TroopSlot) seekBar.getTag()).setMoveCount(selCount);
		if(holder.owner.listener != null){
			holder.owner.listener.onAction();
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		if(holder.owner.listener != null){
			holder.owner.listener.onAction();
		}
	}
}
