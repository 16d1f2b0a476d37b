package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.TaskInfoReq;

import java.io.OutputStream;

/** Finishes one of the player's armies (quests) whose progress has reached its target. */
public final class QuestFinishRequest extends BaseRequest {
    private TaskInfoReq body;

    public QuestFinishRequest(int armyId) {
        this.body = new TaskInfoReq().setTId(armyId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_QUEST_FINISH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
