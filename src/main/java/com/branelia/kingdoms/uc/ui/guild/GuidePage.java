package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.util.ViewUtil;

/**
 * 新手指引 from the menu: back in the city, its refresh shows the next guide due. A guide shows
 * once its posted show has run, so the check whether one did is posted after it.
 */
public final class GuidePage {
	public void open() {
		final GameController c = AppContext.getInstance();
		c.popToMain();
		c.post(new Runnable() {
			public void run() {
				if (!ViewUtil.isVisible(c.findViewById(R.id.guideWindow)))
					c.alert("暂无新的指引");
			}
		});
	}
}
