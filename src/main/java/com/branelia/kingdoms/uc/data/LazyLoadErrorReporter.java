/*
 * Runnable posted by LazyMapDataTable after a failed load; when run, it shows the stored failure
 * message in a dialog through AppContext.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;

final class LazyLoadErrorReporter implements Runnable {
   private final String message;

   LazyLoadErrorReporter(LazyMapDataTable table, String message) {
      this.message = message;
   }

   @Override
   public final void run() {
      AppContext.getInstance().showDialogOpt("", this.message, null, false);
   }
}
