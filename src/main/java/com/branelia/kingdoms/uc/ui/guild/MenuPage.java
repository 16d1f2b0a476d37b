/*
 * Lists the NAMES entries as choices and routes a tapped position through select to the matching
 * page, either through one of the controller's show methods or by opening a new page object.
 */
package com.branelia.kingdoms.uc.ui.guild;


import com.branelia.kingdoms.uc.model.HonorRankKind;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The main menu (showMenuPage): one row per function; a tap opens it. */
public final class MenuPage extends BasePage {
	/**
	 * The order here must match the cases in select; renaming an entry is harmless, but moving one
	 * changes which page its row opens.
	 */
	static final String[] NAMES = { "总览", "领主信息", "阵营", "军队", "训练", "酒馆", "兵营", "建造",
			"部队设置", "驻守部队", "战争日志", "荣誉排行", "游戏奖励", "活动", "条件查找", "功能", "VIP", "设置",
			"帮助", "反馈", "道具" };

	@Override
	protected void initView() {
		setTitle("菜单");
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
		// Cases follow NAMES by index: 0 is 总览 and 19 is 反馈, and default covers the last entry,
		// 道具, at index 20. A newly added name needs its case inserted before default, or its row
		// falls through to the bag page.
		switch (position) {
		case 0: controller.showOverviewPage(); break;
		case 1: controller.showInfoPage(); break;
		case 2: controller.showAlliancePage(); break;
		case 3: controller.showArmyListPage(); break;
		case 4: controller.showTrainPage(); break;
		case 5: new TavernPanel().open(); break;
		case 6: controller.showRecruitPage(); break;
		case 7: new ConstructionPage().open(); break;
		case 8: new TroopSetupPage().open(); break;
		case 9: new ItemListPage().open(); break;
		case 10: new BattleLogScreen().open(); break;
		case 11: new HonorRankScreen().open(new HonorRankKind(1, "荣誉")); break;
		case 12: new BonusPage().open(); break;
		case 13: controller.showEventPage(); break;
		case 14: controller.showSearchGeneralPage(); break;
		case 15: new FuncListWindow().open(); break;
		case 16: new VipPage().open(); break;
		case 17: controller.showOptionsPage(); break;
		case 18: controller.showGuidePage(); break;
		case 19: controller.showFeedbackPage(); break;
		default: new BagPage().open(); break;
		}
	}
}
