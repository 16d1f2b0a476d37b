/*
 * Decodes a status reply, keeping the status number and the converted owner for getOwner.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.StatusResp;

public final class StatusResponse extends BaseResponse {
    private int status;
    private AttrFormatter owner;

    public final AttrFormatter getOwner() {
        return this.owner;
    }

    @Override
    public final void parseResponse(byte[] data) throws GameException {
        StatusResp body = new StatusResp();
        // Unlike the other responses here, the schema comes from StatusResp.getSchema() rather
        // than from the message object itself.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, StatusResp.getSchema());
        this.status = body.getStatus();
        this.owner = AttrFormatter.fromProto(body.getOwner());
    }
}
