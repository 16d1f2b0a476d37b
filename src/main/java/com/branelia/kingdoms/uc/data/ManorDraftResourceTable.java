package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ManorDraftResource;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.List;

public final class ManorDraftResourceTable extends ListTable {
   @Override
   public final Object parseRow(String line) {
      ManorDraftResource resource = new ManorDraftResource();
      StringBuilder builder = new StringBuilder(line);
      // In the file, slot comes before draftId.
      resource.setSlot(TextUtil2.nextInt(builder));
      resource.setDraftId(TextUtil2.nextInt(builder));
      resource.setOutputDraftId(TextUtil2.nextInt(builder));
      resource.setOutputSlot(TextUtil2.nextInt(builder));
      resource.setAmount(TextUtil2.nextInt(builder));
      return resource;
   }

   @Override
   public final String getFileName() {
      return "manor_draft_resource.csv";
   }

   /**
    * Uses the same packKey(draftId, slot) as getId, so the argument order must match.
    */
   public final List listResources(int draftId, int slot) {
      return this.listByKey(this.packKey(draftId, slot));
   }

   @Override
   public final long getId(Object row) {
      ManorDraftResource resource = (ManorDraftResource)row;
      return this.packKey(resource.getDraftId(), resource.getSlot());
   }

   @Override
   public final long getSortKey(Object row) {
      ManorDraftResource resource = (ManorDraftResource)row;
      // Within one draft and slot, rows are ordered by the packed output draft and output slot.
      return this.packKey(resource.getOutputDraftId(), resource.getOutputSlot());
   }
}
