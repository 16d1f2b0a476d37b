package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.KillOrder;

/**
 * A kill order: who it is on and who published it, both players, and the notice text.
 */
public final class KillOrderInfo {
	private KillOrder	order;
	private ArmyInfo	publisher;
	private ArmyInfo	target;
	private String	message;

	public KillOrder getOrder() {
		return order;
	}

	public ArmyInfo getPublisher() {
		return publisher;
	}

	public ArmyInfo getTarget() {
		return target;
	}

	public String getMessage() {
		return message;
	}

	public KillOrderInfo(KillOrder order, ArmyInfo publisher, ArmyInfo target, String message) {
		this.order = order;
		this.publisher = publisher;
		this.target = target;
		this.message = message;
	}
}
