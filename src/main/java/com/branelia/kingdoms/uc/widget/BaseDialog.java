package com.branelia.kingdoms.uc.widget;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;

/**
 * A framed dialog: a title, the view createContentView gives (built by the constructor, in
 * root, the frame's R.id.content) and up to three buttons under it. show() shows it.
 * The style argument names a frame of the original art; with no art shipped every frame looks
 * the same.
 * Joins: createView/getContent/createContent/createMessageView -> createContentView;
 * refresh/populateDesc/refreshContent -> show; setupFullLayout/refreshLayout/setupCompactLayout/
 * applyStyle/initRootView -> applyLayout; addButton -> setButton; cancelListener ->
 * closeListener; context/host/game/gameActivity/activity -> controller; container/parent ->
 * root; content -> contentView; CustomPopup -> BaseDialog.
 */
public abstract class BaseDialog {
	private static final int[] QUALITY_COLORS = { 0xffffffff, 0xff3ec23e, 0xff3e8ee0, 0xffb04ee0,
			0xffff9c00 };
	public final GameController controller = AppContext.getInstance();
	protected final ViewGroup rootView;
	protected final ViewGroup root;
	protected View contentView;
	protected final View.OnClickListener closeListener = new View.OnClickListener() {
		public void onClick(View v) {
			dismiss();
		}
	};
	protected final Dialog dialog;
	private final TextView titleView;
	private final Button[] buttons = new Button[3];

	protected BaseDialog(int style) {
		this("", style);
	}

	protected BaseDialog(String title, int style) {
		LinearLayout frame = new LinearLayout(controller.getContext());
		frame.setOrientation(LinearLayout.VERTICAL);
		frame.setBackgroundColor(0xff303030);
		rootView = frame;
		titleView = new TextView(frame.getContext());
		frame.addView(titleView);
		root = new FrameLayout(frame.getContext());
		root.setId(R.id.content);
		frame.addView(root);
		LinearLayout bar = new LinearLayout(frame.getContext());
		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new Button(frame.getContext());
			buttons[i].setVisibility(View.GONE);
			bar.addView(buttons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		frame.addView(bar);
		setTitle(title);
		contentView = createContentView();
		if (contentView != null && contentView.getParent() == null)
			root.addView(contentView);
		dialog = new Dialog(controller.getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(frame);
	}

	protected abstract View createContentView();

	public void setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
	}

	/** Colours the title by item quality: 1 white up to 5 orange. */
	public void setQuality(int quality) {
		titleView.setTextColor(QUALITY_COLORS[Math.max(0, Math.min(quality - 1, 4))]);
	}

	public void setButton(int index, String text, View.OnClickListener listener) {
		buttons[index].setText(text);
		buttons[index].setOnClickListener(listener);
		buttons[index].setVisibility(View.VISIBLE);
	}

	public void hideButton(int index) {
		buttons[index].setVisibility(View.GONE);
	}

	public View findView(int id) {
		return rootView.findViewById(id);
	}

	/** Lays the frame out again at full width once the content is filled in. */
	public void applyLayout() {
		rootView.setMinimumWidth(AppContext.screenWidth * 9 / 10);
		rootView.requestLayout();
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
