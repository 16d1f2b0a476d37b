/*
 * Sends a chapter id in the shared IdReq under the chapter message type. writeBody passes that
 * body and the stream to writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for one chapter.
 */
public final class ChapterRequest extends BaseRequest {
    private IdReq body;

    public ChapterRequest(int chapterId) {
        // Only the id field is set; the value and index fields of IdReq are left unset.
        this.body = new IdReq().setId(chapterId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CHAPTER.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
