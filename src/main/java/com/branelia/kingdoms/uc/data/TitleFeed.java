package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.SystemMessage;
import com.branelia.kingdoms.uc.model.TitleReward;
import com.branelia.kingdoms.uc.ui.ScrollText;

import java.util.LinkedList;

/**
 * The news of titles newly won in the player's city (GameController.getItemCache; ItemRefreshTask
 * finds them): each goes into the scrolling text once, naming its holder when known.
 */
public final class TitleFeed {
	public void update(TitleReward title, int cityId) {
		ScrollText st = AppContext.getInstance().getScrollText();
		if (st == null)
			return;
		String who = title.getUser() == null ? "" : title.getUser().getName() + " ";
		LinkedList items = st.getItems();
		synchronized (items) {
			items.add(new SystemMessage(title.getId(), who + "获得称号 " + title.getName(), "" + cityId, true));
		}
	}
}
