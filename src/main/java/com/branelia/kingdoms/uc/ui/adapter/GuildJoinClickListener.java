/*
 * Opens the dialog that matches a join entry's kind when its row is tapped, passing the adapter's
 * guild along.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.BaseReward;
import com.branelia.kingdoms.uc.model.ResourceReward;
import com.branelia.kingdoms.uc.model.TitleReward;
import com.branelia.kingdoms.uc.ui.dialog.InvitedUserDialog;
import com.branelia.kingdoms.uc.ui.dialog.JoinRequestPanel;

final class GuildJoinClickListener implements View.OnClickListener {

	final GuildJoinAdapter adapter;
	private BaseReward request;

	public GuildJoinClickListener(GuildJoinAdapter adapter,
			BaseReward request) {
		this.adapter = adapter;
		this.request = request;
	}

	@Override
	public void onClick(View v) {
		// A kind 2 entry must be a TitleReward and a kind 1 entry a ResourceReward, or the cast
		// throws. Any other kind does nothing.
		if (request.getKind() == 2) {
			new JoinRequestPanel(adapter.guild, (TitleReward) request).show();
		} else if (request.getKind() == 1) {
			new InvitedUserDialog(adapter.guild, (ResourceReward) request)
					.show();
		}

	}
}
