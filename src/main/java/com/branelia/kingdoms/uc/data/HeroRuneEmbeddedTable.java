/*
 * Loads hero_rune_embedded.csv into InlayEntry rows, indexed by order with id as the secondary
 * key, and looks rows up by id.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.InlayEntry;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroRuneEmbeddedTable extends DataTable {
   /**
    * Public and mutable; fileName() reads it on each call, so reassigning it changes what every
    * instance returns.
    */
   public static String fileName = "hero_rune_embedded.csv";

   /**
    * Linear search in file order: the first row with the id wins, and null means no row has it.
    */
   public final InlayEntry findById(int id) {
      InlayEntry value = null;

      for(int i = 0; i < this.rows.size(); ++i) {
         InlayEntry temp = (InlayEntry)this.rows.get(i);
         if (temp.getId() == id) {
            value = temp;
            break;
         }
      }

      return value;
   }

   @Override
   public final Object parseRow(String input) {
      InlayEntry rune = new InlayEntry();
      StringBuilder sb = new StringBuilder(input);
      rune.setId(TextUtil2.readInt(sb));
      rune.setLevel(TextUtil2.readInt(sb));
      rune.setType(TextUtil2.readInt(sb));
      rune.setStat(TextUtil2.readInt(sb));
      rune.setValue(TextUtil2.readInt(sb));
      rune.setCost(TextUtil2.readInt(sb));
      rune.setOrder(TextUtil2.readInt(sb));
      return rune;
   }

   @Override
   public final String fileName() {
      return fileName;
   }

   @Override
   public final long primaryKey(Object e) {
      return (long)((InlayEntry)e).getOrder();
   }

   @Override
   public final long secondaryKey(Object e) {
      return (long)((InlayEntry)e).getId();
   }
}
