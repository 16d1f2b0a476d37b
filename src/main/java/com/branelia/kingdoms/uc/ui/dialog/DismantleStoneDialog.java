package com.branelia.kingdoms.uc.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.config.Config;
import com.branelia.kingdoms.uc.data.CacheMgr;
import com.branelia.kingdoms.uc.model.HeroInfo;
import com.branelia.kingdoms.uc.model.InlayCost;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.util.StringUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.CustomPopup;

/**
 * Confirmation popup for dismantling a stone. Cost and returned item come from the cache entry for
 * the stone's type. hero and stone are read by DismantleStoneTask.
 */
public final class DismantleStoneDialog extends CustomPopup {

	HeroInfo hero;
	StoneInfo stone;
	/**
	 * Stays 0 until refreshContent finds a positive cost. The click listener checks currency
	 * against this value, so a zero cost always passes.
	 */
	int cost = 0;
	
	private TextView messageView;
	
	public DismantleStoneDialog(HeroInfo hero, StoneInfo stone) {
		super("拆卸符石", 0);
		this.hero = hero;
		this.stone = stone;
		setButton(0, "拆卸", new DismantleStoneClickListener(this));
		setButton(1, "取消", this.cancelListener);
	}

	@Override
	protected View createMessageView() {
		messageView = new TextView(activity.getContext());
		messageView.setTextSize(13f);
		messageView.setTextColor(activity.getResources().getColor(R.color.k7_color6));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, (int)(15 * Config.density), 0, 0);
		messageView.setGravity(Gravity.CENTER);
		ViewGroup content = (ViewGroup)contentView.findViewById(R.id.content);
		content.addView(messageView, lp);
		return null;
	}
	
	@Override
	public void refreshContent() {
		if(messageView != null) {
			StringBuilder sb = new StringBuilder();
			// With no cache entry, neither the cost nor the returned-item line is shown.
			InlayCost inlayCost = CacheMgr.diCache.search(stone.getTypeId());
			sb.append("确定");
			if(inlayCost != null && inlayCost.getCost() > 0) {
				cost = inlayCost.getCost();
				// For example, a cost of 50 shows "确定花费50#rmb#拆卸符石？". With no cost it reads
				// "确定拆卸符石？".
				sb.append("花费").append(StringUtil.color(inlayCost.getCost() + "", R.color.k7_color8))
				  .append("#rmb#");
			}
			sb.append("拆卸符石？");
			// dismantling may return items to the player
			if(inlayCost != null && inlayCost.getItemId() > 0 && inlayCost.getItemCount() > 0) {
				// The item line appears only if the item id resolves in the cache.
				Item item = CacheMgr.getItemById(inlayCost.getItemId());
				if(item != null) { 
					sb.append("<br/><br/>拆卸后将会得到")
			          .append(StringUtil.color(item.getName() + "x" + inlayCost.getItemCount(), R.color.k7_color8));
				}
			}
			ViewUtil.setRichText(messageView, sb.toString(), true);
		}
		super.refreshContent();
	}
}
