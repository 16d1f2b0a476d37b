/*
 * Decodes a mission reply into one Mission. Each decoded model (account, fief, fief status,
 * armies, bag stacks) is wrapped in a fresh ItemInfo, so they share one container type. Summaries
 * are appended to the added items, battle ids are merged into one tagged array, and hero records
 * become hero updates.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.UpdateEntry;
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
        // Every later step writes into this.mission, so this assignment must come first. A helper
        // moved above it would dereference a null mission.
        this.mission = ItemInfoMapper.fillItemInfo(body.getMission(), new Mission());
        addSummaries(body.getSummaries());
        if (body.hasGuildId())
            this.mission.cityId = new CityEvent(0, body.getGuildId());
        if (body.hasUser())
            mission.user = added(com.branelia.kingdoms.uc.model.Account.fromProto(body.getUser()));
        // This block must follow the user block. The home-fief update below runs only when
        // mission.user was set just above, and the cast to Account holds because that wrapper was
        // built from Account.fromProto.
        if (body.hasFief()) {
            mission.fiefData = added(com.branelia.kingdoms.uc.model.FiefData.fromProto(body.getFief(),
                    body.getBuildings(), body.getTroops()));
            // The status is filled from the same fief and troop data passed to FiefData, plus the
            // setup heroes and counts, and is then wrapped like the other parts.
            com.branelia.kingdoms.uc.model.FiefStatus status = new com.branelia.kingdoms.uc.model.FiefStatus();
            status.update(body.getFief());
            status.setTroops(body.getTroops());
            status.setSetup(body.getSetupHeroes(), body.getSetupCounts());
            mission.fiefStatus = added(status);
            if (mission.user != null) // the player's home fief (LordIntroGuide's region)
                ((com.branelia.kingdoms.uc.model.Account) mission.user.getValue()).setFief(body.getFief());
        }
        // Joined and ended battle ids share one array. The first joined entries are tagged 0, and
        // the rest are tagged 2 and read at offset i - joined. For example, 2 joined and 1 ended
        // give [0:b0, 0:b1, 2:e0]. When both lists are empty, battleIds keeps whatever
        // fillItemInfo left.
        int joined = body.getBattleIds().size();
        if (joined + body.getEndedBattleIds().size() > 0) {
            mission.battleIds = new UpdateEntry[joined + body.getEndedBattleIds().size()];
            for (int i = 0; i < mission.battleIds.length; i++)
                mission.battleIds[i] = i < joined ? new UpdateEntry((byte) 0, body.getBattleIds().get(i))
                        : new UpdateEntry((byte) 2, body.getEndedBattleIds().get(i - joined));
        }
        if (!body.getArmies().isEmpty())
            addArmies(body.getArmies());
        addBag(body.getItems());
        // Each hero record becomes a HeroUpdate tagged 1. With no heroes, heroUpdates is left
        // unchanged.
        if (!body.getHeroes().isEmpty()) {
            mission.heroUpdates = new com.branelia.kingdoms.uc.model.HeroUpdate[body.getHeroes().size()];
            for (int i = 0; i < mission.heroUpdates.length; i++)
                mission.heroUpdates[i] = new com.branelia.kingdoms.uc.model.HeroUpdate((byte) 1,
                        com.branelia.kingdoms.uc.model.ArmyHolder.fromProto(body.getHeroes().get(i)));
        }
    }

    /** The armies of a full sync: armyItems, which getMission resolves (their level rows) as armySlots. */
    private void addArmies(List<com.branelia.kingdoms.uc.protocol.ArmyRecord> list) {
        ItemInfo[] items = new ItemInfo[list.size()];
        for (int i = 0; i < items.length; i++)
            items[i] = added(com.branelia.kingdoms.uc.model.Army.fromProto(list.get(i)));
        // Both fields point at the same array, so replacing an element through one is also seen
        // through the other.
        mission.armyItems = mission.armySlots = items;
    }

    /** The bag's stacks of known items (Mission.itemStacks), as updates: a partial sync updates the counts held. */
    private void addBag(List<com.branelia.kingdoms.uc.protocol.HeroRecord> list) {
        List<ItemInfo> items = new java.util.ArrayList<ItemInfo>();
        for (com.branelia.kingdoms.uc.protocol.HeroRecord r : list) {
            com.branelia.kingdoms.uc.model.ItemStack stack = com.branelia.kingdoms.uc.model.ItemStack.fromProto(r);
            // Stacks whose getInfo is null are dropped. The rest are wrapped and keyed with type
            // UPDATE, and if none survive, itemStacks keeps its previous value.
            if (stack.getInfo() != null) {
                com.branelia.kingdoms.uc.model.ItemKey key = new com.branelia.kingdoms.uc.model.ItemKey();
                key.setType(ItemInfo.UPDATE);
                ItemInfo info = added(stack);
                info.setKey(key);
                items.add(info);
            }
        }
        if (!items.isEmpty())
            mission.itemStacks = items.toArray(new ItemInfo[0]);
    }

    /**
     * Wraps any model in a new ItemInfo with only its value set, so every decoded part fits the
     * ItemInfo fields and arrays.
     */
    private static ItemInfo added(Object value) {
        ItemInfo info = new ItemInfo();
        info.setValue(value);
        return info;
    }

    /** The summaries join the added items (InfoCache keeps those whose value is a UserSummary). */
    private void addSummaries(List<SummaryData> list) {
        if (list.isEmpty())
            return;
        // Existing added items stay at the front and the summaries follow. With 2 existing items
        // and 3 summaries, the new array has 5 slots and the summaries fill indices 2 to 4.
        int n = mission.addItems == null ? 0 : mission.addItems.length;
        ItemInfo[] items = new ItemInfo[n + list.size()];
        if (n > 0)
            System.arraycopy(mission.addItems, 0, items, 0, n);
        for (SummaryData d : list) {
            // A summary's required entries become an id-to-type map, and a repeated id keeps the
            // last type read.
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
