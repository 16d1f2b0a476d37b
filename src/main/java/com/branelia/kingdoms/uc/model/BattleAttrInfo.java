/*
 * Pairs an attribute id with a unit string; the constructor sets both, and the getters only read
 * them.
 */
package com.branelia.kingdoms.uc.model;


public final class BattleAttrInfo {
	private int attrId;
	private String unit;

	public BattleAttrInfo(int attrId, String unit) {
		this.attrId = attrId;
		this.unit = unit;
	}

	public int getAttrId() {
		return attrId;
	}

	public String getUnit() {
		return unit;
	}

}
