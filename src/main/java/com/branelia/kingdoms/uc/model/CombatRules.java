package com.branelia.kingdoms.uc.model;

import java.util.Iterator;
import java.util.List;

/**
 * A troop kind (arm type) as a hero's troops and bonuses list it, with the kind it restrains;
 * the static rules match a troop (BuildingInfo) against such a list.
 */
public final class CombatRules {
	private int	kind, restrainKind;

	public CombatRules(int kind, int restrainKind) {
		this.kind = kind;
		this.restrainKind = restrainKind;
	}

	public int getKind() {
		return kind;
	}

	/**
	 * Whether the list holds the troop's kind.
	 */
	public static boolean containsType(List rules, BuildingInfo troop) {
		if (rules == null || troop == null)
			return false;
		for (Iterator it = rules.iterator(); it.hasNext();) {
			if (((CombatRules) it.next()).kind == troop.getKind())
				return true;
		}
		return false;
	}

	/**
	 * Whether some kind of the list restrains the troop's kind.
	 */
	public static boolean isRestrained(List rules, BuildingInfo troop) {
		if (rules == null || troop == null)
			return false;
		for (Iterator it = rules.iterator(); it.hasNext();) {
			if (((CombatRules) it.next()).restrainKind == troop.getKind())
				return true;
		}
		return false;
	}

	/**
	 * Whether a bonus of the list applies to the troop's kind.
	 */
	public static boolean hasBonus(List bonuses, BuildingInfo troop) {
		return containsType(bonuses, troop);
	}
}
