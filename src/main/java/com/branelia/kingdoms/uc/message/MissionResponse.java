package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityEvent;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.UserSummary;
import com.branelia.kingdoms.uc.protocol.ItemKeyInfo;
import com.branelia.kingdoms.uc.protocol.MissionResp;
import com.branelia.kingdoms.uc.protocol.SummaryData;

import java.util.HashMap;
import java.util.List;

public final class MissionResponse extends BaseResponse {
    private Mission mission;

    public final Mission getMission() {
        return this.mission;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        MissionResp body = new MissionResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.mission = ItemInfoMapper.fillItemInfo(body.getMission(), new Mission());
        addSummaries(body.getSummaries());
        if (body.hasGuildId())
            this.mission.cityId = new CityEvent(0, body.getGuildId());
    }

    /** The summaries join the added items (InfoCache keeps those whose value is a UserSummary). */
    private void addSummaries(List<SummaryData> list) {
        if (list.isEmpty())
            return;
        int n = mission.addItems == null ? 0 : mission.addItems.length;
        ItemInfo[] items = new ItemInfo[n + list.size()];
        if (n > 0)
            System.arraycopy(mission.addItems, 0, items, 0, n);
        for (SummaryData d : list) {
            HashMap<Integer, Integer> required = new HashMap<Integer, Integer>();
            for (ItemKeyInfo r : d.getRequired())
                required.put(r.getId(), r.getType());
            ItemInfo info = new ItemInfo();
            info.setItemId(d.getId());
            info.setValue(new UserSummary(d.getVip(), d.getState(), required));
            items[n++] = info;
        }
        mission.addItems = items;
    }
}
