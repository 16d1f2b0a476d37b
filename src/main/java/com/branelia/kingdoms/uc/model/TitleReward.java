/*
 * Title reward of kind 2 that adds a name to the id and amount held in BaseReward. It is built
 * from protocol title items and compared by id.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.TitleData;
import com.branelia.kingdoms.uc.protocol.TitleRewardData;
import com.branelia.kingdoms.uc.protocol.TitleRewardItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TitleReward extends BaseReward {
	private String	name;

	/**
	 * Each item must carry data and a title; the id is unboxed while the amount is passed as
	 * returned. A null list gives an empty list.
	 */
	public static List fromRecords(List records) {
		List ret = new ArrayList();
		if (records != null) {
			Iterator it = records.iterator();
			while (it.hasNext()) {
				TitleRewardItem record = (TitleRewardItem) it.next();
				TitleRewardData childRecord = record.getData();
				TitleReward cur = new TitleReward();
				TitleData child = childRecord.getTitle();
				cur.setId(child.getId().intValue());
				cur.setAmount(child.getAmount());
				cur.name = child.getName();
				ret.add(cur);
			}
		}
		return ret;
	}

	public String getName() {
		return name;
	}

	@Override
	public int getKind() {
		return 2;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Same class and same id make two rewards equal, whatever their names or amounts.
		TitleReward other = (TitleReward) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
