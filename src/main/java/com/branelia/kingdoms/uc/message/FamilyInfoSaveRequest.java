/*
 * Saves family details (a guild id, a name, a level, an intro and a rank) by sending them in a
 * FamilyInfoSaveReq under the family-info-save message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FamilyInfoSaveReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class FamilyInfoSaveRequest extends BaseRequest {
    private FamilyInfoSaveReq body;

    public FamilyInfoSaveRequest(int guildId, String name, int level, String intro, int rank) {
        // The five values are stored in order without checks. The body is built once and passed to
        // writeMessage in writeBody.
        this.body = new FamilyInfoSaveReq().setGuildId(guildId).setName(name).setLevel(level).setIntro(intro).setRank(rank);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FAMILY_INFO_SAVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
