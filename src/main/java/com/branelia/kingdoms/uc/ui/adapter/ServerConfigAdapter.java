/*
 * Lists game servers for selection, marking new servers, showing each server's state image,
 * flagging servers the player already has an account on and ticking the current one. All binding
 * happens in getView, which reuses the holder kept in a recycled row's tag; bindView is left
 * empty. Each row gets a ServerSelectListener that carries the callback given at construction.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.account.AccountStore;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class ServerConfigAdapter extends BaseItemAdapter {

	/**
	 * Read by ServerSelectListener, which calls it after switching server and hands it to the
	 * login dialog; the listener checks it for null before calling it.
	 */
	ActionCallback listener;
	
	public ServerConfigAdapter(ActionCallback listener) {
		this.listener = listener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.server_config_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ServerConfigHolder holder;		
		if(convertView == null) {
			convertView = AppContext.getInstance().inflate(getLayoutId());
			holder = new ServerConfigHolder();
			holder.serverIcon = (ImageView) convertView.findViewById(R.id.icon);
			holder.newServerIcon = (ImageView) convertView.findViewById(R.id.newServer);
			holder.stateIcon = (ImageView) convertView.findViewById(R.id.state);
			holder.serverNameText = (TextView) convertView.findViewById(R.id.serverName);
			holder.serverIdText = (TextView) convertView.findViewById(R.id.serverId);
			holder.chooseIcon = (ImageView) convertView.findViewById(R.id.choose);
			convertView.setTag(holder);
		}else{
			holder = (ServerConfigHolder) convertView.getTag();
		}

		ServerInfo server = (ServerInfo) getItem(position);
		String seq = server.getSeq();
		if(server.isNew())
			ViewUtil.show(holder.newServerIcon);
		else
			ViewUtil.setInvisible(holder.newServerIcon);
		
		ViewUtil.setImage(holder.stateIcon, server.getState());	
		
		ViewUtil.setText(holder.serverNameText, TextUtil2.formatName(server.getName(), seq));
		Account player =  AccountStore.findByServer(server.getId());
		// The account icon appears only when AccountStore has an account for this server with a
		// positive user id.
		if(player != null && player.getUserId() > 0)
			ViewUtil.show(holder.serverIcon);
		else
			ViewUtil.hide(holder.serverIcon);
		
		if(AppContext.currentServerId == server.getId()){
			ViewUtil.show(holder.chooseIcon);
		}else{
			ViewUtil.setInvisible(holder.chooseIcon);
		}
		
		// A new listener is made on each bind, so a recycled row selects the server it now shows.
		convertView.setOnClickListener(new ServerSelectListener(this,server));
		return convertView;
	}

}
