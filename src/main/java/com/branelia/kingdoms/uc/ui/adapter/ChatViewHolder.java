/*
 * Per-row view references that GuildChatAdapter.getView caches in the row's tag.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

final class ChatViewHolder {
	ViewGroup toContainer;
	ViewGroup fromContainer;
	View toFrame;
	View fromFrame;
	View systemFrame;
}
