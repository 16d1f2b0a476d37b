/*
 * Claims a chapter reward by sending a chapter id and a flag in an IdReq under the chapter-reward
 * message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Claims a chapter's reward.
 */
public final class ChapterRewardRequest extends BaseRequest {
    private IdReq body;

    public ChapterRewardRequest(int chapterId, int flag) {
        // The flag goes in the value field of IdReq. For example, (3, 1) sends id 3 and value 1,
        // and the index stays unset.
        this.body = new IdReq().setId(chapterId).setValue(flag);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CHAPTER_REWARD.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
