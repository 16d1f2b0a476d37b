/*
 * Declares only a private HashMap, created empty with each instance.
 */
package com.branelia.kingdoms.uc.data;

import java.util.HashMap;

public final class ItemIndex {

	private HashMap index = new HashMap();
}
