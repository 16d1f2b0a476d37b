package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.CompactUiStyle;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * The function list: names and listeners in parallel arrays. Mode 0 (the normal screen style) gets
 * the full list; the compact style (mode 1) leaves out draw card and reset.
 */
public final class FuncListWindow extends BasePage {
	int mode;
	String[] normalNames = { "抽卡", "基金", "菜单", "选项", "刷新", "重置" };
	View.OnClickListener[] normalListeners = { new DrawCardClickListener(this),
			new FundActionClickListener(this), new MenuScreenClickListener(this),
			new MenuWindowClickListener(this), new RefreshClickListener(this),
			new ResetClickListener(this) };
	String[] otherNames = { "基金", "菜单", "选项", "刷新" };
	View.OnClickListener[] otherListeners = { new FundActionAltClickListener(this),
			new MenuScreenAltClickListener(this), new MenuWindowAltClickListener(this),
			new RefreshAltClickListener(this) };

	@Override
	protected void initView() {
		setTitle("功能");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		mode = controller.getUiStyle() instanceof CompactUiStyle ? 1 : 0;
		FuncListAdapter a = new FuncListAdapter(this);
		a.addArray(mode == 0 ? normalNames : otherNames);
		return a;
	}
}
