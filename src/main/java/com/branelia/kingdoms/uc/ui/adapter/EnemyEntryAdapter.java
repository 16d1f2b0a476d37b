/*
 * Lists enemy entries, each row showing an icon, name, count, description and an arm-type mark.
 * Icons and click dialogs depend on the context that is set: a battle first, then a report, else
 * neither. setBattle and setReport also recompute units, the arm-type list that CombatRules checks
 * each building against. getView stores the entry in the holder before calling bindView, which
 * reads the entry from there.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;
import com.branelia.kingdoms.uc.data.ArmyOwner;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.CombatRules;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.ui.dialog.BuildingDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter itself is the click listener for every row.
 */
public final class EnemyEntryAdapter extends BaseItemAdapter implements View.OnClickListener {
    private ArmyOwner callback;
    private ArmyHolder battle;
    private BattleLog report;
    /**
     * Arm types of the current battle or report. The list starts empty and is replaced on each
     * setBattle or setReport.
     */
    private List units = new ArrayList();
    
    public EnemyEntryAdapter() {
		super();
	}


	@Override
	public int getLayoutId() {
		return R.layout.review_enemy_item;
	}

	@Override
	public void bindView(View view, Object item, int index) {
		// The entry comes from the holder, so getView must set holder.entry first; the item and
		// index arguments are not read.
		ReviewEnemyViewHolder holder = (ReviewEnemyViewHolder) view.getTag();
        EnemyEntry e = holder.entry;
        BuildingInfo info = e.getBuildingInfo();
        if (battle != null) {
            EnemyViewBinder.bindArmyIcon(holder.icon, e, callback, battle);
        } else if (report != null) {
            EnemyViewBinder.bindCampIcon(holder.icon, e, callback, report);
        } else {
        	// With neither a battle nor a report set, the army-icon binder gets a null battle.
        	EnemyViewBinder.bindArmyIcon(holder.icon, e, callback, null);
        }
        ViewUtil.setText(holder.name, info.getName());
        ViewUtil.setText(holder.count, "× "
                + e.getCount());
        ViewUtil.setText(holder.desc, info.getDesc());
        // The mark shows only when CombatRules reports the building restrained against units.
        // Otherwise it is hidden, so a recycled row drops an earlier mark.
        if(CombatRules.isRestrained(units, info)){
        	ViewUtil.show(holder.armType);
        	ViewUtil.setImage(holder.armType, info.getTypeIcon());
        } else {
        	ViewUtil.hide(holder.armType);
        }
	}

	/**
	 * Setting a battle leaves report as is; battle is checked first, so it wins while set. A null
	 * battle takes units from the report, else clears them.
	 */
	public void setBattle(ArmyHolder battle) {
		this.battle = battle;
		units = currentUnits();
	}

	/**
	 * Takes units from the report unless a battle is set. Report icons and dialogs apply only while
	 * no battle is set; with neither set, units are cleared.
	 */
	public void setReport(BattleLog report) {
		this.report = report;
		units = currentUnits();
	}

	/** The battle's arm types while one is set, else the report's, else none. */
	private List currentUnits() {
		if(battle!=null)
			return battle.getArmTypeList();
		if(report!=null)
			return report.getArmTypeList();
		return new ArrayList();
	}

	public void setCallback(ArmyOwner callback) {
		this.callback = callback;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EnemyEntry entry = (EnemyEntry) getItem(position);
        ReviewEnemyViewHolder holder;
        if (convertView == null) {
            convertView = AppContext.getInstance().inflate(R.layout.review_enemy_item);
            holder = new ReviewEnemyViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.count = (TextView) convertView.findViewById(R.id.count);
            holder.desc = (TextView) convertView.findViewById(R.id.desc);
            holder.armType = convertView.findViewById(R.id.armType);
            convertView.setTag(holder);
            // Set only at inflation; recycling keeps the listener, and onClick reads the current
            // entry from the tag.
            convertView.setOnClickListener(this);
        } else {
            holder = (ReviewEnemyViewHolder) convertView.getTag();
        }
        // Must come before bindView, which reads the entry from this holder.
        holder.entry = entry;
        bindView(convertView, getItem(position), position);
        return convertView;
	}


	@Override
	public void onClick(View v) {
		// Only a ViewGroup click is handled, and its tag is read as a ReviewEnemyViewHolder.
		if (v instanceof ViewGroup) {
			EnemyEntry e = ((ReviewEnemyViewHolder) v.getTag()).entry;
			// Same priority as bindView: the battle dialog first, then the report dialog with a
			// null last argument, then the plain dialog.
			if (battle != null) {
				new BuildingDialog().showWithBattle(e.getBuildingInfo(), callback, battle);
			} else if (report != null) {
				new BuildingDialog().showWithReport(e.getBuildingInfo(), callback, report, null);
			} else {
				new BuildingDialog().show(e.getBuildingInfo(), callback);
			}
		}
	}


}
