/*
 * Pairs a name with its description; both are set once and only read.
 */
package com.branelia.kingdoms.uc.model;


public final class ArmProperty {
	private String name;
	private String description;

	public ArmProperty(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
