/*
 * Decodes a guild search reply. getGuilds returns the empty starting ArrayList only until
 * parseResponse replaces it with the decoded list.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GuildSearchResp;

import java.util.ArrayList;
import java.util.List;

public final class GuildSearchResponse extends BaseResponse {
    private List guilds = new ArrayList();

    public final List getGuilds() {
        return this.guilds;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GuildSearchResp body = new GuildSearchResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Stores whatever list the body's getGuilds returns, with no copy made here.
        this.guilds = body.getGuilds();
    }
}
