/*
 * Groups one battle side's troops by owner for an ExpandableListView, with an optional hero group
 * first. The constructor seeds a name map from the known player and the battle details, attaches
 * itself to the list, then calls setData. setData regroups the troops and, for owners with no
 * known name, starts a thread that asks ServerFacade for them and posts the result back through
 * AppContext. A result is dropped if setMode changed the battle id in the meantime. The group and
 * child views read the shared maps: owners gives group order, troopsByOwner the children, users
 * the names, and mode whether counts show.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.BattleConstants;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.model.BattleState;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.model.TroopItem;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One side of a battle in its expandable list: a group per player who sent troops (in line order),
 * headed by the player's name and troop total, with that player's troops as children; the side's
 * hero, if any, heads the list. Players' names come from the side's known player, the battle's
 * details, else the server, fetched off the UI thread while the loading view shows. In mode 0 the
 * counts show; in modes 1 and 2 (the list of the viewer's enemy) they show as "?".
 */
public final class TroopListAdapter extends BaseExpandableListAdapter {
	private final ExpandableListView list;
	private final View loading;
	/**
	 * Player id to player info, filled by the constructor and by fetch results; setData never
	 * clears it, so names found for one battle stay known.
	 */
	private final Map<Integer, ArmyInfo> users = new HashMap<Integer, ArmyInfo>();
	/**
	 * Owner ids in group order; owner i is group i, or group i+1 when a hero group heads the list.
	 */
	private final List<Integer> owners = new ArrayList<Integer>();
	private final Map<Integer, List<TroopItem>> troopsByOwner = new HashMap<Integer, List<TroopItem>>();
	private BattleState hero;
	/**
	 * battleId tags each name fetch, so a fetch that finishes after setMode switched battles is
	 * ignored.
	 */
	private int mode, battleId;

	public TroopListAdapter(ExpandableListView list, View loading, List details, ArmyInfo player,
			List troops, BattleState hero, int mode, int battleId) {
		this.list = list;
		this.loading = loading;
		// The player goes in first, so a detail's attacker or defender with the same id replaces
		// it.
		if (player != null)
			users.put(player.getId(), player);
		if (details != null)
			for (Iterator it = details.iterator(); it.hasNext();) {
				BattleDetail d = (BattleDetail) it.next();
				if (d.getAttacker() != null)
					users.put(d.getAttacker().getId(), d.getAttacker());
				if (d.getDefender() != null)
					users.put(d.getDefender().getId(), d.getDefender());
			}
		this.mode = mode;
		this.battleId = battleId;
		// Attached before setData so that setData's notifyDataSetChanged reaches the list.
		list.setAdapter(this);
		setData(troops, hero);
	}

	/**
	 * Nothing is redrawn here; a new mode shows at the next redraw, and the new battleId voids any
	 * fetch still running.
	 */
	public void setMode(int mode, int battleId) {
		this.mode = mode;
		this.battleId = battleId;
	}

	/** Shows these troops (in line order) and hero, fetching the names of players not yet known. */
	public void setData(List troops, BattleState hero) {
		this.hero = hero;
		owners.clear();
		troopsByOwner.clear();
		// Insertion order keeps owners in first-seen order: troops owned by 7, 3, 7 give groups 7
		// then 3, and 7 keeps its two troops in list order.
		Map<Integer, List<TroopItem>> grouped = new LinkedHashMap<Integer, List<TroopItem>>();
		for (Iterator it = troops.iterator(); it.hasNext();) {
			TroopItem t = (TroopItem) it.next();
			List<TroopItem> own = grouped.get(t.getOwnerId());
			if (own == null)
				grouped.put(t.getOwnerId(), own = new ArrayList<TroopItem>());
			own.add(t);
		}
		owners.addAll(grouped.keySet());
		troopsByOwner.putAll(grouped);
		final List<Integer> unknown = new ArrayList<Integer>();
		for (Integer id : owners)
			if (!users.containsKey(id))
				unknown.add(id);
		// Groups show at once, unknown owners as "#id", before any names arrive.
		notifyDataSetChanged();
		if (unknown.isEmpty()) {
			ViewUtil.hide(loading);
			return;
		}
		ViewUtil.show(loading);
		// Captured now so the posted result can tell whether setMode moved on to another battle.
		final int forBattle = battleId;
		new Thread(new Runnable() {
			public void run() {
				List found = null;
				try {
					// On GameException found stays null, so the loading view still hides and the
					// players keep showing as "#id".
					found = ServerFacade.getInstance().queryUsers(unknown);
				} catch (GameException e) {
					// the players show by id
				}
				final List result = found;
				// The users map and the views change only in the posted runnable, never on this
				// thread.
				AppContext.getInstance().post(new Runnable() {
					public void run() {
						if (forBattle != battleId)
							return;
						if (result != null)
							for (Iterator it = result.iterator(); it.hasNext();) {
								ArmyInfo u = (ArmyInfo) it.next();
								users.put(u.getId(), u);
							}
						ViewUtil.hide(loading);
						notifyDataSetChanged();
					}
				});
			}
		}).start();
	}

