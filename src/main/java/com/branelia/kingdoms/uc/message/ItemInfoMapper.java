/*
 * Copies a decoded MissionInfo into a Mission model, turning each optional section of the message
 * into ItemInfo entries that pair an ItemKey from buildItemId with a value converted for that
 * section. fillItemInfo tests each section with its has-method and fills only the matching Mission
 * field, so fields for absent sections keep what the Mission already held. Lists become arrays in
 * their original order, and private helpers handle slots, refines and records. fillAdditions is a
 * separate public entry that sets only additions. The caller passes in the Mission, which is
 * changed in place and returned.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ChangeTypeInfo;
import com.branelia.kingdoms.uc.model.CurrencyInfo;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.ItemKey;
import com.branelia.kingdoms.uc.model.KindInfo;
import com.branelia.kingdoms.uc.model.LengthInfo;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.MissionDetail;
import com.branelia.kingdoms.uc.model.QualityInfo;
import com.branelia.kingdoms.uc.model.UpdateInfo;
import com.branelia.kingdoms.uc.protocol.AddItemEntry;
import com.branelia.kingdoms.uc.protocol.AdditionEntry;
import com.branelia.kingdoms.uc.protocol.AdditionList;
import com.branelia.kingdoms.uc.protocol.ChangeTypeData;
import com.branelia.kingdoms.uc.protocol.ChangeTypeEntry;
import com.branelia.kingdoms.uc.protocol.CostTimesEntry;
import com.branelia.kingdoms.uc.protocol.DelItemEntry;
import com.branelia.kingdoms.uc.protocol.DelSlotEntry;
import com.branelia.kingdoms.uc.protocol.ItemKeyInfo;
import com.branelia.kingdoms.uc.protocol.MissionInfo;
import com.branelia.kingdoms.uc.protocol.QualityData;
import com.branelia.kingdoms.uc.protocol.RecordEntry;
import com.branelia.kingdoms.uc.protocol.RecordList;
import com.branelia.kingdoms.uc.protocol.RefineEntry;
import com.branelia.kingdoms.uc.protocol.RefineList;
import com.branelia.kingdoms.uc.protocol.SlotInfo;
import com.branelia.kingdoms.uc.protocol.UpdateItemEntry;
import com.branelia.kingdoms.uc.protocol.UpgradeLengthEntry;
import com.branelia.kingdoms.uc.protocol.UpgradeQualityEntry;

import java.util.Date;
import java.util.List;

public final class ItemInfoMapper {
    /**
     * Copies the type and id from the wire key; the type is narrowed to a byte, so values outside
     * -128..127 wrap (300 becomes 44).
     */
    private static ItemKey buildItemId(ItemKeyInfo i) {
        ItemKey iid = new ItemKey();
        iid.setType((byte) i.getType().intValue());
        iid.setId(i.getId().intValue());
        return iid;
    }

    public static Mission fillItemInfo(MissionInfo source, Mission des) throws GameException {
        // One counter is shared by the four list loops, and each loop resets it to 0.
        int i;
        // base and mainInfo are replaced on every call; every later field changes only when its
        // section is present, so a reused Mission can keep entries from an earlier call.
        des.base = source.getBase().getData();
        des.mainInfo = new ItemInfo();
        des.mainInfo.setValue(MissionDetail.fromProto(source));
        if (source.hasAddItems()) {
            List<AddItemEntry> list1 = source.getAddItems().getList();
            // The array length equals the list size, so an empty list still sets addItems to an
            // empty array.
            ItemInfo[] addItems = new ItemInfo[list1.size()];
            for (i = 0; i < list1.size(); i++) {
                ItemInfo info = new ItemInfo();
                AddItemEntry add = list1.get(i);
                info.setKey(buildItemId(add.getKey()));
                // The stored value is the inner data two levels below the entry value, not its
                // wrappers.
                info.setValue(add.getValue().getData().getData());
                addItems[i] = info;
            }
            des.addItems = addItems;
        }
        if (source.hasDelItems()) {
            List<DelItemEntry> list2 = source.getDelItems().getList();
            ItemInfo[] delItems = new ItemInfo[list2.size()];
            for (i = 0; i < list2.size(); i++) {
                ItemInfo info = new ItemInfo();
                DelItemEntry del = list2.get(i);
                info.setKey(buildItemId(del.getKey()));
                // Deleted items keep their raw value wrapped in a new CurrencyInfo.
                CurrencyInfo currencyInfo = new CurrencyInfo();
                currencyInfo.setData(del.getValue());
                info.setValue(currencyInfo);
                delItems[i] = info;
            }
            des.delItems = delItems;
        }
        if (source.hasUpdateItem()) {
            UpdateItemEntry update = source.getUpdateItem();
            ItemInfo info = new ItemInfo();
            info.setKey(buildItemId(update.getKey()));
            // The message carries only one updated item, so updateItem is a single ItemInfo, not
            // an array.
            info.setValue(UpdateInfo.fromProto(update.getValue()));
            des.updateItem = info;
        }
        if (source.hasUpgradeQualityItems()) {
            List<UpgradeQualityEntry> list3 = source.getUpgradeQualityItems().getList();
            ItemInfo[] upgradeQualityItems = new ItemInfo[list3.size()];
            for (i = 0; i < list3.size(); i++) {
                ItemInfo info = new ItemInfo();
                UpgradeQualityEntry upgradeQuality = list3.get(i);
                info.setKey(buildItemId(upgradeQuality.getKey()));
                QualityData t = upgradeQuality.getValue().getData();
                // init() runs after the id and validity are set and before type and level, so type
                // and level end with the message's values.
                QualityInfo ghi = new QualityInfo();
                ghi.setId(t.getId().longValue());
                ghi.setValid(true);
                ghi.init();
                ghi.setTypeId(t.getTypeId().intValue());
                ghi.setLevel(t.getLevel().intValue());
                info.setValue(ghi);
                upgradeQualityItems[i] = info;
            }
            des.upgradeQualityItems = upgradeQualityItems;
        }
        if (source.hasChangeTypeItems()) {
            List<ChangeTypeEntry> list4 = source.getChangeTypeItems().getList();
            ItemInfo[] changeTypeItems = new ItemInfo[list4.size()];
            for (i = 0; i < list4.size(); i++) {
                ItemInfo info = new ItemInfo();
                ChangeTypeEntry changeType = list4.get(i);
                info.setKey(buildItemId(changeType.getKey()));
                ChangeTypeData temp = changeType.getValue().getData();
                ChangeTypeInfo tmp = new ChangeTypeInfo();
                // The type is narrowed to short, so values above 32767 wrap; the time is widened
                // to long before multiplying, so 2,000,000,000 seconds becomes 2,000,000,000,000
                // ms without int overflow.
                tmp.setType((short) temp.getType().intValue());
                // the time is sent in seconds
                tmp.setTime(new Date(((long) temp.getTime().intValue()) * 1000));
                info.setValue(tmp);
                changeTypeItems[i] = info;
            }
            des.changeTypeItems = changeTypeItems;
        }
        if (source.hasDelSlots()) {
            // The delete-slot section and the slots inside slot info both go through fillDelSlots;
            // when both are present, the later call replaces delSlots.
            fillDelSlots(source.getDelSlots(), des);
        }
        if (source.hasUpgradeLength()) {
            UpgradeLengthEntry upgradeLength = source.getUpgradeLength();
            LengthInfo lengths = LengthInfo.fromProto(upgradeLength.getValue());
            ItemInfo info = new ItemInfo();
            info.setKey(buildItemId(upgradeLength.getKey()));
            info.setValue(lengths);
            des.upgradeLength = info;
        }
        if (source.hasRefineItems()) {
            fillRefineItems(source.getRefineItems(), des);
        }
        if (source.hasSlotInfo()) {
            // slotValue and the slot array are read independently; a slot info with neither leaves
            // both unchanged.
            if (source.getSlotInfo().hasBase()) {
                des.slotValue = source.getSlotInfo().getBase().getData();
            }
            if (source.getSlotInfo().hasSlots()) {
                fillDelSlots(source.getSlotInfo(), des);
            }
        }
        if (source.hasCostTimes()) {
            CostTimesEntry costTimes = source.getCostTimes();
            ItemInfo info = new ItemInfo();
            info.setKey(buildItemId(costTimes.getKey()));
            // costTimes keeps only the nested value; cost and result from the same data are read
            // separately below.
            info.setValue(costTimes.getDetail().getData().getValue());
            des.costTimes = info;
        }
        if (source.hasRecords()) {
            addRecord(source.getRecords(), des);
        }
        if (source.hasBonus()) {
            des.bonus = source.getBonus();
        }
        if (source.hasScore()) {
            des.score = source.getScore();
        }
        if (source.hasFlag()) {
            des.flag = source.getFlag();
        }
        // Each level is checked before it is read, so a cost-times section without detail or data
        // sets neither costValue nor costState.
        if (source.hasCostTimes() && source.getCostTimes().hasDetail() && source.getCostTimes().getDetail().hasData()) {
            if (source.getCostTimes().getDetail().getData().hasCost()) {
                des.costValue = source.getCostTimes().getDetail().getData().getCost();
            }
            // A missing result leaves costState untouched instead of setting 2.
            if (source.getCostTimes().getDetail().getData().hasResult()) {
                // 1 when the result is true, otherwise 2
                des.costState = source.getCostTimes().getDetail().getData().getResult().booleanValue() ? 1 : 2;
            }
        }
        return des;
    }

    /**
     * Always replaces des.delSlots with a new array sized to the list, empty lists included.
     */
    private static void fillDelSlots(SlotInfo hInfo, Mission des) {
        List<DelSlotEntry> list = hInfo.getSlots();
        ItemInfo[] delSlots = new ItemInfo[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ItemInfo info = new ItemInfo();
            DelSlotEntry delSlot = list.get(i);
            info.setKey(buildItemId(delSlot.getKey()));
            // As with added items, the value kept is the data two levels below the entry value.
            info.setValue(delSlot.getValue().getData().getData());
            delSlots[i] = info;
        }
        des.delSlots = delSlots;
    }

    /**
     * Each refine value becomes an ArmyHolder; refineItems is assigned only after every entry
     * converts, so a GameException partway leaves the old array.
     */
    private static void fillRefineItems(RefineList preRefine, Mission des) throws GameException {
        List<RefineEntry> list = preRefine.getList();
        ItemInfo[] refineItems = new ItemInfo[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ItemInfo info = new ItemInfo();
            RefineEntry refine = list.get(i);
            info.setKey(buildItemId(refine.getKey()));
            info.setValue(ArmyHolder.fromProto(refine.getValue()));
            refineItems[i] = info;
        }
        des.refineItems = refineItems;
    }

    /**
     * A null list is skipped, leaving additions as they were; an empty list sets additions to an
     * empty array, and each value goes through KindInfo.
     */
    public static void fillAdditions(AdditionList list, Mission des) throws GameException {
        if (list != null) {
            List<AdditionEntry> alist = list.getList();
            ItemInfo[] info = new ItemInfo[alist.size()];
            for (int i = 0; i < alist.size(); i++) {
                ItemInfo itemInfo = new ItemInfo();
                AdditionEntry addition = alist.get(i);
                itemInfo.setKey(buildItemId(addition.getKey()));
                itemInfo.setValue(KindInfo.fromProto(addition.getValue()));
                info[i] = itemInfo;
            }
            des.additions = info;
        }
    }

    /**
     * Converts each record value into an Army; records is assigned only after the whole list
     * converts, so a failure partway leaves the old array.
     */
    private static void addRecord(RecordList records, Mission des) throws GameException {
        List<RecordEntry> netRecords = records.getList();
        ItemInfo[] clientRecords = new ItemInfo[netRecords.size()];
        for (int index = 0; index < netRecords.size(); index++) {
            ItemInfo slot = new ItemInfo();
            RecordEntry record = netRecords.get(index);
            slot.setKey(buildItemId(record.getKey()));
            slot.setValue(Army.fromProto(record.getValue()));
            clientRecords[index] = slot;
        }
        des.records = clientRecords;
    }
}
