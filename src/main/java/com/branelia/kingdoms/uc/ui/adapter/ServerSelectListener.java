/*
 * Switches the app to the clicked server. It first replaces the player data with an empty account,
 * then notifies the adapter's callback, and opens the login dialog when the SDK is enabled.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.SdkConfig;
import com.branelia.kingdoms.uc.SdkManager;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.ui.dialog.LoginDialog;

final class ServerSelectListener implements View.OnClickListener {
		
		final ServerConfigAdapter owner;
		private ServerInfo server;
		
		public ServerSelectListener(ServerConfigAdapter owner,ServerInfo server){
			this.owner = owner;
			this.server = server;
		}
		
		@Override
		public void onClick(View v) {
			GameState.playerData = new Account(0, "");	
			AppContext.setServer(server);
			
			if(owner.listener != null)
				owner.listener.onAction();
			
			// Pauses 200 milliseconds between the callback and the login dialog, and ignores any
			// exception from the sleep.
			try {
				Thread.sleep(200);
			} catch (Exception e) {
			}
			
			if(SdkConfig.enabled) {
				new LoginDialog().open(AppContext.context, SdkManager.getInstance().getAccount(), owner.listener);
			}
		}
}
