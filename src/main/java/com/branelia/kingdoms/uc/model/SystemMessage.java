package com.branelia.kingdoms.uc.model;

import java.io.Serializable;

/**
 * A system announcement: the text scrolled across the screen, the content shown in the list, and
 * whether it scrolls only once. Kept on disk, so it is Serializable; equal by id.
 */
public final class SystemMessage implements Serializable {
	private static final long	serialVersionUID	= 1L;
	private final int			id;
	private final String		text, content;
	private final boolean		showOnce;

	public SystemMessage(int id, String text, String content, boolean showOnce) {
		this.id = id;
		this.text = text;
		this.content = content;
		this.showOnce = showOnce;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}

	public String getContent() {
		return content;
	}

	public boolean isShowOnce() {
		return showOnce;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof SystemMessage && ((SystemMessage) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
