package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class ActTypeItem {
	private int type;

	public int getType() {
		return type;
	}

}
