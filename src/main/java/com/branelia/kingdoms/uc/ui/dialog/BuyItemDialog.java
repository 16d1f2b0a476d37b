/*
 * Offers one shop item at its discounted price: the buy button checks the player's currency
 * locally, then either opens NotEnoughCurrencyDialog or starts BuyTask, which buys one unit, then
 * fetches pending missions, applies them and refreshes the top page.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.ShopItem;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Buys one of a shop item at its discounted price; too little currency opens
 * NotEnoughCurrencyDialog instead of sending the purchase.
 */
public final class BuyItemDialog extends BaseDialog {
	private final Item item;
	private final int price;

	public BuyItemDialog(Item item, ShopItem goods) {
		super(item.getName(), 0);
		this.item = item;
		// The price is cast to int, so any fractional part is dropped (99.9 would become 99); that
		// figure is both shown and compared with the currency.
		this.price = (int) item.getDiscountPrice(goods.getDiscount());
		ViewUtil.setText(contentView, item.getDesc() + "<br/>" + item.getPriceTag() + price, true);
		setButton(0, "购买", new View.OnClickListener() {
			public void onClick(View v) {
				// The dialog closes before the check, so either path leaves it dismissed.
				dismiss();
				if (GameState.playerData.getCurrency() < price)
					new NotEnoughCurrencyDialog(price).show();
				else
					new BuyTask().start();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	private final class BuyTask extends BackgroundTask {
		private AttrFormatter result;
		private com.branelia.kingdoms.uc.model.Mission sync;

		protected String getLoadingText() {
			return "购买物品-" + item.getName();
		}

		protected String getFailMsg() {
			return "购买物品" + item.getName() + "失败";
		}

		protected void work() throws GameException {
			result = ServerFacade.getInstance().buyItem(item.getId(), 1);
			sync = ServerFacade.getInstance().getPendingMissions();
		}

		protected void onSuccess() {
			// Only the synced state is applied; the result just supplies the alert text, which
			// falls back to 购买成功 when it or its message is null.
			GameState.applyPartialSync(sync); // the item in the bag, the rmb paid
			gameContext.alert(result != null && result.getMsg() != null ? result.getMsg() : "购买成功");
			gameContext.refreshTopPage();
		}
	}
}
