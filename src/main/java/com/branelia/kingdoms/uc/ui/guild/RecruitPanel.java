/*
 * Builds a training form for one unit of the current fief: the unit's description, a count label
 * with a seek bar, and a 训练 button that starts RecruitTask with the chosen count. show stores the
 * unit and the fief data before calling open, because initView reads the unit's name and
 * description.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.FiefData;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * Training one unit in the barracks of the fief (guildInfo): the unit, a count from 1 to 100 and
 * the 训练 button (moneyTrainingBtn) that runs RecruitTask.
 */
public final class RecruitPanel extends BasePage {
	FiefData guildInfo;
	BuildingInfo unit;
	private SeekBar countBar;
	private TextView countText;

	public void show(BuildingInfo unit) {
		this.unit = unit;
		guildInfo = GameState.fiefData;
		open();
	}

	@Override
	protected void initView() {
		setTitle("训练" + unit.getName());
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		TextView desc = new TextView(context);
		desc.setText(unit.getDesc());
		body.addView(desc);
		countText = new TextView(context);
		body.addView(countText);
		countBar = new SeekBar(context);
		// Progress runs from 0 to 99, and both the label and the sent count are progress plus one,
		// giving a range of 1 to 100; progress 0 means 1.
		countBar.setMax(99);
		countBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar s, int p, boolean u) {
				countText.setText("数量: " + (p + 1));
			}

			public void onStartTrackingTouch(SeekBar s) {
			}

			public void onStopTrackingTouch(SeekBar s) {
			}
		});
		body.addView(countBar);
		Button train = new Button(context);
		train.setId(R.id.moneyTrainingBtn);
		train.setText("训练");
		train.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The bar is read at click time; for example, progress 49 sends a count of 50.
				new RecruitTask(RecruitPanel.this, countBar.getProgress() + 1).start();
			}
		});
		body.addView(train);
		contentView.addView(body);
		// Sets the starting label by hand to match the bar's initial progress of 0.
		countText.setText("数量: 1");
	}
}
