package com.branelia.kingdoms.uc.ui.guild;

import java.util.Comparator;

import com.branelia.kingdoms.uc.model.ValueItem;

/**
 * Both arguments must be ValueItem instances, or the casts throw ClassCastException.
 */
final class ValueComparator implements Comparator{
	ValueComparator(PlayerSearchBase owner) {
		this.owner = owner;
	}

	public final int compare(Object a, Object b) {
		return ((ValueItem) a).getItem().getValue().intValue() - ((ValueItem) b)
				.getItem().getValue().intValue();
	}

	private final PlayerSearchBase owner;

}
