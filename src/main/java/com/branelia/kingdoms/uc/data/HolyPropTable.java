/*
 * Lazily loaded map of holy prop rows keyed by id, each parsed by HolyProp.parse on first access.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HolyProp;

public final class HolyPropTable extends LazyMapDataTable {
   @Override
   public final Object keyOf(Object row) {
      return ((HolyProp)row).getId();
   }

   @Override
   public final Object parseRow(String line) {
      return HolyProp.parse(line);
   }

   @Override
   public final String fileName() {
      return "holy_prop.csv";
   }
}
