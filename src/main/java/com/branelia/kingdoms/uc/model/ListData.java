package com.branelia.kingdoms.uc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged list: which rows are asked for (start, page size) and what came back (the
 * rows and the total count of the whole list).
 */
public final class ListData {
	private int		start, pageSize, total;
	private List	result	= new ArrayList();

	/**
	 * The first page of ten rows.
	 */
	public ListData() {
		this(0, 10);
	}

	public ListData(int start, int pageSize) {
		this.start = start;
		this.pageSize = pageSize;
	}

	public int getStart() {
		return start;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List getResult() {
		return result;
	}

	/**
	 * A null page reads as empty.
	 */
	public void setResult(List result) {
		this.result = result == null ? new ArrayList() : result;
	}
}
