/*
 * Asks the player to confirm destroying a stone held by a hero. The constructor puts
 * DestroyStoneClickListener on button 0, and that listener hands this dialog to DestroyStoneTask,
 * which reads the package-visible hero and stone fields. Button 1 gets the inherited close
 * listener. createContentView adds a centred message view, and show fills it before calling the
 * superclass.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

public final class DestroyStoneDialog extends BaseDialog {

	ArmyHolder hero;
	StoneInfo stone;
	
	private TextView messageView;
	
	public DestroyStoneDialog(ArmyHolder hero, StoneInfo stone) {
		super("销毁符石", 0);
		this.hero = hero;
		this.stone = stone;
		setButton(0, "销毁", new DestroyStoneClickListener(this));
		setButton(1, "取消", this.closeListener);
	}

	@Override
	protected View createContentView() {
		messageView = new TextView(controller.getContext());
		messageView.setTextSize(13f);
		messageView.setTextColor(controller.getResources().getColor(R.color.k7_color6));
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// A top margin of 15 dp is converted to pixels and truncated by the int cast. For example,
		// density 1.5 gives 22 px.
		lp.setMargins(0, (int)(15 * AppContext.density), 0, 0);
		messageView.setGravity(Gravity.CENTER);
		ViewGroup content = (ViewGroup)rootView.findViewById(R.id.content);
		content.addView(messageView, lp);
		// The message view has already been added by hand to rootView's content container, so null
		// is returned instead of a view.
		return null;
	}
	
	@Override
	public void show() {
		// show can run before createContentView has built the view.
		if(messageView != null) {
			ViewUtil.setRichText(messageView, "确定销毁符石<br/><br/>将不会获得任何物品");
		}
		super.show();
	}
}
