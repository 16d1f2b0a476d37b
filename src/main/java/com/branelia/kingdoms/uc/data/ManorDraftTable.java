/*
 * List table of manor drafts filed under their group id, with keyTo giving each draft's own id.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ManorDraft;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.Iterator;

public final class ManorDraftTable extends ListTable {
   /**
    * Scans every row across all groups, not one key's list, and returns the first with this id, or
    * null.
    */
   public final ManorDraft findById(int id) {
      Iterator iterator = this.rows.iterator();

      ManorDraft draft;
      do {
         if(!iterator.hasNext()) {
            draft = null;
            break;
         }

         draft = (ManorDraft)iterator.next();
      } while(draft.getId() != id);

      return draft;
   }

   @Override
   public final Object parseRow(String line) {
      ManorDraft draft = new ManorDraft();
      StringBuilder builder = new StringBuilder(line);
      // Fields are read as id, group id, round, one skipped long, count and slot. Without the
      // skip, count and slot would each take the field before theirs.
      draft.setId(TextUtil2.readInt(builder));
      draft.setGroupId(TextUtil2.readInt(builder));
      draft.setRound(TextUtil2.readInt(builder));
      // this column is skipped
      TextUtil2.readLong(builder);
      draft.setCount(TextUtil2.readInt(builder));
      draft.setSlot(TextUtil2.readInt(builder));
      return draft;
   }

   @Override
   public final String fileName() {
      return "manor_draft.csv";
   }

   @Override
   public final long keyFrom(Object row) {
      return (long)((ManorDraft)row).getGroupId();
   }

   @Override
   public final long keyTo(Object row) {
      return (long)((ManorDraft)row).getId();
   }
}
