package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.sound.SoundManager;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** Settings (showOptionsPage): music off and on again, the guild's voice chat, the FAQ, the options window. */
public final class OptionsPage extends BasePage {
	static final String[] NAMES = { "关闭音乐", "开启音乐", "语音功能", "常见问题", "选项" };

	@Override
	protected void initView() {
		setTitle("设置");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.func_item;
			}

			public void bindView(View v, Object item, final int position) {
				ViewUtil.setText(v, R.id.name, item);
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						select(position);
					}
				});
			}
		};
		a.addArray(NAMES);
		return a;
	}

	void select(int position) {
		switch (position) {
		case 0: SoundManager.getInstance().stopMusic(); break;
		case 1: SoundManager.getInstance().playMusic(R.raw.game_default); break;
		case 2: new VoiceDonateScreen().open(); break;
		case 3: new FaqPage().open(); break;
		default: new OptionsSearchWindow().open(); break;
		}
	}
}