	private boolean hasHero() {
		return hero != null && hero.getHeroInfo() != null;
	}

	private String count(int n) {
		return mode == 0 ? String.valueOf(n) : "?";
	}

	public int getGroupCount() {
		// Two owners and a hero with info give three groups.
		return owners.size() + (hasHero() ? 1 : 0);
	}

	public Object getGroup(int group) {
		// The decrement runs only when there is a hero: group 0 is the hero, and group 2 maps to
		// owners index 1.
		if (hasHero() && group-- == 0)
			return hero;
		return owners.get(group);
	}

	public int getChildrenCount(int group) {
		Object g = getGroup(group);
		// The hero group has no children.
		return g instanceof Integer ? troopsByOwner.get(g).size() : 0;
	}

	public Object getChild(int group, int child) {
		// Only valid for owner groups; getChildrenCount returns 0 for the hero group, so the list
		// asks for no children there.
		return troopsByOwner.get(getGroup(group)).get(child);
	}

	public long getGroupId(int group) {
		return group;
	}

	public long getChildId(int group, int child) {
		return child;
	}

	/**
	 * Ids are list positions, which shift whenever setData regroups.
	 */
	public boolean hasStableIds() {
		return false;
	}

	public boolean isChildSelectable(int group, int child) {
		return false;
	}

	public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
		TextView v = convertView instanceof TextView ? (TextView) convertView : new TextView(list.getContext());
		v.setPadding(40, 6, 4, 6);
		Object g = getGroup(group);
		if (g instanceof BattleState) {
			ViewUtil.setText(v, "将领: " + hero.getHeroInfo().getName() + " Lv" + hero.getHeroInfo().getLevel());
		} else {
			ArmyInfo u = users.get(g);
			int total = 0;
			for (TroopItem t : troopsByOwner.get(g))
				total += t.getCount();
			// Falls back to "#id" when the owner is unknown or has no name.
			String name = u == null || u.getName() == null ? "#" + g : u.getDisplayName();
			ViewUtil.setRichText(v, name + "  #arm#" + count(total));
		}
		return v;
	}

	public View getChildView(int group, int child, boolean last, View convertView, ViewGroup parent) {
		LinearLayout row;
		// A reused row is one built below: an image at half icon size, then a text.
		if (convertView instanceof LinearLayout) {
			row = (LinearLayout) convertView;
		} else {
			row = new LinearLayout(list.getContext());
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(20, 2, 4, 2);
			row.addView(new ImageView(list.getContext()), new LinearLayout.LayoutParams(
					(int) (BattleConstants.ICON_WIDTH / 2), (int) (BattleConstants.ICON_HEIGHT / 2)));
			row.addView(new TextView(list.getContext()));
		}
		TroopItem t = (TroopItem) getChild(group, child);
		// The unit's BuildingInfo comes through a new EnemyEntry; if it is null the row has no
		// icon and shows "#id".
		BuildingInfo info = new EnemyEntry(t.getId(), t.getCount()).getBuildingInfo();
		new ImageLoader(info == null ? null : info.getIcon(), row.getChildAt(0), 0, 0);
		ViewUtil.setRichText(row.getChildAt(1), t.getSeq() + ". " + (info == null ? "#" + t.getId() : info.getName())
				+ " #arm#" + count(t.getCount()));
		return row;
	}
}
