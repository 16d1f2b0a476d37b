package com.branelia.kingdoms.uc.ui.guild;

import java.util.Comparator;

import com.branelia.kingdoms.uc.model.ArmyInfoItem;

/**
 * Both arguments must be ArmyInfoItem instances (once called ValueItem), or the casts throw
 * ClassCastException. Players sort by level.
 */
final class ValueComparator implements Comparator{
	ValueComparator(PlayerSearchBase owner) {
		this.owner = owner;
	}

	public final int compare(Object a, Object b) {
		return ((ArmyInfoItem) a).getInfo().getLevel().intValue() - ((ArmyInfoItem) b)
				.getInfo().getLevel().intValue();
	}

	private final PlayerSearchBase owner;

}
