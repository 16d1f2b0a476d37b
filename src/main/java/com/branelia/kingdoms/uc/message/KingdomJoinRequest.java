/*
 * Requests to join a kingdom, sending the kingdom id and a country id. Both are set on a
 * KingdomJoinReq when constructed, and writeBody writes that body under the kingdom-join message
 * type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.KingdomJoinReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class KingdomJoinRequest extends BaseRequest {
    private KingdomJoinReq body;

    public KingdomJoinRequest(int kingdomId, int countryId) {
        this.body = new KingdomJoinReq().setKingdomId(kingdomId).setCountryId(countryId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_KINGDOM_JOIN.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
