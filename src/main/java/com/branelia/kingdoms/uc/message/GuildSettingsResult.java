/*
 * Decodes the reply to a guild settings change into two models, a formatted message and the
 * guild's details. Each is built by its own fromProto from the decoded body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.GuildDetail;
import com.branelia.kingdoms.uc.protocol.GuildSettingsResp;

public final class GuildSettingsResult extends BaseResponse {
    private AttrFormatter message;
    private GuildDetail guild;

    public final AttrFormatter getMessage() {
        return this.message;
    }

    public final GuildDetail getGuild() {
        return this.guild;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GuildSettingsResp body = new GuildSettingsResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // The message is converted before the guild. Both fields stay null until parseResponse
        // runs, and if the first fromProto throws, guild is left unset.
        this.message = AttrFormatter.fromProto(body.getMessage());
        this.guild = GuildDetail.fromProto(body.getGuild());
    }
}
