/*
 * Wraps one task id in a TaskInfoReq and tags it with the task info message type; writeBody
 * serializes that body through the inherited writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.TaskInfoReq;

import java.io.OutputStream;

public final class TaskInfoRequest extends BaseRequest {
    private TaskInfoReq body;

    public TaskInfoRequest(int tId) {
        // The body is built once here and is not changed afterwards.
        this.body = new TaskInfoReq().setTId(tId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_TASK_INFO.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
