package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseListPage;

/**
 * A paged list page over a purchase frame: the start frame (R.id.startFrame, its label 开始; the
 * header's label is R.id.btnName), the result frame (R.id.resultFrame, with R.id.requestAnim) and a summary
 * line (R.id.desc). setupHeader runs once the frame is built; updateStartFrame after every page
 * that comes in.
 */
abstract class ListPageBase extends BaseListPage {

	protected abstract void setupHeader();

	@Override
	protected final void initView() {
		LinearLayout frame = new LinearLayout(context);
		frame.setOrientation(LinearLayout.VERTICAL);
		FrameLayout start = new FrameLayout(context);
		start.setId(R.id.startFrame);
		text(start, View.NO_ID).setText("开始");
		frame.addView(start);
		FrameLayout result = new FrameLayout(context);
		result.setId(R.id.resultFrame);
		text(result, R.id.requestAnim);
		result.setVisibility(View.GONE);
		frame.addView(result);
		text(frame, R.id.desc).setVisibility(View.GONE);
		contentView.addView(frame);
		setupHeader();
	}

	private TextView text(android.view.ViewGroup parent, int id) {
		TextView text = new TextView(context);
		text.setId(id);
		parent.addView(text);
		return text;
	}

	/** The start frame after the list changed. */
	protected void updateStartFrame() {
	}

	@Override
	public void onResult(Object data) {
		updateStartFrame();
	}
}
