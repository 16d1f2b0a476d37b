/*
 * Shows the buff icons active on a city, each with its time left, a count and a tap-to-describe
 * listener. showLoading marks the panel loading, shows a spinner and starts BuffLoadTask; the task
 * fills in the data and calls refreshBuffs. refreshBuffs draws only while the panel is still
 * marked loading, so a result arriving after hideLoading is dropped. Buffs come from the player's
 * own data when cityId is the player's user id, and otherwise from the guild info the task stored.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuffStyleInfo;
import com.branelia.kingdoms.uc.model.GuildInfo;
import com.branelia.kingdoms.uc.protocol.BuffEntry;
import com.branelia.kingdoms.uc.protocol.RoleStatus;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class BuffPanel extends ViewBase {

    public BuffPanel(ViewGroup root, ViewGroup descPanel, int cityId) {
        this.root = root;
        this.cityId = cityId;
        buffContainer = (ViewGroup) this.root.findViewById(R.id.buffStatateLayout);
        loadingView = (ViewGroup) this.root.findViewById(R.id.loading);
        buffLayout = (ViewGroup) this.root.findViewById(R.id.buff_layout);
        this.descPanel = descPanel;
    }

    private ViewGroup root;

    private ViewGroup buffContainer;

    private ViewGroup loadingView;
    private ViewGroup buffLayout;

    /**
     * Set by BuffLoadTask for a city other than the player's. It is null until then, which
     * refreshBuffs treats as no buffs.
     */
    GuildInfo guildInfo;
    ViewGroup descPanel;
    int cityId;

    private static int iconWidth = 56, iconHeight = 56;

    /**
     * Written by BuffLoadTask: false after a failed load, true after a successful one. It is only
     * read when the list turns out empty.
     */
    boolean loadFailed = false;

    final void refreshBuffs() {
        // loading is true between showLoading and hideLoading; outside that window the call does
        // nothing.
        if (!loading) {
            return;
        }

        List<BuffEntry> buffEntries = null;

        if (cityId != GameState.playerData.getUserId()) {
            if (guildInfo != null) {
                buffEntries = guildInfo.getBuffs();
            }
        } else {
            buffEntries = GameState.playerData.getBuffs();
        }

        if (!CollectionUtil.isEmpty(buffEntries)) {
            int viewCount = 0;
            for (int i = 0; i < buffEntries.size(); i++) {
                BuffEntry buffEntry = buffEntries.get(i);
                int type = buffEntry.getType();
                int id = buffEntry.getId();
                int cnt = buffEntry.getCount();
                // Entries with no matching style in the cache are skipped and take no view slot.
                BuffStyleInfo buff = CacheManager.buffStyleTable.findBuff(type, id, cnt);

                if (buff == null)
                    continue;

                View view;
                // Child views are reused by position, and new ones are inflated only when the list
                // outgrows them. viewCount counts only the buffs actually shown.
                if (viewCount < buffContainer.getChildCount()) {
                    view = buffContainer.getChildAt(viewCount);
                } else {
                    view = game.inflate(R.layout.manor_buffer_item);
                    buffContainer.addView(view);
                }
                viewCount++;

                TextView timeText = (TextView) view.findViewById(R.id.leftTime);

                // Seconds left, clamped at zero. For example, an end time of 1000 and a current
                // time of 1200 give -200, which is shown as 0.
                int time = buffEntry.getEndTime().intValue() - AppContext.currentTime();
                if (time < 0) {
                    time = 0;
                }
                timeText.setText(DateUtils.formatTime(time));

                ImageView icon = (ImageView) view.findViewById(R.id.resIcon);

                TextView cntText = (TextView) view.findViewById(R.id.cnt);

                // The count badge appears only on monster buffs with a positive count.
                if (cnt > 0 && buff.getType() == RoleStatus.ROLE_STATUS_MONSTER.number) {
                    ViewUtil.show((View) cntText);
                    ViewUtil.setText(cntText, cnt);
                } else {
                    ViewUtil.hide((View) cntText);
                }

                if (buff != null) {
                    new ImageLoader(buff.getIcon(), icon, iconWidth, iconHeight);
                } else {
                    new ImageLoader("award_icon", icon, iconWidth, iconHeight);
                }

                // Each view gets a fresh listener bound to this entry, replacing the one from its
                // previous use.
                view.setOnClickListener(new BuffClickListener(this, buff, id));
            }

            // Remove views left over from a longer previous list
            for (; viewCount < buffContainer.getChildCount();) {
                buffContainer.removeViewAt(viewCount);
            }

            ViewUtil.hide(loadingView);
            ViewUtil.show((View) buffLayout);
            ViewUtil.show((View) root);
        } else {
            // With nothing to show, the icons are cleared and the loading view stays up with its
            // progress hidden. The tip shown is chosen by loadFailed.
            buffContainer.removeAllViews();

            ViewUtil.show((View) loadingView);
            ViewUtil.hide(descPanel);
            ViewUtil.hide(root.findViewById(R.id.load_progress));
            if (!loadFailed)
                ViewUtil.setText(root.findViewById(R.id.loading_tip), "加载失败");
            else
                ViewUtil.setText(root.findViewById(R.id.loading_tip), "该主城内没有附带任何效果");
        }
    }

    private boolean loading;

    public final void showLoading() {
        loading = true;
        ViewUtil.show((View) root);
        ViewUtil.show((View) loadingView);
        ViewUtil.show(root.findViewById(R.id.load_progress));
        ViewUtil.setText(root.findViewById(R.id.loading_tip), "加载中");
        ViewUtil.hide(buffLayout);
        // The task calls back into refreshBuffs on both success and failure.
        new BuffLoadTask(this, (byte) 0).start();
    }

    /**
     * Clearing loading turns a pending task's refresh into a no-op.
     */
    public final void hideLoading() {
        loading = false;
        ViewUtil.hide(root);
    }

    public final boolean isLoading() {
        return loading;
    }

    /**
     * Redraws from the data already held, without fetching again.
     */
    public final void reload() {
        refreshBuffs();
    }
}
