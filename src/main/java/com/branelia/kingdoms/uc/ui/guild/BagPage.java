/*
 * Lists the player's item stacks. refresh copies the contents of GameState.bag into a new list
 * each time, and bindView fills each row's icon, name and count and sets a tap on the row to open
 * an ItemUsePanel for that stack. The header button opens the shop page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ItemStack;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.dialog.ItemUsePanel;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;

/** 道具: the item stacks the player holds (GameState.bag); a row opens its use panel, 商城 the item shop. */
public final class BagPage extends BasePage {
	@Override
	protected void initView() {
		setTitle("道具");
	}

	@Override
	protected View createHeaderView() {
		return new TitleButton("商城", new View.OnClickListener() {
			public void onClick(View v) {
				new ShopPage().open();
			}
		}).getView();
	}

	@Override
	protected String getEmptyText() {
		return "没有道具";
	}

	@Override
	public void refresh() {
		if (content != null)
			adapter.setItems(new ArrayList(GameState.bag.getAll()));
		super.refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.hero_skill_material_item;
			}

			public void bindView(View v, Object item, int position) {
				final ItemStack stack = (ItemStack) item;
				// A stack without info gets a null image and an empty name instead of failing.
				new IconBinder(stack.getInfo() == null ? null : stack.getInfo().getImage(), v.findViewById(R.id.icon));
				ViewUtil.setText(v, R.id.name, stack.getInfo() == null ? "" : stack.getInfo().getName());
				// The count reads, e.g., " x5" for five held.
				ViewUtil.setText(v, R.id.count, " x" + stack.getCount());
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						new ItemUsePanel(stack).show();
					}
				});
			}
		};
	}
}
