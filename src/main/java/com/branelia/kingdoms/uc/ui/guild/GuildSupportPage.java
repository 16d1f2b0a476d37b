/*
 * Shows the items a guild needs or has received as support, plus a zero-count row for each
 * requirement still unmet. setReport stores the report and target id and starts LoadSupportTask,
 * which fills guild or supportInfo and then opens the page. createAdapter and refresh rebuild the
 * list from those fields, sort it by ascending count and hand it to GuildUnitAdapter. The
 * package-visible fields are written by LoadSupportTask during its work step.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.ItemEntry;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.ItemRequirement;
import com.branelia.kingdoms.uc.model.Report;
import com.branelia.kingdoms.uc.model.SupportInfo;
import com.branelia.kingdoms.uc.protocol.SupportRecord;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildUnitAdapter;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GuildSupportPage extends BasePage {

	/**
	 * Guild id whose support is shown; LoadSupportTask compares it with the player's own guild id.
	 */
	int supportType;

	private Report guildInfo;

	/**
	 * Filled by LoadSupportTask when the guild is not the player's own, and read only when guild
	 * is null.
	 */
	SupportInfo supportInfo;

	/**
	 * Filled by LoadSupportTask for the player's own guild; when non-null, its requirement list
	 * takes precedence over supportInfo.
	 */
	CityData guild;

	private TitleButton supportView;

	/**
	 * Sorts ascending by count, so zero-count filler rows come first; e.g. counts 5, 0, 2 order as
	 * 0, 2, 5.
	 */
	private void sortSupports(List list) {
		Collections.sort(list, new SupportComparator(this));
	}

	/**
	 * Returns an empty list when no report is set. Members who are neither leader nor owner see
	 * the guild's supports, while leaders and owners see its requests.
	 */
	private List buildSupportList() {
		List<ItemEntry> list = new ArrayList<ItemEntry>();
		if (null != guildInfo) {
			List<SupportRecord> records = new ArrayList<SupportRecord>();
			if (!guildInfo.isLeader() && !guildInfo.isOwner()) {
				if (guildInfo.getGuild().getSupports() != null)
					records = guildInfo.getGuild().getSupports();
			} else {
				if (guildInfo.getGuild().getRequests() != null)
					records = guildInfo.getGuild().getRequests();
			}
			List<ItemInfo> itemInfo = new ArrayList<ItemInfo>();
			List<ItemRequirement> ir = new ArrayList<ItemRequirement>();
			if (guild != null) {
				ir = guild.getInfo().getRequirementList();
			} else if (supportInfo != null) {
				// Each id becomes an ItemRequirement, and an id whose requirement fails to build
				// is logged and skipped.
				List<Integer> supports = supportInfo.getDetail().getIds();
				for (Integer k : supports) {
					try {
						ir.add(new ItemRequirement(k));
					} catch (GameException e) {
						e.printStackTrace();
					}
				}
			}
			if (!ListUtil.isNull(ir)) {
				for (ItemRequirement p : ir) {
					if (p.getItem() != null)
						itemInfo.add(p.getItem());
				}
			}
			for (SupportRecord record : records) {
				// Records with item id 0 add no entry.
				if (record.getItemId() != 0) {
					ItemEntry it = new ItemEntry(record.getItemId(),
							record.getCount());
					list.add(it);
				}
			}
			// add an empty entry for every required item that got no support yet
			for (ItemInfo id : itemInfo) {
				boolean flag = false;
				for (ItemEntry e : list) {
					// An entry matches when its item is the requirement's level (a guild effect's level
					// is its unit), and the filler is looked up by that same level.
					if (e.getItemId() == id.getLevel()) {
						flag = true;
					}
				}
				if (!flag) {
					// A level with no effect row is logged and gets no filler.
					try {
					ItemInfo idx = (ItemInfo) CacheManager.guildEffectCache
							.getEntry(id.getLevel());
					list.add(new ItemEntry(idx.getItemId(), 0));
					} catch (GameException e) {
						e.printStackTrace();
					}
				}
			}
			return list;
		}
		return list;
	}

	/**
	 * The report must be set before the page opens, since createAdapter passes it to the adapter.
	 */
	public void setReport(Report o, int supportId) {
		this.guildInfo = o;
		this.supportType = supportId;
		new LoadSupportTask(this).start();
	}

	@Override
	protected void initView() {
		super.setTitle("家族援助");
	}

	@Override
	protected View createHeaderView() {
		supportView = new TitleButton("", null);
		return supportView.getView();
	}

	@Override
	protected View createExtraTitleView() {
		return new TitleButton("援助说明", new SupportHelpClickListener(this)).getView();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		adapter = new GuildUnitAdapter(guildInfo);
		List list = buildSupportList();
		sortSupports(list);
		adapter.setItems(list);
		return adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void refresh() {
		if (adapter != null) {
			adapter.clear();
			List list = buildSupportList();
			sortSupports(list);
			adapter.setItems(list);
			adapter.notifyDataSetChanged();
		}
		// The header shows the player's current credit on every refresh, even when no adapter
		// exists yet.
		supportView.setText("#credit#"
				+ GameState.playerData.getCredit());
		super.refresh();
	}

	@Override
	public void onLeave() {
		super.onLeave();
		// Removes this page's content view from the controller when leaving.
		controller.removeContentView(content);
	}
}
