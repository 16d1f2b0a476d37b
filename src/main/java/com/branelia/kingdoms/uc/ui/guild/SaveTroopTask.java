/*
 * Saves the page's troop setup to the server in the background. work builds the hero list and
 * sends it with the troop counts. onSuccess copies both page lists into the shared fief state,
 * confirms, and returns to the previous page. The two string overrides supply the loading and
 * failure texts.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.HeroSlot;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

final class SaveTroopTask extends BackgroundTask {
   final TroopSetupPage owner;

   SaveTroopTask(TroopSetupPage owner) {
      super();
      this.owner = owner;
   }

   @Override
   protected final String getLoadingText() {
      return "保存配置";
   }

   @Override
   protected final String getFailMsg() {
      return "保存配置失败";
   }

   @Override
   protected final void work() throws GameException {
      List heroes = new ArrayList();

      // Heroes are sent in heroSlots order, which layoutSlots keeps sorted by slot position.
      for(int index = 0; index < this.owner.heroSlots.size(); ++index) {
         heroes.add(((HeroSlot)this.owner.heroSlots.get(index)).getHero());
      }

      ServerFacade.getInstance().saveTroopSetup(heroes, this.owner.selectedCounts);
   }

   @Override
   protected final void onSuccess() {
      // The saved setup is the fief's now (a sync since the page opened brought another's lists).
      GameState.fiefStatus.setTroopCounts(this.owner.selectedCounts);
      GameState.fiefStatus.setHeroSlots(this.owner.heroSlots);
      this.gameContext.alert("配置成功");
      this.owner.controller.handleBack();
   }
}
