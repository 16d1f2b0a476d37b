/*
 * Describes one evolution step, from a grade and step pair to a target grade and step, together
 * with its cost. The four grade and step values have getters and setters, while cost is set-only.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of hero_evolve_cost.csv.
 */
public final class HeroEvolveCostData {
	private int cost;
	private int fromGrade;
	private int fromStep;
	private int toGrade;
	private int toStep;

	public int getFromGrade() {
		return fromGrade;
	}

	public int getFromStep() {
		return fromStep;
	}

	public int getToGrade() {
		return toGrade;
	}

	public int getToStep() {
		return toStep;
	}

	public void setFromGrade(int fromGrade) {
		this.fromGrade = fromGrade;
	}

	public void setFromStep(int fromStep) {
		this.fromStep = fromStep;
	}

	public void setToGrade(int toGrade) {
		this.toGrade = toGrade;
	}

	public void setToStep(int toStep) {
		this.toStep = toStep;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}
}
