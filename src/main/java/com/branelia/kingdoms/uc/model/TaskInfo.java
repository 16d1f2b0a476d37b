package com.branelia.kingdoms.uc.model;

/**
 * A bounty task: when it ends (seconds) and whether it is done.
 */
public final class TaskInfo {
	private int	id;
	private int	endTime;
	private boolean	finished;

	public int getId() {
		return id;
	}

	public int getEndTime() {
		return endTime;
	}

	public boolean isFinished() {
		return finished;
	}

	public TaskInfo(int id, int endTime, boolean finished) {
		this.id = id;
		this.endTime = endTime;
		this.finished = finished;
	}
}
