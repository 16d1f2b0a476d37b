/*
 * Lists troop slots so the player can choose how many of each to send. Each movable slot gets an
 * editable count bar, and each fixed slot gets a description. setTroops replaces the shown slots
 * and keeps counts already chosen. bindView wires bar listeners that write the count back into the
 * slot and call the callback. getSelectedTroops and getSelectedTotal read those counts.
 * setArmyHost or setCampHost pick which icon binder runs and supply a separate troops list used
 * only for the type marker.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.ArmyOwner;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.CombatRules;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.model.TroopSlot;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TroopAdapter extends BaseItemAdapter{
	
	/**
	 * Held apart from items; bindView reads it only to decide whether the type marker is shown.
	 */
	private List troops = new ArrayList();
	private ArmyHolder armyHost;
	private BattleLog campHost;
	private ArmyOwner armyOwner;
	private boolean selectedOnly;
	/**
	 * Package-private so CountSeekListener reaches it through the holder; it may be null, and
	 * callers check it.
	 */
	ActionCallback listener;
	
	public TroopAdapter(ActionCallback listener){
		this.listener = listener;
	}
	
	public int getLayoutId() {
		return R.layout.setoff_troop_item;
	}

	/**
	 * The slot comes from getItem(pos), and the data argument is not used.
	 */
	public void bindView(View v, Object data, int pos) {
		TroopViewHolder holder = (TroopViewHolder) v.getTag();
		TroopSlot single = (TroopSlot) getItem(pos);
		
		BuildingInfo troopInfo = single.getArmy().getBuildingInfo();
		int total = single.getArmy().getCount();
	
		// armyHost is checked first, so army binding wins when both hosts are set. With neither
		// host set, the army binder gets a null host.
		if(armyHost != null) {
			EnemyViewBinder.bindArmyIcon(holder.icon, single.getArmy(), armyOwner, armyHost);
		} else if (campHost != null) {
			EnemyViewBinder.bindCampIcon(holder.icon, single.getArmy(), armyOwner, campHost);
		} else {
			EnemyViewBinder.bindArmyIcon(holder.icon, single.getArmy(), armyOwner, null);
		}

		ViewUtil.setText(holder.name, troopInfo.getName());
	
		// A fixed slot shows its total and description and no bar. Its lock frame appears only in
		// selected-only mode.
		if(!single.isMovable()) {
			ViewUtil.setRichText(holder.count, "#arm#"+String.valueOf(total));
			ViewUtil.hide(holder.leftCount);
			ViewUtil.hide(holder.selectedCount);
			ViewUtil.hide(holder.moveBar);
			ViewUtil.show(holder.desc);
			ViewUtil.setText(holder.desc, troopInfo.getDesc());
			ViewUtil.show(holder.sysTroop);
			if(selectedOnly) {
				ViewUtil.show(holder.lockFrame);
			} else {
				ViewUtil.hide(holder.lockFrame);
			}
		} else {
			
			// The old listener is removed before setMax and setProgress. Otherwise those calls
			// would fire it while the tag still points at the slot this recycled row last showed,
			// and that slot's count would be overwritten.
			holder.moveBar.setOnSeekBarChangeListener(null);
			ViewUtil.setText(holder.count, "调动数量");
			ViewUtil.show(holder.leftCount);
			ViewUtil.show(holder.selectedCount);
			ViewUtil.show(holder.moveBar);
	
			// The range is the army's full count and the start is the slot's current move count.
			holder.moveBar.setMax(single.getArmy().getCount());
			holder.moveBar.setProgress(single.getMoveCount());
			ViewUtil.setText(holder.leftCount, Integer.valueOf(single.getLeftCount()));
			ViewUtil.setText(holder.selectedCount, Integer.valueOf(single.getMoveCount()));
			ViewUtil.hide(holder.desc);
	
			// add the listener should do this at last
			holder.moveBar.setTag(single);
			// The listener is attached only after the tag points at this slot, so every later
			// callback updates the right slot.
			holder.moveBar.setOnSeekBarChangeListener(holder.seekListener);
			holder.selectedCount.setOnClickListener(holder.clickListener);
			ViewUtil.hide(holder.sysTroop);
			ViewUtil.hide(holder.lockFrame);
		}
		
		// The check runs against the host's troops list, not against the displayed items.
		if(CombatRules.containsType(troops, troopInfo)) {
			ViewUtil.show(holder.armType);
			ViewUtil.setBackground(holder.armType, troopInfo.getTypeIcon());
		} else {
			ViewUtil.hide(holder.armType);
		}

	}

	/**
	 * A non-null host replaces troops with the host's list. Null empties whichever list troops
	 * refers to at that moment. campHost is left unchanged.
	 */
	public void setArmyHost(ArmyHolder armyHost) {
		this.armyHost = armyHost;
		
		if(armyHost != null) {
			troops =  armyHost.getTroops();
		} else {
			troops.clear();
		}
	}
	
	public void setCampHost(BattleLog campHost) {
		this.campHost = campHost;
		
		if(campHost != null) {
			troops =  campHost.getTroops();
		} else {
			troops.clear();
		}
	}
	
	public void setArmyOwner(ArmyOwner armyOwner) {
		this.armyOwner = armyOwner;
	}
	
	public void setSelectedOnly(boolean selectedOnly) {
		this.selectedOnly = selectedOnly;
	}
	
	/**
	 * Only movable slots with a positive count become entries of army id and count. Slots counting
	 * 0 and 5 (movable) and 3 (fixed) give one entry, for the 5.
	 */
	public List getSelectedTroops(){
		List list = new ArrayList();
		for(Iterator ite = items.iterator();ite.hasNext();){
			TroopSlot ts = (TroopSlot)ite.next();
			if(ts.getMoveCount() > 0 && ts.isMovable()){
				list.add(new EnemyEntry(ts.getArmy().getId(),ts.getMoveCount()));
			}
		}
		return list;
	}
	
	/**
	 * Each movable new slot takes the move count of a movable old slot with the same army id. If
	 * several old slots match, the last one wins. The old items list must be non-null.
	 */
	public void setTroops(List nTroops){
		List oTroops = this.items;
		this.items = nTroops;
		for(Iterator ite = nTroops.iterator();ite.hasNext();){
			TroopSlot nTroop = (TroopSlot)ite.next();
			if(nTroop.isMovable()){
				for(Iterator ite2 = oTroops.iterator();ite2.hasNext();){
					TroopSlot oTroop = (TroopSlot)ite2.next();
					if(oTroop.isMovable() && oTroop.getArmy().getId() == nTroop.getArmy().getId()){
						nTroop.setMoveCount(oTroop.getMoveCount());
					}
				}
			}
		}
	}
	
	/**
	 * Fixed slots are skipped only in selected-only mode. Movable 5 and fixed 3 give 5 with that
	 * mode on and 8 with it off.
	 */
	public int getSelectedTotal(){
		int t = 0;
		for(Iterator ite = items.iterator();ite.hasNext();){
			TroopSlot ts = (TroopSlot)ite.next();
			if(selectedOnly && ! ts.isMovable()) continue;
			t +=ts.getMoveCount();
		}
		return t;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = AppContext.getInstance().inflate(R.layout.setoff_troop_item);
			TroopViewHolder holder = new TroopViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.icon);
			holder.count = (TextView) view.findViewById(R.id.count);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.leftCount = (TextView) view.findViewById(R.id.leftCnt);
			holder.selectedCount = (TextView) view.findViewById(R.id.selCnt);
			holder.moveBar = (SeekBar) view.findViewById(R.id.moveCnt);
			holder.desc = (TextView) view.findViewById(R.id.desc);
			holder.sysTroop = view.findViewById(R.id.sysTroop);
			holder.lockFrame = view.findViewById(R.id.lockFrame);
			holder.armType = view.findViewById(R.id.armType);
			view.setTag(holder);
		}
		bindView(view, getItem(position), position);
		return view;
	}
}
