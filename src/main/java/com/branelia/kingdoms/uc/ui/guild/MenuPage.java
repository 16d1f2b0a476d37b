package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.HonorRank2;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The main menu (showMenuPage): one row per function; a tap opens it. */
public final class MenuPage extends BasePage {
	static final String[] NAMES = { "总览", "酒馆", "兵营", "建造", "部队设置", "战争日志", "荣誉排行",
			"游戏奖励", "活动", "条件查找", "功能", "VIP", "设置", "帮助", "反馈" };

	@Override
	protected void initView() {
		setTitle("菜单");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.func_item;
			}

			public void bindView(View v, final Object item, final int position) {
				ViewUtil.setText(v, R.id.name, item);
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						select(position);
					}
				});
			}
		};
		a.addArray(NAMES);
		return a;
	}

	void select(int position) {
		switch (position) {
		case 0: controller.showOverviewPage(); break;
		case 1: new TavernPanel().open(); break;
		case 2: controller.showRecruitPage(); break;
		case 3: new ConstructionPage().open(); break;
		case 4: new TroopSetupPage().open(); break;
		case 5: new BattleLogScreen().open(); break;
		case 6: new HonorRankScreen().open(new HonorRank2(1, NAMES[6])); break;
		case 7: new BonusPage().open(); break;
		case 8: controller.showEventPage(); break;
		case 9: controller.showSearchGeneralPage(); break;
		case 10: new FuncListWindow().open(); break;
		case 11: new VipPage().open(); break;
		case 12: controller.showOptionsPage(); break;
		case 13: controller.showGuidePage(); break;
		default: controller.showFeedbackPage(); break;
		}
	}
}
