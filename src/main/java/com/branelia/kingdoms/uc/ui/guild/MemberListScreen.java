/*
 * Pages through a guild's member ids. initView builds the MemberAdapter and captures the id list
 * from gangModel, so setGang must store the guild before it opens the page and asks for a list
 * refresh. loadData cuts one page of ids, loads their user records, sorts them with
 * MemberRankComparator and returns the id slice rebuilt in that order. refresh writes the header
 * with the current member count and the maximum for the guild's level.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.UserCache;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.GuildInfo;
import com.branelia.kingdoms.uc.model.GuildPropData;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.MemberAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MemberListScreen extends BaseListPage {
    private GuildInfo gangModel;
    private List members;

    @Override
    public void onResult(Object data) {
    }

    public void setGang(GuildInfo gang) {
        this.gangModel = gang;
        open();
        refreshList();
    }

    @Override
    public void loadData(ListData data1)
            throws GameException {
        // The end is clamped to the list size. For example, start 20, page size 10 and 25 members
        // give end 25, a page of five.
        int start = data1.getStart();
        int end = start + data1.getPageSize();
        if (end > members.size()) {
            end = members.size();
        }
        // A start beyond the end gives an empty result but still reports the full total. A start
        // equal to the end reaches subList and yields an empty slice.
        if (start > end) {
            data1.setResult(new ArrayList());
            data1.setTotal(members.size());
        } else {
            List<Integer> list1 = members.subList(start, end);
            List<ArmyInfo> list2 = CacheManager
                    .loadUsers(list1);
            Collections.sort(list2, new MemberRankComparator(this));
            // The page result is the id slice returned by filterUsersByListOrder for the sorted
            // records, not the original slice.
            list1 = UserCache.filterUsersByListOrder(list1, list2);
            data1.setResult(list1);
            data1.setTotal(members.size());
        }

    }

    @Override
    public void refresh() {
        // A GameException from the config lookup is only printed, and a null level entry leaves
        // the title unchanged. super.refresh runs in either case.
        try {
            GuildPropData guildprop = CacheManager.guildPropConfig
                    .getByLevel(this.gangModel.getBaseInfo().getLevel());
            if (guildprop != null) {
                ViewUtil.setText((View) content, R.id.listTitle, (Object) ("现有"
                        + gangModel.getMembers().size() + "名成员 （最多"
                        + guildprop.getMaxMembers() + "名）"));
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
        super.refresh();
    }

    @Override
    public void initView() {
        adapter = new MemberAdapter(gangModel);
        super.setTitle("现有成员");
        setContentLayout(R.layout.list_title);
        // members refers to the guild's id list, read once here, and every later loadData pages
        // over it.
        members = gangModel.getMemberIds();
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return adapter;
    }

}
