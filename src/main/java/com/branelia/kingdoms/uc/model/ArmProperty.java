package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class ArmProperty {
	private String name;
	private String description;

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
