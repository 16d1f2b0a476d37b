/*
 * Shows the guild shop as a grid of shop entries, with the player's resource counts and two paid
 * refresh buttons. setGuild stores the guild and opens the page. initView builds the grid and
 * buttons and may start an automatic RefreshShopTask. refresh, and each finished RefreshShopTask,
 * call refreshShop to redraw from CacheManager and GameState. shopItems persists between redraws
 * and is handed to the adapter each time.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.logic.ShopEntry;
import com.branelia.kingdoms.uc.ui.adapter.GuildShopAdapter;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.List;

public final class GuildShopPage extends BasePage implements View.OnClickListener {

	/**
	 * Must be set through setGuild before the page opens, since initView and onClick read its id.
	 */
	private CityData guild;
	private GuildShopAdapter shopAdapter;
	private Button currencyButton;
	private Button creditButton;
	private GridView shopGrid;
	private List shopItems=new ArrayList();

	public void setGuild(CityData guild) {
		this.guild = guild;
		open();
	}
	
	/**
	 * Package-visible so RefreshShopTask can redraw after a refresh. Button labels carry the costs
	 * read from refreshCostCache. A button is enabled only when the player holds at least that
	 * cost and guildShopCache has available boxes.
	 */
	final void refreshShop() {
		int rmb = CacheManager.refreshCostCache.getCurrency();
		ViewUtil.setButtonText(currencyButton,
				"元宝刷新#rmb#" + rmb,
				15, 15);
		int credit = CacheManager.refreshCostCache.getCredit();
		ViewUtil.setButtonText(creditButton, "贡献度刷新#credit#"+credit, 15, 15);
		List supports=CacheManager.guildShopCache.getAvailableBoxes();
		if (GameState.playerData.getCredit() >= credit && !ListUtil.isNull(supports)) {
			ViewUtil.enable(creditButton);
		} else {
			ViewUtil.disable(creditButton);
		}
		if (GameState.playerData.getRmb() >= rmb &&  !ListUtil.isNull(supports)) {
			ViewUtil.enable(currencyButton);
		} else {
			ViewUtil.disable(currencyButton);
		}
		
		// Each entry pairs a numeric type with one balance read from playerData (gold, surplus,
		// rmb, credit) for the resource strip drawn into contentView.
		List<CostEntry> list = new ArrayList<CostEntry>();
		CostEntry e = new CostEntry();
		e.setType(9);
		e.setAmount(GameState.playerData.getGold());
		list.add(e);
		e = new CostEntry();
		e.setType(10);
		e.setAmount(GameState.playerData.getSurplus());
		list.add(e);
		e = new CostEntry();
		e.setType(2);
		e.setAmount(GameState.playerData.getRmb());
		list.add(e);
		e = new CostEntry();
		e.setType(1);
		e.setAmount(GameState.playerData.getCredit());
		list.add(e);
		ViewUtil.setResources(contentView, list, true, GameState.playerData);
		ViewUtil.setText(topView, R.id.topDesc, "家族等级与声望越高同时刷新的道具数量越多");
		shopAdapter.clear();
		// If ListUtil.isNull holds for this list, shopItems is not cleared and keeps its previous
		// contents, so the padding below tops those up.
		List list2=GameState.guildState.getMembers().getResult();
		if(!ListUtil.isNull(list2)){
			shopItems.clear();
			shopItems.addAll(list2);
		}
		int supportLimit = CacheManager.guildShopCache
				.getCount();
		// pad the grid with empty slots up to the limit
		if (ListUtil.isNull(shopItems)) {
			for (int k = 0; k < supportLimit; k++) {
				ShopEntry placeItem = new ShopEntry();
				shopItems.add(placeItem);
			}
		} else {
			// Example: a limit of 6 with 4 items adds 2 blank ShopEntry slots, while 8 items
			// already meet the limit and nothing is added.
			int val = shopItems.size();
			if (val < supportLimit)
				for (int k = val; k < supportLimit; k++) {
					ShopEntry placeItem = new ShopEntry();
					shopItems.add(placeItem);
				}
		}
		shopAdapter.setItems(shopItems);
		shopAdapter.notifyDataSetChanged();
	}

	@Override
	public final void refresh() {
		// Shop state is rebuilt before the base page refresh runs.
		refreshShop();
		super.refresh();
	}

	@Override
	protected void initView() {
		super.setTitle("家族商店");
		setHeaderLayout(R.layout.user_info_head);
		setTopLayout(R.layout.guild_review_top);
		setContentLayout(R.layout.guild_shop);
		shopGrid = (GridView) findView(R.id.gridView);
		shopAdapter = new GuildShopAdapter();
		shopGrid.setPadding(0, 0, 0, 0);
		shopGrid.setAdapter(shopAdapter);
		creditButton = (Button) findView(R.id.creditRefresh);
		creditButton.setOnClickListener(this);
		currencyButton = (Button) findView(R.id.currencyRefresh);
		currencyButton.setOnClickListener(this);
		// Automatic refresh uses type 3 when boxes are available but this list is empty. It uses
		// type 4 when both exist and the list is shorter, e.g. 2 entries against 5 boxes.
		// Otherwise no request is made.
		List guildList=GameState.guildState.getMembers().getResult();
		List memList=CacheManager.guildShopCache.getAvailableBoxes();
		if(!ListUtil.isNull(memList) && ListUtil.isNull(guildList)){
			new RefreshShopTask(this,guild.getId(),3).start();
		}else if(!ListUtil.isNull(guildList) && !ListUtil.isNull(memList) && guildList.size() < memList.size()){
			new RefreshShopTask(this,guild.getId(),4).start();
		}
	}

	@Override
	protected View createHeaderView() {
		return new TitleButton("充值元宝", new RechargeClickListener(this)).getView();
	}

	/**
	 * The credit button starts a type 2 refresh and the currency button a type 1, and
	 * RefreshShopTask redraws the page on success.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.creditRefresh:
				new RefreshShopTask(this,guild.getId(),2).start();
			break;
		case R.id.currencyRefresh:
				new RefreshShopTask(this,guild.getId(),1).start();
			break;
		}
	}
}
