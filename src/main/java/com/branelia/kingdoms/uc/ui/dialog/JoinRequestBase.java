/*
 * Gives join request and invite dialogs a shared body: a rich-text description above three
 * equal-width buttons. All their clicks go to the subclass's onClick, since the dialog itself is
 * their listener.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * A guild join request or invite: its text (getDesc) and accept, refuse and view-player buttons,
 * which the subclass answers (onClick).
 */
public abstract class JoinRequestBase extends BaseDialog implements View.OnClickListener {
	/**
	 * Kept so onClick can tell which of the three buttons was pressed by comparing the clicked
	 * view.
	 */
	protected Button acceptBtn;
	protected Button refuseBtn;
	protected Button viewBtn;
	private TextView descView;

	protected JoinRequestBase() {
		super("家族", 0);
	}

	protected abstract int getGuildId();

	protected abstract String getDesc();

	protected abstract ArmyInfo getUser();

	@Override
	protected View createContentView() {
		LinearLayout body = new LinearLayout(controller.getContext());
		body.setOrientation(LinearLayout.VERTICAL);
		descView = new TextView(body.getContext());
		body.addView(descView);
		LinearLayout buttons = new LinearLayout(body.getContext());
		acceptBtn = button(buttons, "同意");
		refuseBtn = button(buttons, "拒绝");
		viewBtn = button(buttons, "查看");
		body.addView(buttons);
		return body;
	}

	private Button button(LinearLayout bar, String text) {
		Button b = new Button(bar.getContext());
		b.setText(text);
		b.setOnClickListener(this);
		// A width of 0 with weight 1 splits the bar's width evenly among the three buttons.
		bar.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return b;
	}

	@Override
	public void show() {
		// The description is read at each show, so a subclass may change what getDesc returns
		// between shows.
		ViewUtil.setRichText(descView, getDesc());
		super.show();
	}
}
