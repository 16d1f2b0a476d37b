package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/** The dialogs showing now, the latest last; BaseDialog enters itself on show and leaves on dismiss. */
public final class PopupManager {
	private final List<BaseDialog> showing = new ArrayList<BaseDialog>();

	public void add(BaseDialog dialog) {
		showing.remove(dialog);
		showing.add(dialog);
	}

	public void remove(BaseDialog dialog) {
		showing.remove(dialog);
	}

	/** The dialog on top, or null. */
	public BaseDialog getCurrent() {
		return showing.isEmpty() ? null : showing.get(showing.size() - 1);
	}

	public void closeAll() {
		for (BaseDialog dialog : new ArrayList<BaseDialog>(showing))
			dialog.dismiss();
	}
}
