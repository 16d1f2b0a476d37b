/*
 * Builds the request for a dungeon's reward by dungeon id; the body exists from construction, gets
 * its id in the constructor and goes to writeMessage in writeBody under the reward message number.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.DungeonRewardReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class DungeonRewardRequest extends BaseRequest {
    private DungeonRewardReq body = new DungeonRewardReq();

    public DungeonRewardRequest(int dungeonId) {
        this.body.setDungeonId(Integer.valueOf(dungeonId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_DUNGEON_REWARD.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
