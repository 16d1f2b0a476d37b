/*
 * Caches hero_quality.csv as HeroQuality entries by id, and renders a quality's text in its own
 * color through TextUtil2.color.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.HeroQuality;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroQualityTable extends CsvCache {
   @Override
   public final Object keyOf(Object e) {
      return ((HeroQuality)e).getId();
   }

   @Override
   public final Object parseRow(String input) {
      return HeroQuality.parse(input);
   }

   @Override
   public final String fileName() {
      return "hero_quality.csv";
   }

   /**
    * levelId is the quality id looked up in the cache. A GameException from getEntry is printed
    * and an empty string is returned, so callers always get a String.
    */
   public final String loadSegment(int levelId) {
      String seg = "";

      try {
         HeroQuality quality = (HeroQuality)this.getEntry(levelId);
         seg = TextUtil2.color(quality.getText(), quality.getColor());
      } catch (GameException e) {
         e.printStackTrace();
      }

      return seg;
   }

   public final String getDefaultQualityText() {
      String seg = "";

      try {
         // The quality id comes from CacheManager.clientConfigTable, not from a fixed value. A lookup
         // failure yields an empty string.
         HeroQuality quality = (HeroQuality)this.getEntry(CacheManager.clientConfigTable.getInt(1422, 2));
         seg = TextUtil2.color(quality.getText(), quality.getColor());
      } catch (GameException e) {
         e.printStackTrace();
      }

      return seg;
   }
}
