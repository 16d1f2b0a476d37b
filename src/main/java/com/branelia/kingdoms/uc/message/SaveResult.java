/*
 * Decodes a SaveResp into a message, held as an AttrFormatter, and guild data, held as a
 * GuildDetail; both are null until parseResponse runs.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.GuildDetail;
import com.branelia.kingdoms.uc.protocol.SaveResp;

public final class SaveResult extends BaseResponse {
    private AttrFormatter message;
    /**
     * Has the same name as the byte-array parameter of parseResponse.
     */
    private GuildDetail data;

    public final AttrFormatter getMessage() {
        return this.message;
    }

    public final GuildDetail getData() {
        return this.data;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        SaveResp body = new SaveResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.message = AttrFormatter.fromProto(body.getMessage());
        // Inside parseResponse the name data means the raw bytes, so the GuildDetail must be
        // stored through this.data.
        this.data = GuildDetail.fromProto(body.getData());
    }
}
