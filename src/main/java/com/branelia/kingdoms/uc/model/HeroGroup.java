/*
 * Wraps a raw, untyped List of heroes that is exposed only through getHeroes.
 */
package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class HeroGroup {
	private List heroes;

	public List getHeroes() {
		return heroes;
	}

}
