/*
 * Guild voice page where the player switches guild voice on or off, donates to either of two
 * tiers, and browses the voice donation log. initView binds the views, fills both tiers from the
 * guild common config and the guild data's progress, then calls refreshList, and loadData fetches
 * the log pages. Clicks start VoiceSettingTask or DonateTask, which write back into the
 * package-visible fields. onResume rewrites the header with the player's currency, and DonateTask
 * calls it after a donation.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildCommonConfig;
import com.branelia.kingdoms.uc.model.GuildDonateLog;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;
import com.branelia.kingdoms.uc.protocol.StaticGuildDataType;
import com.branelia.kingdoms.uc.message.GuildLogResponse;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.DonateLogAdapter;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class VoiceDonateScreen extends BaseListPage implements OnClickListener {
    private View voiceOpenButton;
    /**
     * Shown only while the guild voice flag is 1; VoiceSettingTask toggles it.
     */
    View setView;
    private TextView voiceDonate1Text;
    private TextView voiceDonate2Text;
    private Button donate1Button;
    private Button donate2Button;
    ProgressBar progressBar1;
    ProgressBar progressBar2;
    TextView progressText1;
    TextView progressText2;
    TextView leftTimeText;
    private TextView topDescText;
    private TitleButton header;
    /**
     * Tier maxima from config. They stay 0 when the config is missing, and DonateTask still uses
     * them as bar limits.
     */
    int voiceMax1;
    int voiceMax2;
    /**
     * All log rows loaded so far, in arrival order; the last entry's time is the cursor for the
     * next page. Rows that DonateTask adds through the adapter are not added here.
     */
    private List donateLog = new ArrayList();

    @Override
    protected View createHeaderView() {
        // header is created here and first filled in onResume, so createHeaderView must run before
        // onResume.
        header = new TitleButton("", null);
        return header.getView();
    }

    public void onResume() {
        header.setText("#rmb#" + GameState.playerData.getCurrency());
        super.onResume();
    }

    protected void initView() {
        super.setTitle("语音功能");
        setContentLayout(R.layout.guild_voice_donate);

        voiceOpenButton = findView(R.id.voiceOpen);
        voiceOpenButton.setOnClickListener(this);
        setView = findView(R.id.set);
        voiceDonate1Text = (TextView) findView(R.id.voice_donate1);
        voiceDonate2Text = (TextView) findView(R.id.voice_donate2);
        donate1Button = (Button) findView(R.id.donate1);
        donate1Button.setOnClickListener(this);
        donate2Button = (Button) findView(R.id.donate2);
        donate2Button.setOnClickListener(this);
        progressBar1 = (ProgressBar) findView(R.id.progressBar1);
        progressBar2 = (ProgressBar) findView(R.id.progressBar2);
        progressText1 = (TextView) findView(R.id.progressDesc1);
        progressText2 = (TextView) findView(R.id.progressDesc2);
        leftTimeText = (TextView) findView(R.id.lefttime);
        topDescText = (TextView) findView(R.id.topDesc);

        // Only flag value 1 counts as on; any other value hides the settings view.
        if (GameState.guildState.getVoiceFlag() == 1) {
            ViewUtil.show(setView);
        } else {
            ViewUtil.hide(setView);
        }

        GuildCommonConfig config = CacheManager.guildCommonConfigCache.getConfig();
        int currentplayerProgress1 = 0;
        int currentplayerProgress2 = 0;
        // With no config, the bars, tier texts, button prices and remaining time stay unset, and
        // voiceMax1/2 stay 0.
        if (config != null) {
            int donateGold1 = config.getDonateCost1();
            voiceMax1 = config.getDonateMax1();
            int voiceTime1 = config.getVoiceHours1();
            int donateGold2 = config.getDonateCost2();
            voiceMax2 = config.getDonateMax2();
            int voiceTime2 = config.getVoiceHours2();

            List myProgress = GameState.guildState.getGuildInfo().getGuildData().getVoiceProgress();
            // Index 0 holds tier 1 progress and index 1 holds tier 2; a missing entry leaves that
            // tier at 0, so a one-element list shows tier 2 as 0/max.
            if (!CollectionUtil.isEmpty(myProgress)) {
                currentplayerProgress1 = (Integer) myProgress.get(0);
                if (myProgress.size() > 1) {
                    currentplayerProgress2 = (Integer) myProgress.get(1);
                }
            }

            progressBar1.set(currentplayerProgress1, voiceMax1);
            progressBar2.set(currentplayerProgress2, voiceMax2);
            progressText1.setText(currentplayerProgress1 + "/" + voiceMax1);
            progressText2.setText(currentplayerProgress2 + "/" + voiceMax2);

            voiceDonate1Text.setText("捐赠满" + voiceMax1 + "可使用" + voiceTime1 + "小时");
            voiceDonate2Text.setText("捐赠满" + voiceMax2 + "可使用" + voiceTime2 + "小时");

            ViewUtil.setButtonText(donate1Button, "捐赠#rmb#" + donateGold1, 20, 20);
            ViewUtil.setButtonText(donate2Button, "捐赠#rmb#" + donateGold2, 20, 20);

            // The expire time is in seconds and getServerTimeMillis is in milliseconds, so only the
            // current time is divided. For example, an expiry of 1000 at 400000 ms leaves 600
            // seconds.
            String leftTime = DateUtils
                    .formatTime((int) (GameState.guildState.getGuildInfo().getGuildData().getVoiceExpireTime() - AppContext
                            .getServerTimeMillis() / 1000));
            if (!TextUtil2.isEmpty(leftTime)) {
                leftTimeText.setText("家族语音功能剩余使用期限" + leftTime);
            } else {
                leftTimeText.setText("家族语音功能用完咯，请捐献");
            }
        }

        topDescText.setText("捐献记录");

        refreshList();

    }

    @Override
    public void onClick(View v) {
        if (v == voiceOpenButton) {
            // The task gets the opposite of the current flag: 2 to turn voice off when it is on, 1
            // to turn it on otherwise.
            if (GameState.guildState.getVoiceFlag() == 1) {
                new VoiceSettingTask(this, 2).start();
            } else {
                new VoiceSettingTask(this, 1).start();
            }
        } else if (v == donate1Button) {
            new DonateTask(this, 1).start();
        } else if (v == donate2Button) {
            new DonateTask(this, 2).start();
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        adapter = new DonateLogAdapter();
        return adapter;
    }

    @Override
    public void loadData(ListData se) throws GameException {
        int guildId = GameState.guildState.getGuildId();
        // The first page uses cursor 0; each later page starts from the time of the last row
        // already in donateLog.
        long timeStamp = (donateLog == null || donateLog.isEmpty()) ? 0
                : ((GuildDonateLog) donateLog.get(donateLog.size() - 1))
                        .getTime();
        GuildLogResponse resp = ServerFacade.getInstance().getGuildLogs(StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG,
                guildId, timeStamp, se.getPageSize(), GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_VOICE.number);
        // A null response leaves se with no result and no total.
        if (resp != null) {
            List logs = resp.getLogs();

            // Distinct user ids from the rank field are collected so that loadUsers runs once per
            // page, then each log gets its player from that batch.
            List gfIds = new ArrayList();
            for (GuildDonateLog log : (List<GuildDonateLog>) logs) {
                if (!gfIds.contains(log.getRank())) {
                    gfIds.add(log.getRank());
                }
            }

            List gfs = CacheManager.userCache.loadUsers(gfIds);
            for (GuildDonateLog log : (List<GuildDonateLog>) logs) {
                log.setPlayer(CacheManager.findUserById(log.getRank(), gfs));
            }

            List tmp = resp.getLogs();
            if (tmp != null) {
                donateLog.addAll(tmp);
            }

            // A short page marks the end, and total becomes the accumulated count; for example,
            // page size 20 with 12 rows stops there. A full page sets total to Integer.MAX_VALUE
            // to mark that more may follow.
            if (tmp.size() < se.getPageSize()) {
                se.setTotal(donateLog.size());
            } else {
                se.setTotal(Integer.MAX_VALUE);
            }

            se.setResult(tmp);
        }
    }

    @Override
    public void onResult(Object se) {
    }

}
