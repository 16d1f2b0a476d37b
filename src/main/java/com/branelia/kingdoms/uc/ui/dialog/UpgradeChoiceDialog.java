/*
 * Offers the ways to upgrade a stone. For scheme types 2 and 1, the constructor looks up the
 * cached scheme covering the stone's level. It adds a button labelled with that scheme's cost only
 * when one is found, and it always adds a close button.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.model.UpgradeScheme;
import com.branelia.kingdoms.uc.widget.BaseDialog;

import java.util.List;

public final class UpgradeChoiceDialog extends BaseDialog {

	ArmyHolder hero;
	StoneInfo stone;
	
	public UpgradeChoiceDialog(ArmyHolder hero, StoneInfo stone) {
		super("请选择提升方式", 0);
		this.hero = hero;
		this.stone = stone;
		
		// Type 2 goes to button 0 and type 1 to button 1. A type with no matching scheme leaves
		// its slot without a button.
		UpgradeScheme paidUs = findUpgrade(2);
		if(paidUs != null) {
			setButton(0, paidUs.getCost() + "元宝提升", new PaidUpgradeClickListener(this));
		}
		
		UpgradeScheme meridUs = findUpgrade(1);
		if(meridUs != null) {
			setButton(1, meridUs.getCost() + "功勋提升", new MeritUpgradeClickListener(this));
		}
		
		setButton(2, "关闭", this.closeListener);
	}

	// first scheme of the given type whose level range covers the stone's level
	private UpgradeScheme findUpgrade(int type) {
		UpgradeScheme usObj = null;
		List<UpgradeScheme> list = CacheManager.dkCache.searchByType((long) type);
		for(UpgradeScheme us : list) {
			// Both bounds are inclusive. A scheme with min 1 and max 10 matches levels 1 to 10 but
			// not level 11. An empty list returns null.
			if(us.getMinLevel() <= stone.getLevel() && us.getMaxLevel() >= stone.getLevel()) {
				usObj = us;
				break;
			}
		}
		return usObj;
	}
	
	@Override
	protected View createContentView() {
		return null;
	}
	

}
