/*
 * Decodes a guild detail reply and converts its protocol guild into the GuildDetail model.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildDetail;
import com.branelia.kingdoms.uc.protocol.GuildDetailResp;

public final class GuildDetailResponse extends BaseResponse {
    /**
     * Null until parseResponse has run.
     */
    private GuildDetail guild;

    public final GuildDetail getGuild() {
        return this.guild;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GuildDetailResp body = new GuildDetailResp();
        // The decoded message serves as its own protostuff schema.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.guild = GuildDetail.fromProto(body.getGuild());
    }
}
