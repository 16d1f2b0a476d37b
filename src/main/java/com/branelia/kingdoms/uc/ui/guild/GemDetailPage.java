/*
 * Lists a hero's rune slots. Each row shows the set rune's skill name or an empty-slot label, with
 * the slot's level and weight. A tap passes the slot and its hero to GemSelectPage.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** A hero's rune slots (StoneInfo rows): the rune set in each, or empty; a tap chooses what to do. */
public final class GemDetailPage extends BasePage {
	private ArmyHolder hero;

	public void setGem(ArmyHolder hero) {
		// The hero must be set before open(), because initView reads its name for the title.
		this.hero = hero;
		open();
	}

	@Override
	protected void initView() {
		setTitle(hero.getName() + "的符石");
	}

	@Override
	public void refresh() {
		// Rows are reloaded from the hero on each refresh, so a slot changed on a later page shows
		// here when this page refreshes.
		if (content != null)
			adapter.setItems(hero.getStones());
		super.refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.log_item;
			}

			public void bindView(View v, Object item, int position) {
				final StoneInfo s = (StoneInfo) item;
				// A slot reads as filled only when it is inlaid and has a skill; otherwise it
				// shows 空符石槽.
				ViewUtil.setText(v, R.id.name, s.isInlaid() && s.getSkill() != null ? s.getSkill().getName() : "空符石槽");
				ViewUtil.setText(v, R.id.desc, "LV" + s.getLevel() + "  承重" + s.getWeight());
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						new GemSelectPage().setup(hero, s);
					}
				});
			}
		};
	}
}
