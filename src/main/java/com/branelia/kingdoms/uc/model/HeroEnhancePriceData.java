/*
 * Holds one hero enhancement price entry: its id, type and grade, a name and description, and a
 * price type, cost, step and limit. Only id, type and grade can be read back through getters; the
 * other six fields are only set, and no check relates step to limit.
 */
package com.branelia.kingdoms.uc.model;


public final class HeroEnhancePriceData {
	private String name;
	private String description;
	private int priceType;
	private int cost;
	private int step;
	private int limit;
	private int grade;
	private int type;
	private int id;

	public int getGrade() {
		return grade;
	}

	public int getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPriceType(int priceType) {
		this.priceType = priceType;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStep(int step) {
		this.step = step;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}
}
