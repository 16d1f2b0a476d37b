package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.RecordProto;

/**
 * One record of the player record list (time in seconds).
 */
public final class RecordEntry {
	private long	id;
	private int	type;
	private String	text;
	private long	time;

	public long getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public long getTime() {
		return time;
	}

	/**
	 * An absent text reads "".
	 */
	public static RecordEntry fromProto(RecordProto p) {
		RecordEntry ret = new RecordEntry();
		ret.id = p.getId();
		ret.type = p.getType();
		ret.text = p.hasText() ? p.getText() : "";
		ret.time = p.getTime();
		return ret;
	}
}
