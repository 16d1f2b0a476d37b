/*
 * Decodes a task info reply into two plain ints, progress and status, read from the TaskInfoResp;
 * both stay 0 until parseResponse has run.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.TaskInfoResp;

public final class TaskInfoResponse extends BaseResponse {
    private int progress;
    private int status;

    public final int getProgress() {
        return this.progress;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        TaskInfoResp body = new TaskInfoResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // The message gives boxed values, which are unboxed into the primitive fields.
        this.progress = body.getProgress().intValue();
        this.status = body.getStatus().intValue();
    }
}
