/*
 * Handles the save button: with fewer than three heroes configured it only shows an alert;
 * otherwise it starts a SaveTroopTask for the page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class SaveTroopClickListener implements View.OnClickListener {
   final TroopSetupPage owner;

   SaveTroopClickListener(TroopSetupPage owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      if(this.owner.heroSlots.size() < 3) {
         this.owner.controller.alert("请配置3名将领");
      } else {
         (new SaveTroopTask(this.owner)).start();
      }

   }
}
