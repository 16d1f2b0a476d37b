/*
 * Lists items with icon, name and count in the hero_skill_material_item layout. Each row's click
 * goes to an ItemInfoClickListener bound to that item.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/** A list of items (icon, name and count); a tap shows the item's info. */
public final class ItemInfoPanel extends BasePage {
	private String title;

	public void open(String title, List items) {
		this.title = title;
		// open runs first so the view and adapter exist; the items are set afterwards, and refresh
		// redraws with them.
		open();
		adapter.setItems(items);
		refresh();
	}

	@Override
	protected void initView() {
		setTitle(title);
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.hero_skill_material_item;
			}

			public void bindView(View v, Object item, int position) {
				ItemInfo i = (ItemInfo) item;
				new IconBinder(i.getIcon(), v.findViewById(R.id.icon));
				ViewUtil.setText(v, R.id.name, i.getName());
				// The count gets an x prefix, so 3 shows as x3.
				ViewUtil.setText(v, R.id.count, "x" + i.getCount());
				v.setOnClickListener(new ItemInfoClickListener(ItemInfoPanel.this, i));
			}
		};
	}
}
