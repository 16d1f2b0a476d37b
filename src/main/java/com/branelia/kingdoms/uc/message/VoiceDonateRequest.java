/*
 * Sends a donation for a guild: the guild id and donate type are set on a VoiceDonateReq in the
 * constructor and written as the body by writeBody under the voice donate type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.VoiceDonateReq;

import java.io.OutputStream;

public final class VoiceDonateRequest extends BaseRequest {
    private VoiceDonateReq body;

    public VoiceDonateRequest(int guildId, int donateType) {
        this.body = new VoiceDonateReq().setGuildId(guildId).setDonateType(donateType);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_VOICE_DONATE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
