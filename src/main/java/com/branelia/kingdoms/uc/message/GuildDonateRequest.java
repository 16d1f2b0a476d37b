/*
 * Builds the guild donate request, sending the guild id with a section id and a mission id in one
 * GuildDonateReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildDonateReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GuildDonateRequest extends BaseRequest {
    private GuildDonateReq body;

    public GuildDonateRequest(int guildId, int sectionId, int missionId) {
        // All three ids are ints copied as given, with no checks here.
        this.body = new GuildDonateReq().setGuildId(guildId).setSectionId(sectionId).setMissionId(missionId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_DONATE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
