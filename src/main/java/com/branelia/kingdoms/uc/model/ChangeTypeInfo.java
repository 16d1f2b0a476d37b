package com.branelia.kingdoms.uc.model;

import java.util.Date;

/**
 * A sync entry's change of an item's type, and when it happened.
 */
public final class ChangeTypeInfo {
	private short	type;
	private Date	time;

	public void setType(short type) {
		this.type = type;
	}

	public void setTime(Date time) {
		this.time = time;
	}
}
