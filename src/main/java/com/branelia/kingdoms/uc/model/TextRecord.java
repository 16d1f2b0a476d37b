/*
 * Parses a string into a short code and three strings. They are read in that fixed order from one
 * StringBuilder passed to each TextUtil2 reader, and the fields have getters only.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

public final class TextRecord {
	private short	code;
	private String	title, subtitle, body;

	public static TextRecord parse(String s) {
		TextRecord ret = new TextRecord();
		StringBuilder sb = new StringBuilder(s);
		ret.code = TextUtil2.readShort(sb);
		ret.title = TextUtil2.readString(sb);
		ret.subtitle = TextUtil2.readString(sb);
		ret.body = TextUtil2.readString(sb);
		return ret;
	}

	public short getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getBody() {
		return body;
	}
}
