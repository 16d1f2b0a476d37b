/*
 * List table that reads its CSV file on the first findRange or listByKey call rather than up
 * front.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;

import java.util.HashMap;
import java.util.List;

public abstract class LoadOnceDataTable extends ListTable {
   private boolean loaded = false;

   @Override
   public Object findRange(long from, long to) {
      this.ensureLoaded();
      return super.findRange(from, to);
   }

   @Override
   public final List listByKey(long key) {
      this.ensureLoaded();
      return super.listByKey(key);
   }

   // loads the table on first use and reports a failure on the UI
   public final void ensureLoaded() {
      // loaded flips only after ListTable.load returns, so a failed load is retried on the next
      // query and posts another dialog.
      if(!this.loaded) {
         try {
            super.load();
            this.loaded = true;
         } catch (GameException e) {
            String message = e.getMessage();
            AppContext.getInstance().post(new LoadErrorReporter(this, message));
         }

      }
   }

   /**
    * Only resets entries to an empty map; the file is read through ensureLoaded.
    */
   @Override
   public final synchronized void load() {
      this.entries = new HashMap();
   }
}
