/*
 * Decodes a guild support reply by wrapping the decoded list of ids in a SupportInfo.
 * getSupportInfo returns it, and returns null before parseResponse runs.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.SupportInfo;
import com.branelia.kingdoms.uc.protocol.GuildSupportResp;

public final class GuildSupportResponse extends BaseResponse {
    private SupportInfo supportInfo;

    public final SupportInfo getSupportInfo() {
        return this.supportInfo;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GuildSupportResp body = new GuildSupportResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Each parse builds a new SupportInfo rather than updating the previous one.
        this.supportInfo = new SupportInfo(body.getIds());
    }
}
