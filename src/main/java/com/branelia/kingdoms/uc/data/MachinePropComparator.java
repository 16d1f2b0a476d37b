/*
 * Orders MachineProp objects by their order value, lowest first, so orders 3, 1, 2 sort as 1, 2,
 * 3.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.MachineProp;

import java.util.Comparator;

final class MachinePropComparator implements Comparator {

	public MachinePropComparator(MachinePropCache cache) {
	}

	public int compare(Object arg0, Object arg1) {
		MachineProp ad1 = (MachineProp) arg0;
		MachineProp ad2 = (MachineProp) arg1;
		return ad1.getOrder() - ad2.getOrder();

	}
}
