package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/**
 * One hero's page: name and level, experience and stamina bars (setupProgress fills them), the
 * identify button (hidden until a subclass shows it), the rows of the first and third lists
 * (tapping a row runs createClickListener with the row's item as tag) and the second list as
 * the page's list. Joins: owner -> controller; createTopView -> createHeaderView; show -> open.
 */
public abstract class HeroPanelBase extends BasePage {
	protected ProgressBar expBar;
	protected TextView expLabel;
	protected ProgressBar staminaBar;
	protected TextView staminaLabel;
	/** The rows of the first list, in its order. */
	public ViewGroup contentGroup;

	protected abstract Hero getModel();

	/** The level shown beside the name. */
	protected abstract int getItemCount();

	public abstract List getFirstList();

	public abstract List getSecondList();

	public abstract List getThirdList();

	public abstract View.OnClickListener createClickListener();

	/** True when the hero's rows take taps. */
	protected abstract boolean canShowActions();

	protected abstract void setupProgress();

	/** A row of the first or third list before it is shown. */
	protected void hideExtendValue(ViewGroup row) {
	}

	@Override
	protected void initView() {
		Hero hero = getModel();
		setTitle(hero == null ? "" : hero.getName());
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		TextView level = new TextView(context);
		level.setText("LV" + getItemCount());
		body.addView(level);
		expBar = bar(body, R.id.expProgressBar);
		expLabel = label(body);
		staminaBar = bar(body, R.id.staminaProgressBar);
		staminaLabel = label(body);
		Button identify = new Button(context);
		identify.setId(R.id.identify);
		identify.setVisibility(View.GONE);
		body.addView(identify);
		View.OnClickListener listener = canShowActions() ? createClickListener() : null;
		contentGroup = new LinearLayout(context);
		((LinearLayout) contentGroup).setOrientation(LinearLayout.VERTICAL);
		body.addView(contentGroup);
		addRows(contentGroup, getFirstList(), listener);
		addRows(body, getThirdList(), listener);
		contentView.addView(body);
		setupProgress();
	}

	private ProgressBar bar(ViewGroup body, int id) {
		ProgressBar bar = new ProgressBar(context);
		bar.setId(id);
		body.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (8 * context.getResources().getDisplayMetrics().density)));
		return bar;
	}

	private TextView label(ViewGroup body) {
		TextView label = new TextView(context);
		body.addView(label);
		return label;
	}

	private void addRows(ViewGroup body, List items, View.OnClickListener listener) {
		if (items == null)
			return;
		for (Object item : items) {
			LinearLayout row = new LinearLayout(context);
			row.addView(new TextView(context));
			TextView extend = new TextView(context);
			extend.setId(R.id.extendValue);
			row.addView(extend);
			row.setOnClickListener(listener);
			bindItemView(row, item);
			body.addView(row);
		}
	}

	/** Shows item in its row. */
	public void bindItemView(ViewGroup row, Object item) {
		((TextView) row.getChildAt(0)).setText(String.valueOf(item));
		row.setTag(item);
		hideExtendValue(row);
	}
}
