package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.ui.guide.ReturnCityGuide;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/** The generals a recruitment brought: quality, name and level of each; a guide points back to the city. */
public final class RecruitResultPage extends BasePage {
	public void open(List heroes) {
		open();
		adapter.setItems(heroes);
		refresh();
		new ReturnCityGuide().show();
	}

	@Override
	protected void initView() {
		setTitle("招募结果");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.hero_list_item2;
			}

			public void bindView(View v, Object item, int position) {
				ArmyHolder h = (ArmyHolder) item;
				ViewUtil.setText(v, R.id.qualityName, h.getQualityName());
				ViewUtil.setText(v, R.id.heroName, h.getName());
				ViewUtil.setText(v, R.id.heroLevel, "LV:" + h.getLevel());
			}
		};
	}
}
