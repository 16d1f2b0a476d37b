package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * A row of the guild quest table: a quest of a type (group), its condition, target, reward and
 * text, and where it sorts.
 */
public final class GuildQuestData {
	private int		id, group, condition, reward, target, points, time, sequence;
	private String	name, desc, icon, link, hint;

	/**
	 * The name of the quest's type; "" when the type is unknown.
	 */
	public String getTypeName() {
		try {
			GuildQuestTypeData t = (GuildQuestTypeData) CacheManager.guildQuestTypeConfig
					.getEntry(Long.valueOf(group));
			return t == null ? "" : t.getName();
		} catch (GameException e) {
			return "";
		}
	}

	/**
	 * Quests worth more points sort first.
	 */
	public int getPriority() {
		return points;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * The quest's type (category).
	 */
	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setCondition(int condition) {
		this.condition = condition;
	}

	public int getReward() {
		return reward;
	}

	public void setReward(int reward) {
		this.reward = reward;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
}
