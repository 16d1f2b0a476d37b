package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.protocol.NoticeProto;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/** The count of waiting messages on the notice button; hidden while there are none. */
public final class MessagePanel {
	private List messages = new ArrayList();

	/** The heartbeat's notices; the client's own (ui.NotifyWindow.post) stay until opened. */
	public void setMessages(List messages) {
		List list = messages == null ? new ArrayList() : new ArrayList(messages);
		for (Object o : this.messages)
			if (!(o instanceof NoticeProto) && !list.contains(o))
				list.add(o);
		this.messages = list;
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
