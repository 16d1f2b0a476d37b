/*
 * Dialog for world war, set up entirely in its constructor. It applies the to-map layout, gives
 * the content container a 5 dp top margin and hides the button frame and the hint. The recharge
 * view gets a listener that returns to the player view.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

public final class WorldWarDialog extends BaseDialog {
	public WorldWarDialog() {
		super("世界征战", 1);
		applyLayout();
		ViewGroup bodyView = (ViewGroup) this.rootView.findViewById(R.id.content);
		// The cast assumes the content container sits in a LinearLayout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bodyView.getLayoutParams();
		// Density turns dp into pixels, e.g. 5 × 2.0 = 10 px.
		params.topMargin = (int) (5.0F * AppContext.density);
		ViewUtil.hideChild(this.rootView, R.id.btnFrame);
		findView(R.id.recharge).setOnClickListener(new WorldWarRechargeClickListener(this));
		ViewUtil.hideChild(this.rootView, R.id.hint);
	}

	@Override
	protected final View createContentView() {
		return this.controller.inflate(R.layout.alert_to_map);
	}
}
