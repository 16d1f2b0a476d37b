package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class CastleItem {
	private Object /*?getInfo*/ base;

	public Object getBase() {
		return base;
	}

}
