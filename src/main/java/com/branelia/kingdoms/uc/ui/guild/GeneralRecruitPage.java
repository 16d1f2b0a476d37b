/*
 * Lists up to three recruit cards found when the adapter is created, each with its icon, name and
 * description. A tapped card is handed to the controller to draw.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The tavern's general recruitment: the three recruit cards (items 1001/1..3); a tap draws one. */
public final class GeneralRecruitPage extends BasePage {
	@Override
	protected void initView() {
		setTitle("招募将领");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.log_item;
			}

			public void bindView(View v, Object item, int position) {
				final ItemInfo card = (ItemInfo) item;
				// The card's icon is bound to the row's logIcon view.
				new IconBinder(card.getIcon(), v.findViewById(R.id.logIcon));
				ViewUtil.setText(v, R.id.name, card.getName());
				ViewUtil.setText(v, R.id.desc, card.getDescription());
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						controller.drawCard(card);
					}
				});
			}
		};
		// Looks up indices 1 to 3 under 1001 and skips any that are missing, so fewer than three
		// rows can appear. Each card that is found is looked up a second time to add it.
		for (int i = 1; i <= 3; i++)
			if (CacheManager.guildEffectCache.findEffect(1001, i) != null)
				a.addItem(CacheManager.guildEffectCache.findEffect(1001, i));
		return a;
	}
}
