/*
 * Shows a unit's details in a reusable dialog: the constructor sets up an empty icon-plus-text
 * layout, and each show overload funnels into showWithReport, which fills title, icon and text and
 * then displays it. A battle's arm types take precedence over a report's when checking restraint.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.ArmyOwner;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.CombatRules;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.protocol.DropItem;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

/**
 * Details of a unit (a dungeon.csv row): icon, name, description, and with a drop holder its
 * drops; with a battle (else a report) whether the unit is restrained by the arm types fighting.
 * Join: open -> show.
 */
public final class BuildingDialog extends BaseDialog {

	public BuildingDialog() {
		super("", 0);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		// Child 0 is the icon and child 1 the text; showWithReport reads them by those positions,
		// so the order must stay.
		LinearLayout layout = new LinearLayout(controller.getContext());
		layout.addView(new ImageView(layout.getContext()));
		layout.addView(new TextView(layout.getContext()));
		return layout;
	}

	public void show(BuildingInfo info) {
		showWithReport(info, null, null, null);
	}

	public void show(BuildingInfo info, ArmyOwner drops) {
		showWithReport(info, drops, null, null);
	}

	public void showWithBattle(BuildingInfo info, ArmyOwner drops, ArmyHolder battle) {
		showWithReport(info, drops, null, battle);
	}

	public void showWithReport(BuildingInfo info, ArmyOwner drops, BattleLog report, ArmyHolder battle) {
		setTitle(info.getName());
		LinearLayout layout = (LinearLayout) contentView;
		new ImageLoader(info.getIcon(), layout.getChildAt(0), AppContext.scale * 81, AppContext.scale * 81);
		StringBuilder text = new StringBuilder(info.getDesc());
		// With neither battle nor report, null units go to CombatRules.isRestrained.
		List units = battle != null ? battle.getArmTypeList() : report != null ? report.getArmTypeList() : null;
		if (CombatRules.isRestrained(units, info))
			text.append("<br/>受到克制");
		// Drop lines are added only when a drop holder and its list exist; a drop whose item is
		// not cached is skipped.
		if (drops != null && drops.getDrops() != null)
			for (Object o : drops.getDrops()) {
				Item item = CacheManager.getItem(((DropItem) o).getId());
				if (item != null)
					text.append("<br/>掉落：").append(item.getName()).append(" × ").append(((DropItem) o).getCount());
			}
		ViewUtil.setText(layout.getChildAt(1), text.toString(), true);
		// show() runs last so the dialog appears already filled.
		show();
	}
}
