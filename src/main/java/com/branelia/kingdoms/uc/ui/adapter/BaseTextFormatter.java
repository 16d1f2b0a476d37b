package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.model.KillRecord;

/** Turns a record into the text a list row shows. */
public abstract class BaseTextFormatter {
	protected abstract String buildKillText(KillRecord k);

	public final String format(KillRecord k) {
		return buildKillText(k);
	}
}
