/*
 * Shows the tavern's five actions as a choice list; every tap goes through select, which maps the
 * row position to a page.
 */
package com.branelia.kingdoms.uc.ui.guild;


import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The tavern (building 5600): recruit generals (row 0), raise, decompose, rebirth and inherit them. */
public final class TavernPanel extends BasePage {
	static final String[] NAMES = { "招募将领", "将领升级", "将领分解", "将领转生", "将领传承" };

	@Override
	protected void initView() {
		setTitle("酒馆");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new ChoiceListAdapter() {
			protected void onChoice(int position) {
				select(position);
			}
		};
		a.addArray(NAMES);
		return a;
	}

	void select(int position) {
		switch (position) {
		case 0: new GeneralRecruitPage().open(); break;
		case 1: new HeroUpgradeScreen().open(); break;
		case 2: new HeroDecomposeScreen().open(); break;
		// Rebirth and inheritance start through tryRebirth and tryInherit rather than through
		// open.
		case 3: new GeneralRebirthPage().tryRebirth(); break;
		// Position 4, the last row, falls to the default case.
		default: new GeneralInheritPage().tryInherit(); break;
		}
	}
}
