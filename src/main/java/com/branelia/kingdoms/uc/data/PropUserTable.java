/*
 * Caches prop user rows by id, reading id, owner id, amount and value in that column order.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.PropUser;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class PropUserTable extends CsvCache {
   @Override
   public final Object keyOf(Object row) {
      return ((PropUser)row).getId();
   }

   @Override
   public final Object parseRow(String line) {
      PropUser propUser = new PropUser();
      StringBuilder builder = new StringBuilder(line);
      // Each read consumes one field from the builder, so the order of the setters must match the
      // column order.
      propUser.setId(TextUtil2.readInt(builder));
      propUser.setOwnerId(TextUtil2.readInt(builder));
      propUser.setAmount(TextUtil2.readInt(builder));
      propUser.setValue(TextUtil2.readInt(builder));
      return propUser;
   }

   @Override
   public final String fileName() {
      return "prop_user.csv";
   }
}
