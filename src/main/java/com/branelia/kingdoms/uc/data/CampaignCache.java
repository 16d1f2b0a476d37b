package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.Mission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each campaign's drops by campaign id (a sync's additions whose value is an ArmyOwner).
 */
public final class CampaignCache {
    private final HashMap<Integer, ArmyOwner> campaigns = new HashMap<Integer, ArmyOwner>();

    public void applySync(Mission sync) {
        if (sync.additions == null)
            return;
        for (ItemInfo item : sync.additions) {
            if (item.getValue() instanceof ArmyOwner)
                campaigns.put(item.getItemId(), (ArmyOwner) item.getValue());
        }
    }

    /** A copy of the campaign's info, or null for an unknown campaign. */
    public ArmyOwner getCampaignInfo(int campaignId) {
        ArmyOwner known = campaigns.get(campaignId);
        if (known == null)
            return null;
        ArmyOwner ao = new ArmyOwner();
        ao.setDrops(new ArrayList(known.getDrops()));
        return ao;
    }

    /** Every campaign's drops together. */
    public ArmyOwner getFullCampaignInfo() {
        List drops = new ArrayList();
        for (ArmyOwner known : campaigns.values())
            drops.addAll(known.getDrops());
        ArmyOwner ao = new ArmyOwner();
        ao.setDrops(drops);
        return ao;
    }
}
