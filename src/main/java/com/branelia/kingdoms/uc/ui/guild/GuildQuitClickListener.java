/*
 * Handles the quit button: builds a confirm message naming the guild in color k7_color9 and shows
 * a MessageDialog whose confirm goes to GuildQuitConfirm.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.ui.dialog.MessageDialog;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class GuildQuitClickListener implements OnClickListener {
	final GuildInfo guildInfo;

	GuildQuitClickListener(GuildInfo guildInfo) {
		this.guildInfo = guildInfo;
	}

	@Override
	public void onClick(View v) {
		StringBuilder sb = new StringBuilder();
		// myGuild is set here, because the quit button is built only for statuses 2 and 4, which
		// require it.
		sb.append("确定要退出  ").append(
				TextUtil2.color(guildInfo.myGuild.getGuild().getName(), guildInfo.controller.getColor(R.color.k7_color9)))
				.append("家族 ").append("吗?");
		MessageDialog dialog = new MessageDialog("退出家族");
		dialog.show(sb.toString(), new GuildQuitConfirm(guildInfo));

	}

}
