/*
 * Holds just one private HashMap, created empty for every instance.
 */
package com.branelia.kingdoms.uc.data;

import java.util.HashMap;

public final class PropIndex {

	private HashMap index = new HashMap();
}
