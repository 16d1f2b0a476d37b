/*
 * Map-backed CSV cache that reads its file only when a row is first requested through getEntry or
 * getRows.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;

import java.util.HashMap;

public abstract class LazyMapDataTable extends CsvCache {
   private boolean loaded = false;

   // loads the table on first use and reports a failure on the UI
   public final void ensureLoaded() {
      // loaded is set only after super.load() returns, so after a failure it stays false. The next
      // access tries again, and each failure posts another dialog.
      if(!this.loaded) {
         try {
            super.load();
            this.loaded = true;
         } catch (GameException e) {
            String message = e.getMessage();
            AppContext.getInstance().post(new LazyLoadErrorReporter(this, message));
         }

      }
   }

   /**
    * Only swaps in an empty map; the file itself is read through super.load() inside ensureLoaded.
    */
   @Override
   public final synchronized void load() {
      this.entries = new HashMap();
   }

   @Override
   public final Object getEntry(Object key) throws GameException {
      this.ensureLoaded();
      return super.getEntry(key);
   }

   public final boolean isLoaded() {
      return this.loaded;
   }

   protected final HashMap getRows() {
      this.ensureLoaded();
      return this.entries;
   }
}
