/*
 * Asks the server to turn guild voice on (flag 1) or off (any other flag). On success it shows a
 * confirmation, stores the flag in guild state, and shows or hides the screen's settings view to
 * match.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class VoiceSettingTask extends BackgroundTask {
    final VoiceDonateScreen screen;
    private int openFlag;

    public VoiceSettingTask(VoiceDonateScreen page, int openFlag) {
        this.screen = page;
        this.openFlag = openFlag;
    }

    protected String getLoadingText() {
        return "正在设置";
    }

    protected String getFailMsg() {
        return "设置失败";
    }

    protected void work() throws GameException {
        boolean open = openFlag == 1;
        ServerFacade.getInstance().setGuildVoice(open);
    }

    protected void onSuccess() {
        AppContext.getInstance().alert("设置成功");
        // VoiceDonateScreen reads this stored flag to choose the next toggle, so the 1 and 2
        // values must stay in step with its onClick.
        GameState.guildState.setVoiceFlag(openFlag);

        if (openFlag == 1) {
            ViewUtil.show(screen.setView);
        } else {
            ViewUtil.hide(screen.setView);
        }

    }

}
