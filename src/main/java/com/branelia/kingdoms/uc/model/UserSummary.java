package com.branelia.kingdoms.uc.model;

import java.util.Map;

/**
 * A player's summary for one feature: whether the player is VIP, the player's current state
 * value, and the value each item (condition) of the feature requires.
 */
public final class UserSummary {
	private final boolean	vip;
	private final State		state;
	private final Map		required;

	/**
	 * required: item id to the least state value it needs.
	 */
	public UserSummary(boolean vip, int state, Map required) {
		this.vip = vip;
		this.state = new State(state);
		this.required = required;
	}

	public boolean isVip() {
		return vip;
	}

	public State getState() {
		return state;
	}

	/**
	 * An item with no requirement needs 0.
	 */
	public Condition getItem(int id) {
		Integer min = (Integer) required.get(id);
		return new Condition(min == null ? 0 : min.intValue());
	}

	public static final class State {
		public final int	value;

		State(int value) {
			this.value = value;
		}
	}

	public static final class Condition {
		private final int	min;

		Condition(int min) {
			this.min = min;
		}

		/**
		 * Met when the value reaches the required one.
		 */
		public boolean check(int value) {
			return value >= min;
		}
	}
}
