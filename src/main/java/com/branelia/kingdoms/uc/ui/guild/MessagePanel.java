package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/** The count of waiting messages on the notice button; hidden while there are none. */
public final class MessagePanel {
	private List messages = new ArrayList();

	public void setMessages(List messages) {
		this.messages = messages == null ? new ArrayList() : messages;
		update();
	}

	public List getMessages() {
		return messages;
	}

	public void update() {
		View cnt = AppContext.getInstance().findViewById(R.id.cnt);
		if (messages.isEmpty()) {
			ViewUtil.hide(cnt);
		} else {
			ViewUtil.setText(cnt, String.valueOf(messages.size()));
			ViewUtil.show(cnt);
		}
	}
}
