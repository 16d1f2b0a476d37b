/*
 * Shows one hero's quality, level, state and specialty, and lists the five ACTIONS as choices.
 * select maps a tapped row by position to the page for that action.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.TextView;

import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;

/** One of the player's heroes: its state and specialty, and what can be done with it. */
public final class HolderPage extends BasePage {
	static final String[] ACTIONS = { "符石", "吞噬", "遣散", "传承", "转生" };
	private ArmyHolder hero;
	private TextView text;

	public void open(ArmyHolder hero) {
		this.hero = hero;
		open();
	}

	@Override
	protected void initView() {
		setTitle(hero.getName());
		text = new TextView(context);
		contentView.addView(text);
	}

	@Override
	public void refresh() {
		// Skipped while content is null, so a refresh before the view is built only runs the base
		// refresh.
		if (content != null)
			ViewUtil.setRichText(text, hero.getQualityName() + " LV" + hero.getLevel() + "<br/>"
					+ hero.getStateName() + "<br/>" + hero.getSpecialty());
		super.refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new ChoiceListAdapter() {
			protected void onChoice(int position) {
				select(position);
			}
		};
		a.addArray(ACTIONS);
		return a;
	}

	void select(int position) {
		switch (position) {
		case 0: new GemDetailPage().setGem(hero); break;
		case 1: new HeroDevourScreen(hero, new ArrayList()).reload(); break;
		case 2: new HeroDismissPanel().setHero(hero, true); break;
		case 3: new SelectInheritWindow().open(hero); break;
		// Positions follow ACTIONS, and default covers position 4, 转生. It opens the rebirth window
		// only when canRebirth is true and otherwise alerts.
		default:
			if (hero.canRebirth())
				new HeroRebirthWindow().open(hero);
			else
				controller.alert("只有6星60级的将领才能转生");
		}
	}
}
