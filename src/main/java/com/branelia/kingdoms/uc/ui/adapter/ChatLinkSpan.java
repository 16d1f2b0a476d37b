/*
 * Clickable text span that GuildChatAdapter.linkify puts on coordinates. Clicks are forwarded to
 * the wrapped listener, and the span text is drawn underlined in a fixed opaque ARGB color.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

final class ChatLinkSpan extends ClickableSpan implements View.OnClickListener {
	final GuildChatAdapter adapter;
	private final View.OnClickListener clickListener;

	public ChatLinkSpan(GuildChatAdapter adapter, View.OnClickListener clickListener) {
		this.adapter = adapter;
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(View v) {
		clickListener.onClick(v);
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		ds.setColor(0xfffcff00);
		ds.setUnderlineText(true);
	};
}
