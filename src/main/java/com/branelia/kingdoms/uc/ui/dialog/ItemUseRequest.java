/*
 * A UseItemInvoker tied to the ItemUsePanel that started it, so that panel closes once the use
 * request succeeds.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.invoker.UseItemInvoker;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.ItemStack;

final class ItemUseRequest extends UseItemInvoker {
	final ItemUsePanel parent;

	public ItemUseRequest(ItemUsePanel parent, ItemStack user, ArmyInfo catapultArmyInfo, int num, String id) {
		super(user, catapultArmyInfo, num, id);
		this.parent = parent;
	}

	@Override
	protected final void onSuccess() {
		// The panel is dismissed before the base success handling runs.
		this.parent.dismiss();
		super.onSuccess();
	}
}
