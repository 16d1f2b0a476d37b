/*
 * Shows shop items in a grid padded with blank cells to full rows of four, drawing each item's
 * icon, truncated name, price and any discount. getView reuses the holder kept in a recycled
 * cell's tag, binds real items, hides every view of blank ones, and stores the ShopItem in the
 * name view's tag. onClick reads it back from there and opens either the VIP dialog or the
 * purchase dialog.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.BattleConstants;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.ShopItem;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.ui.dialog.BuyItemDialog;
import com.branelia.kingdoms.uc.ui.dialog.VipDialog;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.text.DecimalFormat;

public final class ShopGridAdapter extends BaseItemAdapter implements View.OnClickListener{
	@Override
	public int getLayoutId() {
		return R.layout.shop_grid;
	}

	@Override
	public void bindView(View view, Object item, int position) {
	}
	
	// pads the grid to at least 12 cells and then to full rows of 4
	@Override
	public void padEmptyItems(){
		// With 5 items, 12 - 5 = 7 blanks give 12 cells; with 14 items, 14 % 4 = 2, so 2 blanks
		// give 16; with 12 or 16 items, no blanks are added.
		int space = 12;
		if (items.size() < space) {
			space = space - items.size();
		} else {
			int cnt = items.size() % 4;
			if(cnt != 0)
				space = 4 - cnt;
			else
				space = 0;
		}
		for (int i = 0; i < space; i++) {
			addItem(new ShopItem());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopGridHolder holder;
		if(convertView == null) {
			convertView = AppContext.getInstance().inflate(getLayoutId());
			holder = new ShopGridHolder(this);
			holder.icon = convertView.findViewById(R.id.itemIcon);
			holder.name = convertView.findViewById(R.id.itemName);
			holder.price = convertView.findViewById(R.id.itemPrice);	
			holder.shadow = convertView.findViewById(R.id.itemShadow);	
			holder.discountBg= convertView.findViewById(R.id.discountBg);
			convertView.setTag(holder);
		}else{
			holder = (ShopGridHolder) convertView.getTag();
		}
		
		ShopItem grid = (ShopItem) getItem(position);
		Item item = grid != null ? grid.getItem() : null;
		// A null item, or one with an id of 0, is drawn as a blank cell with no click listener.
		if(item != null && item.getId() != 0){
			ViewUtil.show(holder.icon);
			ViewUtil.show(holder.name);
			ViewUtil.show(holder.price);	
			ViewUtil.show(holder.shadow);
			
			ViewUtil.setText(holder.name, (Object) TextUtil2.truncate(item.getName(), 4));
			new ImageLoader(item.getImage(), holder.icon,
			                                             BattleConstants.ICON_WIDTH, BattleConstants.ICON_HEIGHT);
			convertView.setOnClickListener(this);
			
			ViewUtil.hide(holder.discountBg);
			int discount=100;
			if(grid!=null&&grid.getItem()!=null){
				discount=grid.getDiscount();
			}
			// A discount of 100 shows the plain price. Any other value shows the badge, where 80
			// gives "8" and 85 gives 85 / 10.0 = "8.5", and shows the price from getDiscountPrice
			// in another colour.
			if(100!=discount){
				ViewUtil.show(holder.discountBg);
				String dstr=null;
				if(discount%10==0){
					dstr=String.valueOf(discount/10);
				}else{
					DecimalFormat df = new DecimalFormat("0.0"); 
					dstr=df.format(discount/10.0f);
				}
				ViewUtil.setText(holder.discountBg,R.id.discount,(Object) (dstr+"折"));
				ViewUtil.setText(holder.price, item.getPriceTag() + TextUtil2.color(String.valueOf(item.getDiscountPrice(discount)), R.color.k7_color7), true);
			}else{
				ViewUtil.setText(holder.price, item.getPriceTag() + TextUtil2.color(String.valueOf(item.getPrice()), R.color.k7_color6), true);
			}
			// The cell's ShopItem is kept on the name view because the row tag already holds the
			// holder, and onClick looks it up there.
			holder.name.setTag(grid);
			
		}else{
			ViewUtil.hide(holder.icon);
			ViewUtil.hide(holder.name);
			ViewUtil.hide(holder.price);
			ViewUtil.hide(holder.shadow);
			ViewUtil.hide(holder.discountBg);
			convertView.setOnClickListener(null);
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		View nameView = v.findViewById(R.id.itemName);
		ShopItem grid = (ShopItem) nameView.getTag();
		if(grid != null){
			// A player whose VIP level is below the item's required level gets the VIP dialog
			// instead of the purchase dialog.
			if(GameState.playerData.getVipRow().getLevel() < grid.getVipLevel()){				
				new VipDialog(grid).show();
			}else{
				Item item = grid.getItem();
				if(item!=null&&item.getId()!=0){
					new BuyItemDialog(item,grid).show();
				}
			}
		}
	}

}
