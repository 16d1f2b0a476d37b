package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.Hero3;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** Details of a held stack: its item's type, description and the count held. */
public final class HeroDetailDialog extends BaseDialog {
	private final Hero3 user;

	public HeroDetailDialog(Hero3 user) {
		super(user.getInfo() == null ? "" : user.getInfo().getName(), 0);
		this.user = user;
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	@Override
	public void show() {
		if (user.getInfo() != null)
			ViewUtil.setText(contentView, "类型：" + user.getInfo().getTypeName() + "<br/>"
					+ user.getInfo().getDesc() + "<br/>数量：" + user.getCount(), true);
		super.show();
	}
}
