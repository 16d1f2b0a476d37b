package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The options window: find players from the own search index, or quit; parallel arrays per row. */
public final class OptionsSearchWindow extends BasePage {
	String[] icons = { "log_troop.jpg", "log_beaten.jpg" };
	String[] titles = { "查找玩家", "退出游戏" };
	String[] descs = { "查找附近的领主", "退出当前游戏" };
	View.OnClickListener[] listeners = { new OptionsOpenClickListener(this), new QuitClickListener(this) };

	@Override
	protected void initView() {
		setTitle("选项");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		OptionsSearchAdapter a = new OptionsSearchAdapter(this);
		a.addArray(titles);
		return a;
	}
}
