package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guide.GuideManager;

/** 新手指引 from the menu: back in the city, the next guide due is shown. */
public final class GuidePage {
	public void open() {
		AppContext.getInstance().popToMain();
		if (!GuideManager.showNextGuide())
			AppContext.getInstance().alert("暂无新的指引");
	}
}
