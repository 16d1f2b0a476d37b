/*
 * Holds one manor_draft_resource.csv row as a mutable bean filled through its setters, pairing a
 * draft id and slot with an output draft id and output slot.
 */
package com.branelia.kingdoms.uc.model;

/**
 * manor_draft_resource.csv row.
 */
public final class ManorDraftResource {
	private int	slot;
	private int	draftId;
	private int	outputDraftId;
	private int	outputSlot;
	/**
	 * Every field reads 0 until its setter runs.
	 */
	private int	amount;

	public int getSlot() {
		return slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public int getDraftId() {
		return draftId;
	}

	public void setDraftId(int draftId) {
		this.draftId = draftId;
	}

	public int getOutputDraftId() {
		return outputDraftId;
	}

	public void setOutputDraftId(int outputDraftId) {
		this.outputDraftId = outputDraftId;
	}

	public int getOutputSlot() {
		return outputSlot;
	}

	public void setOutputSlot(int outputSlot) {
		this.outputSlot = outputSlot;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
}
