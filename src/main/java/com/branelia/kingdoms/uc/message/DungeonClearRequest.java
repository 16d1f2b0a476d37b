/*
 * Builds the request that reports a cleared dungeon stage with its star count, adding the army and
 * the enemy list only when they carry data; writeBody passes the result to writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.protocol.DungeonClearReq;
import com.branelia.kingdoms.uc.protocol.EnemyInfoList;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class DungeonClearRequest extends BaseRequest {
    private DungeonClearReq body = new DungeonClearReq();

    public DungeonClearRequest(int dungeonId, int stageId, long armyId, List enemies, int star) {
        this.body.setDungeonId(Integer.valueOf(dungeonId)).setStageId(Integer.valueOf(stageId)).setStar(Integer.valueOf(star));
        // A zero or negative army id leaves the field unset, so only a positive id is sent.
        if (armyId > 0) {
            this.body.setArmyId(Long.valueOf(armyId));
        }
        // Enemies go through EnemyEntry.toProtoList and are wrapped in an EnemyInfoList; a null or
        // empty list omits the field.
        if (enemies != null && !enemies.isEmpty()) {
            this.body.setEnemies(new EnemyInfoList().setList(EnemyEntry.toProtoList(enemies)));
        }
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_DUNGEON_CLEAR.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
