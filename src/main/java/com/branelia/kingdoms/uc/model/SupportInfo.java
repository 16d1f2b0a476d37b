package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * A guild's support list: the ids of the items it asks support for.
 */
public final class SupportInfo {
	private Detail	detail;

	public Detail getDetail() {
		return detail;
	}

	public SupportInfo(List ids) {
		this.detail = new Detail(ids);
	}

	public static final class Detail {
		private final List	ids;

		Detail(List ids) {
			this.ids = ids;
		}

		public List getIds() {
			return ids;
		}
	}
}
