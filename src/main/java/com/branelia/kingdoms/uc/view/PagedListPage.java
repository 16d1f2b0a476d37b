package com.branelia.kingdoms.uc.view;

import android.widget.AbsListView;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/**
 * A BasePage whose list comes from the server a page at a time, the page itself adding each
 * page's rows (onDataLoaded) and moving pageData on. loadPage asks for the next page; scrolling
 * to the end does too, while the total is not reached.
 * Joins: queryPlayers -> loadData; ignoreResult -> onResult.
 */
public abstract class PagedListPage extends BasePage {
	protected final PageData pageData = new PageData();
	private boolean loading;

	/** Fills data with the rows from data.getStart(), at most data.getPageSize(). */
	public abstract void loadData(ListData data) throws GameException;

	/** The answer to a page request came in; pageData holds its rows. */
	public void onResult(Object data) {
	}

	/** Adds pageData's rows to the list and moves pageData on. */
	protected abstract void onDataLoaded();

	@Override
	public void open() {
		boolean built = content != null;
		super.open();
		if (!built)
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				public void onScrollStateChanged(AbsListView view, int state) {
				}

				public void onScroll(AbsListView view, int first, int visible, int count) {
					if (count > 0 && first + visible >= count)
						loadPage();
				}
			});
	}

	public void loadPage() {
		if (loading || pageData.index >= pageData.total)
			return;
		loading = true;
		final ListData data = new ListData(pageData.index, pageData.getPageSize());
		new BackgroundTask() {
			protected String getLoadingText() {
				return "查找中";
			}

			protected String getFailMsg() {
				return "查找失败";
			}

			protected void work() throws GameException {
				loadData(data);
			}

			protected void onSuccess() {
				pageData.results = data.getResult();
				onResult(data);
				onDataLoaded();
			}

			protected void onFinish() {
				loading = false;
			}
		}.start();
	}

	/** Where paging stands: the next row index, the total (unknown: MAX_VALUE) and the last rows. */
	public static final class PageData {
		private static final int PAGE_SIZE = 20;
		int index;
		int total = Integer.MAX_VALUE;
		private int page;
		List results;

		public List getResults() {
			return results;
		}

		public int getPageSize() {
			return PAGE_SIZE;
		}

		public int getIndex() {
			return index;
		}

		public void updateIndex(int count) {
			index += count;
		}

		public void nextPage() {
			page++;
		}

		public void setTotal(int total) {
			this.total = total;
		}
	}
}
