/*
 * Decodes a guild query reply into a GuildInfo model, which getGuildInfo returns; the field stays
 * null until parseResponse has run.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildInfo;
import com.branelia.kingdoms.uc.protocol.GuildQueryResp;

public final class GuildQueryResponse extends BaseResponse {
    private GuildInfo guildInfo;

    public final GuildInfo getGuildInfo() {
        return this.guildInfo;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GuildQueryResp body = new GuildQueryResp();
        // Protostuff fills body from the bytes, with the message serving as its own schema.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.guildInfo = GuildInfo.fromProto(body.getGuildInfo());
    }
}
