/*
 * Asks the player to confirm dismantling a stone from a hero, and works out the price that is
 * shown and then checked. show looks up the cached InlayCost for the stone's type id. It stores
 * any positive cost in the cost field and names the returned item when the item cache knows it.
 * DismantleStoneClickListener then compares the player's currency with cost before it starts
 * DismantleStoneTask.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.InlayCost;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

public final class DismantleStoneDialog extends BaseDialog {

	ArmyHolder hero;
	StoneInfo stone;
	/**
	 * Stays 0 until show finds a positive cost. The click listener checks currency
	 * against this value, so a zero cost always passes.
	 */
	int cost = 0;
	
	private TextView messageView;
	
	public DismantleStoneDialog(ArmyHolder hero, StoneInfo stone) {
		super("拆卸符石", 0);
		this.hero = hero;
		this.stone = stone;
		setButton(0, "拆卸", new DismantleStoneClickListener(this));
		setButton(1, "取消", this.closeListener);
	}

	@Override
	protected View createContentView() {
		messageView = new TextView(controller.getContext());
		messageView.setTextSize(13f);
		messageView.setTextColor(controller.getResources().getColor(R.color.k7_color6));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, (int)(15 * AppContext.density), 0, 0);
		messageView.setGravity(Gravity.CENTER);
		ViewGroup content = (ViewGroup)rootView.findViewById(R.id.content);
		content.addView(messageView, lp);
		// The view has already been added to the content container, so no view is returned.
		return null;
	}
	
	@Override
	public void show() {
		// The cost is worked out only inside this branch, so a show that runs before the view
		// exists leaves cost unchanged.
		if(messageView != null) {
			StringBuilder sb = new StringBuilder();
			InlayCost inlayCost = CacheManager.diCache.search(stone.getTypeId());
			sb.append("确定");
			if(inlayCost != null && inlayCost.getCost() > 0) {
				// cost is only ever overwritten with a positive value. A later show whose cache
				// entry has no positive cost keeps the earlier value.
				cost = inlayCost.getCost();
				sb.append("花费").append(TextUtil2.color(inlayCost.getCost() + "", R.color.k7_color8))
				  .append("#rmb#");
			}
			sb.append("拆卸符石？");
			// dismantling may return items to the player
			if(inlayCost != null && inlayCost.getItemId() > 0 && inlayCost.getItemCount() > 0) {
				// A returned-item id that the item cache cannot find adds no line, even when the
				// count is positive.
				Item item = CacheManager.getItem(inlayCost.getItemId());
				if(item != null) { 
					sb.append("<br/><br/>拆卸后将会得到")
			          .append(TextUtil2.color(item.getName() + "x" + inlayCost.getItemCount(), R.color.k7_color8));
				}
			}
			// Example: with cost 50 and 2 of an item named N, the text is the prefix, a coloured
			// 50, #rmb#, the question, two line breaks, then a coloured Nx2. With no cache entry,
			// only the prefix and the question remain.
			ViewUtil.setText(messageView, sb.toString(), true);
		}
		super.show();
	}
}
