package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class BattleAttrInfo {
	private int attrId;
	private String unit;

	public int getAttrId() {
		return attrId;
	}

	public String getUnit() {
		return unit;
	}

}
