package com.branelia.kingdoms.uc.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.BattleConstants;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.ArmyOwner;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.ui.dialog.BuildingDialog;

/**
 * Binds hero and troop icons. A troop icon shows its unit's picture and opens the unit's
 * BuildingDialog when clicked, with the drops of the campaign (owner) and the battle or report
 * it is seen in, if any.
 * Joins: bind(view, hero)/bindHero -> bindIcon; setBattleIcon, setIcon -> bindArmyIcon (no host
 * for setIcon); setReportIcon, bind(icon, entry, owner, report) -> bindCampIcon.
 */
public final class EnemyViewBinder {
	private EnemyViewBinder() {
	}

	/**
	 * A hero's portrait in the row's icon (R.id.icon), else its icon layout (R.id.iconLayout),
	 * else the view itself; and its name in the row's R.id.name, if there is one.
	 */
	public static void bindIcon(View view, Hero hero) {
		View icon = view.findViewById(R.id.icon);
		if (icon == null)
			icon = view.findViewById(R.id.iconLayout);
		IconHelper.setHeroIcon(icon == null ? view : icon, hero);
		View name = view.findViewById(R.id.name);
		if (name instanceof TextView && hero != null && hero.hasHero())
			((TextView) name).setText(hero.getName());
	}

	/** A troop's icon; clicked, it shows the unit against the battle's arm types (battle may be null). */
	public static void bindArmyIcon(ImageView icon, EnemyEntry entry, ArmyOwner owner, ArmyHolder battle) {
		bind(icon, entry, owner, battle, null);
	}

	/** A troop's icon; clicked, it shows the unit against the report's arm types. */
	public static void bindCampIcon(ImageView icon, EnemyEntry entry, ArmyOwner owner, BattleLog report) {
		bind(icon, entry, owner, null, report);
	}

	private static void bind(ImageView icon, EnemyEntry entry, final ArmyOwner owner,
			final ArmyHolder battle, final BattleLog report) {
		final BuildingInfo info = entry.getBuildingInfo();
		new ImageLoader(info == null ? null : info.getIcon(), icon, BattleConstants.ICON_WIDTH,
				BattleConstants.ICON_HEIGHT);
		icon.setOnClickListener(info == null ? null : new View.OnClickListener() {
			public void onClick(View v) {
				if (battle != null)
					new BuildingDialog().showWithBattle(info, owner, battle);
				else if (report != null)
					new BuildingDialog().showWithReport(info, owner, report, null);
				else
					new BuildingDialog().show(info, owner);
			}
		});
	}
}
