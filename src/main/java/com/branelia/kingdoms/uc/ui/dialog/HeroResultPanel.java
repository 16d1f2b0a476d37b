package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * The result of a hero operation: the hero's type and name images, icon, level, a column of rows
 * (addRows) and a congratulation image. show() fills it through the hooks, plays the success or
 * failure sound (succeeded) and calls onShow once it is up.
 */
public abstract class HeroResultPanel extends BaseDialog {
	protected boolean succeeded = true;

	protected HeroResultPanel() {
		super(0);
	}

	@Override
	protected View createContentView() {
		LinearLayout body = new LinearLayout(controller.getContext());
		body.setOrientation(LinearLayout.VERTICAL);
		add(body, new ImageView(body.getContext()), R.id.type);
		add(body, new ImageView(body.getContext()), R.id.name);
		add(body, new FrameLayout(body.getContext()), R.id.iconLayout);
		add(body, new TextView(body.getContext()), R.id.lvlTxt);
		add(body, new TextView(body.getContext()), R.id.lvl);
		LinearLayout rows = new LinearLayout(body.getContext());
		rows.setOrientation(LinearLayout.VERTICAL);
		add(body, rows, R.id.propsLayout);
		add(body, new ImageView(body.getContext()), R.id.cong);
		return body;
	}

	private static void add(LinearLayout body, View v, int id) {
		v.setId(id);
		body.addView(v);
	}

	protected abstract void onReset();

	protected abstract void bindHeader();

	protected abstract void bindIcon();

	protected abstract void addRows();

	protected abstract int getLevel();

	/** The level under the icon. */
	protected void bindFooter() {
		ViewUtil.setText(contentView, R.id.lvlTxt, "等级");
		ViewUtil.setText(contentView, R.id.lvl, "LV" + getLevel());
	}

	/** One "label: old→new" row. */
	protected TextView buildDeltaLine(String label, int oldValue, int newValue) {
		TextView line = new TextView(controller.getContext());
		line.setText(label + "：" + oldValue + "→" + newValue);
		return line;
	}

	/** Runs once the panel is up. */
	protected void onShow() {
	}

	/** Plays the success effect over the panel. */
	protected void playEffect() {
		new HeroLevelUpPanel().show();
	}

	@Override
	public void show() {
		onReset();
		bindHeader();
		bindIcon();
		addRows();
		bindFooter();
		super.show();
		SoundPlayer.play(succeeded ? R.raw.sfx_leveup : R.raw.sfx_tips3);
		onShow();
	}
}
