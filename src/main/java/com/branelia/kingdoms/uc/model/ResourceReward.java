/*
 * Resource reward of kind 1, built from protocol reward items. It adds reset, copy and id-based
 * equality over the amount, id, data and flag fields held in BaseReward.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ResourceData;
import com.branelia.kingdoms.uc.protocol.ResourceRewardData;
import com.branelia.kingdoms.uc.protocol.ResourceRewardItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ResourceReward extends BaseReward {
	/**
	 * Each item must carry data and a resource, whose boxed id and amount are unboxed directly. A
	 * null list gives an empty list.
	 */
	public static List fromRecords(List records) {
		List ret = new ArrayList();
		if (records != null) {
			Iterator it = records.iterator();
			while (it.hasNext()) {
				ResourceRewardItem record = (ResourceRewardItem) it.next();
				ResourceRewardData childRecord = record.getData();
				ResourceReward cur = new ResourceReward();
				ResourceData child = childRecord.getResource();
				cur.setId(child.getId().intValue());
				cur.setAmount(child.getAmount().intValue());
				ret.add(cur);
			}
		}
		return ret;
	}

	@Override
	public int getKind() {
		return 1;
	}
	
	/**
	 * Clears all four inherited fields so the instance can be reused.
	 */
	public void reset() {
		amount = 0;
		id = 0;
		data = null;
		flag = false;
	}
	
	/**
	 * Builds a new instance through the setters with the same amount, id, data and flag.
	 */
	public ResourceReward copy(){
		ResourceReward res = new ResourceReward();
		res.setAmount(amount);
		res.setId(id);
		res.setData(data);
		res.setFlag(flag);
		return res;
	}
	
	/**
	 * Equal to any ResourceReward with the same id, regardless of amount, data or flag.
	 */
	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceReward
				&& getId() == ((ResourceReward) other).getId();
	}
}
