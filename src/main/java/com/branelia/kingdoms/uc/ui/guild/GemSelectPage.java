package com.branelia.kingdoms.uc.ui.guild;


import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.dialog.RuneInlayDialog;
import com.branelia.kingdoms.uc.ui.dialog.UpgradeChoiceDialog;
import com.branelia.kingdoms.uc.widget.BasePage;

/** One rune slot: an empty slot takes a rune (镶嵌符石), a filled one is upgraded, dismantled or destroyed, or the slot raised (提升符石). */
public final class GemSelectPage extends BasePage {
	private ArmyHolder holder;
	private StoneInfo stone;

	public void setup(ArmyHolder holder, StoneInfo stone) {
		this.holder = holder;
		this.stone = stone;
		open();
	}

	@Override
	protected void initView() {
		setTitle("符石");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new ChoiceListAdapter() {
			protected void onChoice(int position) {
				if (position == 1)
					new UpgradeChoiceDialog(holder, stone).show();
				else if (stone.isInlaid())
					new RuneInlayDialog(holder, stone, null).show();
				else
					new GemInlayPage().setup(stone.getTypeId(), holder, stone);
			}
		};
		a.addItem(stone.isInlaid() ? "符石操作" : "镶嵌符石");
		if (stone.isInlaid())
			a.addItem("提升符石"); // the slot's level, by 元宝 or 功勋
		return a;
	}
}
