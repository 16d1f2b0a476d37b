package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.branelia.kingdoms.uc.app.AppContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list adapter over a plain item list: a row is getLayoutId() inflated once and filled by
 * bindView. Joins: bindItem -> bindView, getItemLayout -> getLayoutId, addList/addAll/appendItems/
 * addMessages -> addItems, add -> addItem, clearItems -> clear, fillPlaceholders -> padEmptyItems.
 */
public abstract class BaseItemAdapter extends BaseAdapter {
	protected List items = new ArrayList();

	public abstract int getLayoutId();

	public abstract void bindView(View view, Object item, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = AppContext.getInstance().inflate(getLayoutId());
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getPosition(Object item) {
		return items.indexOf(item);
	}

	public List getItems() {
		return items;
	}

	/** Replaces the items with a copy of the list (null empties it), padded by padEmptyItems. */
	public void setItems(List list) {
		items.clear();
		addItems(list);
		padEmptyItems();
	}

	/** Adds empty entries after setItems, for a grid that shows whole rows. */
	public void padEmptyItems() {
	}

	public void addItems(List list) {
		if (list != null)
			items.addAll(list);
	}

	public void addArray(Object[] array) {
		items.addAll(Arrays.asList(array));
	}

	public void addItem(Object item) {
		items.add(item);
	}

	public void remove(Object item) {
		items.remove(item);
	}

	public void clear() {
		items.clear();
	}
}
