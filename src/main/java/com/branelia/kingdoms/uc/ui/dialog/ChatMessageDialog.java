/*
 * Shows the text of a chat message, read from the pressed view's tag, and offers to copy it as
 * plain text to the system clipboard or to close.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** The long-pressed chat message (the view's tag): its text, which can be copied. */
public final class ChatMessageDialog extends BaseDialog {

	public ChatMessageDialog(View messageView) {
		super("聊天消息", 0);
		// The tag must hold a GuildChatData; the text is kept in a final local so the copy
		// listener uses the value read here.
		final String text = ((GuildChatData) messageView.getTag()).getContent();
		ViewUtil.setText(contentView, text);
		setButton(0, "复制", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				((ClipboardManager) controller.getContext().getSystemService(Context.CLIPBOARD_SERVICE))
						.setPrimaryClip(ClipData.newPlainText("chat", text));
				controller.alert("已复制");
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
