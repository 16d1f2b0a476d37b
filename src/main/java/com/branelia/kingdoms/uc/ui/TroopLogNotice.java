package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.protocol.TroopLoss;
import com.branelia.kingdoms.uc.protocol.TroopLogInfo;
import com.branelia.kingdoms.uc.ui.guild.TroopLogScreen;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.dialog.NoticeDialog;

import java.util.Date;
import java.util.List;

final class TroopLogNotice implements NotifyItem {
    final NotifyWindow owner;
    private TroopLogInfo troopLog;

    public TroopLogNotice(NotifyWindow window, TroopLogInfo troopLogInfo) {
        this.owner = window;
        this.troopLog = troopLogInfo;
    }

    /** The troop log lists the desertion (TroopLogScreen), its time and text as the notice tells them. */
    void record() {
        TroopLogScreen.desertions.put(troopLog, new String[] {when(), desertion()});
    }

    /**
     * The log's time. It is in seconds, widened to long before multiplying by 1000, so
     * 3,000,000 s becomes 3,000,000,000 ms without int overflow.
     */
    private String when() {
        return DateUtils.timeFormat.format(new Date(((long) this.troopLog.getTime().intValue()) * 1000));
    }

    /** What the desertion cost, as the notice and the troop log tell it. */
    private String desertion() {
        return "由于缺粮," + countDeserted() + "士兵逃亡了";
    }

    /**
     * Sums the counts of all losses in the log. An empty list gives 0.
     */
    private int countDeserted() {
        int i = 0;
        for (TroopLoss loss : this.troopLog.getLog().getLosses()) {
            i = loss.getCount().intValue() + i;
        }
        return i;
    }

    @Override
    public final void show() {
        new NoticeDialog("查看部队日志", when() + "<br/>" + desertion(), new TroopLogAction(this)).show();
    }

    @Override
    public final void bindView(View view) {
        ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_troop));
        ViewUtil.setText(view, R.id.msg, (Object) "由于缺粮，士兵逃跑了");
    }
}
