/*
 * Sends one voice donation for the player's guild and applies the response to the donate screen.
 * work makes the server call and keeps the response in result, which onSuccess then reads.
 * onSuccess applies the result to game state, refreshes the matching tier's bar and text and the
 * remaining-time text, appends a local log row, scrolls to it, and calls onResume so the header
 * shows the new currency.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildDonateLog;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;
import com.branelia.kingdoms.uc.message.VoiceDonateResponse;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class DonateTask extends BackgroundTask {
    final VoiceDonateScreen screen;
    /**
     * Tier 1 or 2 picks which bar and text onSuccess updates; any other value still goes to the
     * server and guild data but updates neither tier's views.
     */
    private int donateType;
    private VoiceDonateResponse result;

    public DonateTask(VoiceDonateScreen page, int donateType) {
        this.screen = page;
        this.donateType = donateType;
    }

    protected String getLoadingText() {
        return "正在捐献";
    }

    protected String getFailMsg() {
        return "获取数据失败";
    }

    protected void work() throws GameException {
        int guildId = GameState.guildState.getGuildId();
        result = ServerFacade.getInstance().donateVoice(guildId,
                donateType);
    }

    protected void onSuccess() {
        result.getResult().setMsg("捐献成功");
        GameState.applyResponse(result.getResult()); // the rmb given
        gameContext.showAttr(result.getResult());
        if (donateType == 1) {
            screen.progressBar1.set(result.getProgress(), screen.voiceMax1);
            screen.progressText1.setText(result.getProgress() + "/" + screen.voiceMax1);
        } else if (donateType == 2) {
            screen.progressBar2.set(result.getProgress(), screen.voiceMax2);
            screen.progressText2.setText(result.getProgress() + "/" + screen.voiceMax2);
        }
        // Guild data is updated as well, so a later initView on the page shows the new progress
        // and expiry.
        GameState.guildState.getGuildInfo().getGuildData().setVoiceProgress(donateType, result.getProgress());
        GameState.guildState.getGuildInfo().getGuildData().setVoiceExpireTime(result.getExpireTime());

        // Uses the same seconds-based remaining time as initView, so both paths show matching
        // text.
        String leftTime = DateUtils.formatTime(
                (int) (result.getExpireTime() - AppContext.getServerTimeMillis() / 1000));
        // An empty formatted string counts as expired and shows the donate prompt instead.
        if (!TextUtil2.isEmpty(leftTime)) {
            screen.leftTimeText.setText("家族语音功能剩余使用期限" + leftTime);
        } else {
            screen.leftTimeText.setText("家族语音功能用完咯，请捐献");
        }

        // A local entry is appended instead of reloading the log. Rank holds the user id, matching
        // how loadData resolves players, and seq is the current time in seconds.
        GuildDonateLog donateLog = new GuildDonateLog();
        donateLog.setAmount(GameState.guildState.getGuildId());
        donateLog.setEventType(GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_VOICE);
        donateLog.setSubId(donateType);
        donateLog.setRank(GameState.playerData.getUserId());
        donateLog.setSeq((int) (AppContext.getServerTimeMillis() / 1000));
        donateLog.setPlayer(GameState.playerData.getUser());
        screen.adapter.addItem(donateLog);
        screen.adapter.notifyDataSetChanged();
        // post runs the scroll after this callback returns, once the list has taken in the new row
        // from notifyDataSetChanged.
        screen.listView.post(new ScrollToBottomTask(screen));
        screen.onResume(); // the balance left
    }

}
