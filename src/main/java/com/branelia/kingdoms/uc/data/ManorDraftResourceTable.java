/*
 * List table of draft resources keyed by the packed pair of draft id and slot. keyTo packs the
 * output draft id and output slot the same way.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ManorDraftResource;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.List;

public final class ManorDraftResourceTable extends ListTable {
   @Override
   public final Object parseRow(String line) {
      ManorDraftResource resource = new ManorDraftResource();
      StringBuilder builder = new StringBuilder(line);
      // The file lists slot before draft id, while packKey takes draft id first.
      resource.setSlot(TextUtil2.readInt(builder));
      resource.setDraftId(TextUtil2.readInt(builder));
      resource.setOutputDraftId(TextUtil2.readInt(builder));
      resource.setOutputSlot(TextUtil2.readInt(builder));
      resource.setAmount(TextUtil2.readInt(builder));
      return resource;
   }

   @Override
   public final String fileName() {
      return "manor_draft_resource.csv";
   }

   /**
    * Packs in the same order as keyFrom, so a lookup matches only when draftId and slot are passed
    * the way the row stored them.
    */
   public final List listResources(int draftId, int slot) {
      return this.listByKey(this.packKey(draftId, slot));
   }

   @Override
   public final long keyFrom(Object row) {
      ManorDraftResource resource = (ManorDraftResource)row;
      return this.packKey(resource.getDraftId(), resource.getSlot());
   }

   @Override
   public final long keyTo(Object row) {
      ManorDraftResource resource = (ManorDraftResource)row;
      return this.packKey(resource.getOutputDraftId(), resource.getOutputSlot());
   }
}
