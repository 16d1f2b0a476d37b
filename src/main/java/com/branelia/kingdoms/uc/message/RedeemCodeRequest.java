/*
 * Sends a redeem code string to the server under MSG_REQ_REDEEM_CODE and writes the single-field
 * body when asked.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RedeemCodeReq;

import java.io.OutputStream;

public final class RedeemCodeRequest extends BaseRequest {
    private RedeemCodeReq body;

    public RedeemCodeRequest(String code) {
        // The code is stored in the body unchanged.
        this.body = new RedeemCodeReq().setCode(code);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_REDEEM_CODE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
