/*
 * Click handler behind chat coordinate links: it parses the linked text into x and y and moves the
 * map view to that tile.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.PositionUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class CoordinateLinkListener implements View.OnClickListener {
	final GuildChatAdapter adapter;
	private String text;

	public CoordinateLinkListener(GuildChatAdapter adapter, String text) {
		this.adapter = adapter;
		this.text = text;
	}
	
	public final void onClick(View v) {
		// Nothing happens unless the player level is 10 or more, fief data is ready and
		// isBitSet(flags, 4) holds on the player flags.
		if (GameState.playerData.getLevel() >= 10
				&& GameState.fiefData.isReady()
				&& TextUtil2.isBitSet(
						GameState.playerData.getFlags(), 4)) {
			// Splits on an ASCII comma, a full-width comma or a period; "120,45" gives x=120 and
			// y=45, while "1,2,3" has three parts and is ignored.
			String[] ds = text.split("[,，.]");
			if (ds.length == 2) {
				int x = Integer.valueOf(ds[0]);
				int y = Integer.valueOf(ds[1]);
				AppContext.getInstance().getPopupWindow().closeAll();
				AppContext.getInstance().getMapView()
				.reset();
				AppContext.getInstance().getMapView()
				.moveTo(PositionUtils
						.toTileId(x, y),
						true, true);
			}
		}
	}
};
