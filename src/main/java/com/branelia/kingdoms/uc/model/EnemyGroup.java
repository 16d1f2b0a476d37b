package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * A group of enemies on the enemy review page (fixed bosses, random bosses, fixed troops), in the
 * order of its type.
 */
public final class EnemyGroup {
	private int		type;
	private String	title;
	private List	items;

	public EnemyGroup(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List getItems() {
		return items;
	}

	public void setItems(List items) {
		this.items = items;
	}
}
