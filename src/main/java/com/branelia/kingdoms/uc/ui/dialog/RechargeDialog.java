package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.UcSdkHelper;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Offers a recharge of 10 or 50 yuan through the channel's pay (UcSdkHelper.pay). The dialog
 * grants nothing itself: the pay answer goes to the controller's pay listener, and the currency
 * comes only from the server.
 */
public final class RechargeDialog extends BaseDialog {

	public RechargeDialog() {
		super("充值", 0);
		ViewUtil.setText(contentView, "选择充值金额，元宝在到账后发放");
		setButton(0, "充值10元", new PayClickListener(10));
		setButton(1, "充值50元", new PayClickListener(50));
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	private final class PayClickListener implements View.OnClickListener {
		private final float amount;

		PayClickListener(float amount) {
			this.amount = amount;
		}

		public void onClick(View v) {
			dismiss();
			UcSdkHelper.pay(amount);
		}
	}
}
