package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ArmyRecord;
import java.util.List;

/**
 * One of the player's armies (a building's troop, quest or task line): its kind, level, progress
 * and deadline.
 */
public final class Army {
	private int				id, levelId, requiredMerit, progress, target, effect;
	private long			deadline;
	private boolean			valid, finished, flagged, reward;
	private Building		building;
	private BuildingLevel	level;
	private List			items;

	/**
	 * Null gives null. An absent name leaves getBuilding() null.
	 */
	public static Army fromProto(ArmyRecord p) {
		if (p == null)
			return null;
		Army a = new Army();
		a.id = p.getId();
		a.levelId = p.getLevelId();
		a.requiredMerit = p.getRequiredMerit();
		a.progress = p.getProgress();
		a.target = p.getTarget();
		a.deadline = p.getDeadline();
		a.valid = p.getValid();
		a.finished = p.getFinished();
		a.flagged = p.getFlagged();
		a.reward = p.getReward();
		if (p.hasName()) {
			a.building = new Building(p.getName(), p.getTypeName(), p.getDesc(), p.getIcon());
		}
		return a;
	}

	/**
	 * Not yet finished and its progress has reached the target.
	 */
	public boolean canFinish() {
		return !finished && progress >= target;
	}

	public boolean hasDeadline() {
		return deadline > 0;
	}

	/**
	 * Seconds to the deadline, never below 0.
	 */
	public int getLeftTime() {
		long left = deadline - System.currentTimeMillis() / 1000;
		return left > 0 ? (int) left : 0;
	}

	/**
	 * A finished army whose reward is still to be taken.
	 */
	public boolean hasReward() {
		return reward;
	}

	public Building getBuilding() {
		return building;
	}

	public int getRequiredMerit() {
		return requiredMerit;
	}

	/**
	 * The level row CacheManager resolved from getLevelId(); it carries the army's type.
	 */
	public BuildingLevel getProp() {
		return level;
	}

	public boolean isValid() {
		return valid;
	}

	public boolean isFinished() {
		return finished;
	}

	public int getId() {
		return id;
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevel(BuildingLevel level) {
		this.level = level;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public void setEffect(int effect) {
		this.effect = effect;
	}

	public boolean isFlagged() {
		return flagged;
	}
}
