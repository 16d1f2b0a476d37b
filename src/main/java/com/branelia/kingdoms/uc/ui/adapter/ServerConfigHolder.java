/*
 * Caches the icons and text views of one server row for ServerConfigAdapter.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ServerConfigHolder {	
	ImageView stateIcon;
	ImageView serverIcon;
	ImageView newServerIcon;
	ImageView chooseIcon;
	TextView serverNameText;
	TextView serverIdText;
}
