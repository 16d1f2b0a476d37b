package com.branelia.kingdoms.uc.model;

/**
 * A general chosen for one slot: the troop in it, its prop and detail.
 */
public final class SelectedGeneral {
	private int	slot;
	private Object	slotInfo;
	private HeroProp	property;
	private String	detail;

	public int getSlot() {
		return slot;
	}

	public void setSlotInfo(Object slotInfo) {
		this.slotInfo = slotInfo;
	}

	public void setProperty(HeroProp property) {
		this.property = property;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public SelectedGeneral(int slot) {
		this.slot = slot;
	}
}
