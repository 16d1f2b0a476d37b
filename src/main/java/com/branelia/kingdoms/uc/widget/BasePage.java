package com.branelia.kingdoms.uc.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.guild.Page;

/**
 * A full-screen list page: a title bar (with the view createHeaderView gives), three layout slots
 * (header, top, content), the list of createAdapter, an empty-list tip, createFooterView and a
 * bottom button. open() builds it once (createAdapter, then initView), pushes it on the page
 * stack and shows it; refresh() on a page not yet built opens it, on a page whose view was taken
 * away shows it again.
 * Joins: setupHeader/setupViews/buildContent/onInit/init -> initView; refreshData/refreshView/
 * loadData -> refresh; reload/setup/firstIn/show -> open; showUI -> onResume; getAdapter ->
 * createAdapter; getRequestType -> getMaxCount; createTitleView/createHeader/createContent/
 * createRechargeView/createHelpButton -> createHeaderView; setLayout/setHeader/addHeader ->
 * setHeaderLayout; addTopLayout/setTopBar -> setTopLayout; addContentLayout -> setContentLayout;
 * setButton/addButton -> setBottomButton; setupBottom/finishInit/completeInit ->
 * updateBottomButtons; root/rootView/container/view -> content; listAdapter/currentAdapter ->
 * adapter; game/host -> controller; activity.getResourceColor -> context.getColor; onShow ->
 * onResume; onRelease -> destroy; setBodyLayout/setContent/inflate -> setContentLayout;
 * createTopView/createRightView -> createHeaderView; createArmyLabel -> createExtraTitleView;
 * header -> headerView. ListPage, ContentPage, SearchBasePage, CustomListWindow,
 * CustomPopupWindow -> BasePage.
 */
public abstract class BasePage extends Page {
	public final GameController controller = AppContext.getInstance();
	public final Context context = controller.getContext();
	/** The whole page. */
	public ViewGroup content;
	public ViewGroup headerView;
	public ViewGroup topView;
	public ViewGroup contentView;
	public ListView listView;
	public BaseItemAdapter adapter;
	public Button bottomButton;
	public TipPanel tipPanel = new TipPanel(new TextView(context));
	private TextView titleView;
	private ViewGroup bottomBar;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable ticker = new Runnable() {
		public void run() {
			if (content != null && content.getParent() != null) {
				refresh();
				handler.postDelayed(this, getRefreshInterval());
			}
		}
	};

	/** The list's adapter; null for a page without a list. */
	protected BaseItemAdapter createAdapter() {
		return null;
	}

	protected void initView() {
	}

	/** A view shown at the right of the title bar, or null. */
	protected View createHeaderView() {
		return null;
	}

	/** A second view for the title bar, or null. */
	protected View createExtraTitleView() {
		return null;
	}

	/** A view shown under the list, or null. */
	protected View createFooterView() {
		return null;
	}

	/** The text shown while the list is empty. */
	protected String getEmptyText() {
		return "";
	}

	/** Milliseconds between automatic refreshes while shown; 0 for none. */
	protected int getRefreshInterval() {
		return 0;
	}

	/** The most rows the list shows. */
	protected int getMaxCount() {
		return Integer.MAX_VALUE;
	}

	public void open() {
		if (content == null)
			build();
		controller.pushPage(this);
		controller.addContentView(content);
		content.bringToFront();
		onResume();
	}

	private void build() {
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(0xff202020);
		page.setClickable(true);
		content = page;
		LinearLayout bar = new LinearLayout(context);
		titleView = new TextView(context);
		bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		page.addView(bar);
		headerView = slot(page);
		topView = slot(page);
		contentView = slot(page);
		listView = new ListView(context);
		page.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		page.addView(tipPanel.view);
		bottomBar = slot(page);
		bottomButton = new Button(context);
		bottomBar.addView(bottomButton);
		bottomBar.setVisibility(View.GONE);

		BaseItemAdapter created = createAdapter();
		if (created != null)
			adapter = created;
		initView();
		View header = createHeaderView();
		if (header != null)
			bar.addView(header);
		View extra = createExtraTitleView();
		if (extra != null)
			bar.addView(extra);
		View footer = createFooterView();
		if (footer != null)
			page.addView(footer, page.indexOfChild(bottomBar));
		listView.setAdapter(adapter);
	}

	private ViewGroup slot(ViewGroup page) {
		FrameLayout slot = new FrameLayout(context);
		page.addView(slot);
		return slot;
	}

	/** The page came to the top: refresh it and start the timed refresh, if any. */
	public void onResume() {
		refresh();
		handler.removeCallbacks(ticker);
		if (getRefreshInterval() > 0)
			handler.postDelayed(ticker, getRefreshInterval());
	}

	@Override
	public void refresh() {
		if (content == null) {
			open();
			return;
		}
		// a page that took its view away on leaving gets it back
		if (content.getParent() == null)
			controller.addContentView(content);
		if (adapter != null) {
			while (adapter.getCount() > getMaxCount())
				adapter.getItems().remove(adapter.getCount() - 1);
			adapter.notifyDataSetChanged();
		}
		tipPanel.update();
	}

	@Override
	public void onLeave() {
		handler.removeCallbacks(ticker);
	}

	@Override
	public void destroy() {
		handler.removeCallbacks(ticker);
		controller.removeContentView(content);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public View findView(int id) {
		return content.findViewById(id);
	}

	public ListView getListView() {
		return listView;
	}

	public void setHeaderLayout(int layoutId) {
		fill(headerView, layoutId);
	}

	public void setTopLayout(int layoutId) {
		fill(topView, layoutId);
	}

	public void setContentLayout(int layoutId) {
		fill(contentView, layoutId);
	}

	private static void fill(ViewGroup slot, int layoutId) {
		slot.removeAllViews();
		slot.addView(AppContext.getInstance().inflate(layoutId));
	}

	/** Sets the bottom button; "#rmb#" in the text stands for the rmb currency. */
	public void setBottomButton(String text, View.OnClickListener listener) {
		bottomButton.setText(text.replace("#rmb#", " 元宝 "));
		bottomButton.setOnClickListener(listener);
		bottomButton.setEnabled(true);
		updateBottomButtons();
	}

	/** Shows the bottom bar while its button has a text, laid out again after a change. */
	public void updateBottomButtons() {
		bottomBar.setVisibility(bottomButton.getText().length() > 0 ? View.VISIBLE : View.GONE);
		bottomBar.requestLayout();
	}

	/** The tip under the list: the empty text while the list is empty, or a tip shown on demand. */
	public final class TipPanel {
		final TextView view;
		private boolean shownOnDemand;

		TipPanel(TextView view) {
			this.view = view;
			view.setVisibility(View.GONE);
		}

		public void update() {
			boolean empty = adapter == null || adapter.getCount() == 0;
			if (shownOnDemand && empty)
				return;
			shownOnDemand = false;
			view.setText(getEmptyText());
			view.setVisibility(empty && getEmptyText().length() > 0 ? View.VISIBLE : View.GONE);
		}

		/** Shows the tip on the page, opening it first if it is not shown. */
		public void showTip(String html) {
			if (content == null)
				open();
			shownOnDemand = true;
			view.setText(android.text.Html.fromHtml(html));
			view.setVisibility(View.VISIBLE);
		}
	}
}
