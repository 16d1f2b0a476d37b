/*
 * Turns a record's target count into a kill summary, or returns empty text when the record or its
 * target is null.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.model.KillRecord;

public final class KillRecordFormatter extends BaseTextFormatter {

	@Override
	protected String buildKillText(KillRecord k) {
		if (k == null || k.getTarget() == null)
			return "";
		return "家族昨日击杀" + k.getTarget().getCount() + "名敌军";
	}
}
