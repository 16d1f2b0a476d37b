/*
 * Applies a count typed into the number dialog to one troop row. It records the seek bar's new
 * value for that troop, charges the change against the page's remaining troops, and refreshes the
 * hint and the row's count label.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.model.TroopInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class TroopSeekCallback implements ActionCallback {
   final TroopSetupPage owner;
   private final int slotIndex;
   private final SeekBar seekBar;

   TroopSeekCallback(TroopSetupPage owner, int slotIndex, SeekBar seekBar) {
      this.owner = owner;
      this.slotIndex = slotIndex;
      this.seekBar = seekBar;
   }

   @Override
   public final void onAction() {
      TroopInfo troop = (TroopInfo)this.owner.troopSlots.get(this.slotIndex);
      this.owner.setSelectedCount(troop.getTroopId(), this.seekBar.getProgress());
      TroopSetupPage page = this.owner;
      int remaining = this.owner.remainingTroops;
      // The page stores lastProgress just before it opens the dialog, so this is the change made
      // there; raising 5 to 12 takes 7 off remainingTroops.
      int delta = this.seekBar.getProgress() - this.owner.lastProgress;
      page.remainingTroops = remaining - delta;
      this.owner.showConfigHint(this.owner.remainingTroops);
      ViewUtil.setText((TextView)((ViewGroup)this.owner.slotViews.get(this.slotIndex)).findViewById(R.id.selCnt), Integer.valueOf(this.seekBar.getProgress()));
   }
}
