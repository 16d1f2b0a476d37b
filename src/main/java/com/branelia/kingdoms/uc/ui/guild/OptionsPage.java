/*
 * Shows the settings menu as a choice list whose row positions map directly to actions in select:
 * stop the music, restart the default track, load the guild and then open the voice page, open the
 * FAQ, or open the options window. The adapter's onChoice forwards every tap to select, so the
 * order of NAMES and the switch's cases must stay in step.
 */
package com.branelia.kingdoms.uc.ui.guild;


import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.sound.SoundManager;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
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
		BaseItemAdapter a = new ChoiceListAdapter() {
			protected void onChoice(int position) {
				select(position);
			}
		};
		a.addArray(NAMES);
		return a;
	}

	void select(int position) {
		switch (position) {
		case 0: SoundManager.getInstance().stopMusic(); break;
		case 1: SoundManager.getInstance().playMusic(R.raw.game_default); break;
		case 2: // the voice page reads the player's guild: loaded first
			new BackgroundTask() {
				protected void work() throws GameException {
					GameState.guildState.loadGuildInfo();
				}

				protected void onSuccess() {
					new VoiceDonateScreen().open();
				}
			}.start();
			break;
		case 3: new FaqPage().open(); break;
		// Every position past 3, which here is only row 4, opens the options window.
		default: new OptionsSearchWindow().open(); break;
		}
	}
}
