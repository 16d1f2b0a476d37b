/*
 * Builds the guild aid request, sending a unit id and the guild id in one GuildAidReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildAidReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildAidRequest extends BaseRequest {
    private GuildAidReq body;

    public GuildAidRequest(int unitId, long guildId) {
        // guildId is a long here, while the other guild requests take an int guild id.
        this.body = new GuildAidReq().setUnitId(unitId).setGuildId(guildId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_AID.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
