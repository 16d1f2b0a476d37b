package com.branelia.kingdoms.uc.ui.guild;

import android.widget.Button;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The guild entry of a player without a guild: look through the existing guilds, or found one. */
public final class GuildHost extends BasePage {
	@Override
	protected void initView() {
		setTitle("家族");
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.VERTICAL);
		Button search = new Button(context);
		search.setText("已有家族");
		search.setId(R.id.belowBtn);
		search.setOnClickListener(new GuildSearchClickListener(this));
		bar.addView(search);
		Button create = new Button(context);
		create.setText("创建家族");
		create.setOnClickListener(new ShowDialogClickListener(this));
		bar.addView(create);
		contentView.addView(bar);
	}
}
