/*
 * Builds a dungeon act reset request, filling its body in the constructor and handing it to
 * writeMessage in writeBody.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.DungeonActResetReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class DungeonActResetRequest extends BaseRequest {
    private DungeonActResetReq body = new DungeonActResetReq();

    public DungeonActResetRequest(int dungeonId, List stageIds, int mode) {
        // Type is always fixed at 2 here; callers choose only the dungeon, the mode and the
        // stages.
        this.body.setDungeonId(Integer.valueOf(dungeonId)).setMode(Integer.valueOf(mode)).setType(Integer.valueOf(2));
        // A null or empty stage list leaves stageIds unset instead of sending an empty list.
        if (stageIds != null && !stageIds.isEmpty()) {
            this.body.setStageIds(stageIds);
        }
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_DUNGEON_ACT_RESET.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
