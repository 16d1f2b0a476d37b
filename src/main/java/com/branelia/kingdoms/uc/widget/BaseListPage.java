package com.branelia.kingdoms.uc.widget;

import android.widget.AbsListView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * A BasePage whose list is loaded page by page off the UI thread: refreshList starts over from
 * the first page, scrolling to the end loads the next while the total is not reached.
 * Joins: fetchPage/getServerData -> loadData; handleItem/fetchPage(Object) -> onResult;
 * loadData()/loader.start() -> refreshList; getEmptyHint -> getEmptyText; titleView ->
 * headerView; onHide -> onLeave; onBack -> interceptBack; loadItems/fillTroopList -> loadData;
 * onItemSelected -> onResult; PagedListWindow -> BaseListPage.
 */
public abstract class BaseListPage extends BasePage {
	static final int PAGE_SIZE = 10;
	private int total = -1;
	private boolean loading;
	private int generation;
	/** "rows shown/most rows" under the list. */
	public CountView countView;

	/** Fills data with the rows from data.getStart(), at most data.getPageSize(), and the total. */
	public abstract void loadData(ListData data) throws GameException;

	/** A page has come in and been added to the list. */
	public void onResult(Object data) {
	}

	/** Empties the list; the next load starts from the first page. */
	public void resetData() {
		total = -1;
		generation++;
		if (adapter != null) {
			adapter.clear();
			adapter.notifyDataSetChanged();
		}
	}

	/** Starts the list over from its first page, opening the page first if need be. */
	public void refreshList() {
		if (content == null)
			open();
		resetData();
		loadNextPage();
	}

	@Override
	public void open() {
		boolean built = content != null;
		super.open();
		if (!built) {
			countView = new CountView(new TextView(context));
			content.addView(countView.view, content.indexOfChild(listView) + 1);
		}
		if (!built)
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				public void onScrollStateChanged(AbsListView view, int state) {
				}

				public void onScroll(AbsListView view, int first, int visible, int count) {
					if (count > 0 && first + visible >= count)
						loadNextPage();
				}
			});
	}

	void loadNextPage() {
		if (loading || adapter == null || (total >= 0 && adapter.getCount() >= total))
			return;
		loading = true;
		final ListData data = new ListData(adapter.getCount(), PAGE_SIZE);
		final int gen = generation;
		new BackgroundTask() {
			protected String getLoadingText() {
				return "加载中";
			}

			protected String getFailMsg() {
				return "加载失败";
			}

			protected void work() throws GameException {
				loadData(data);
			}

			protected void onSuccess() {
				if (gen != generation)
					return;
				adapter.addItems(data.getResult());
				total = data.getTotal();
				onResult(data);
				refresh();
				if (adapter.getCount() <= data.getStart())
					total = adapter.getCount();
			}

			protected void onFinish() {
				loading = false;
				if (gen != generation)
					loadNextPage();
			}
		}.start();
	}

	/** Shows a count out of a most, as "count/max". */
	public static final class CountView {
		final TextView view;
		private int count, max;

		CountView(TextView view) {
			this.view = view;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
			view.setText(count + "/" + max);
		}

		public void setMax(int max) {
			this.max = max;
			view.setText(count + "/" + max);
		}
	}
}
