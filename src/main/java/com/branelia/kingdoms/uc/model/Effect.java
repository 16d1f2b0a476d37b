package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class Effect {
	private Object /*?getName*/ prop;
	private int count;
	private Object /*?getIcon*/ skill;

	public Object getProp() {
		return prop;
	}

	public int getCount() {
		return count;
	}

	public Object getSkill() {
		return skill;
	}

}
