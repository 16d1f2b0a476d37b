/*
 * Builds a request that sends one multiBuy count. It reports the multi-buy message number,
 * narrowed to short, and writes its prebuilt body through the inherited writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.MultiBuyReq;

import java.io.OutputStream;

public final class MultiBuyRequest extends BaseRequest {
    private MultiBuyReq body;

    public MultiBuyRequest(int multiBuy) {
        this.body = new MultiBuyReq().setMultiBuy(multiBuy);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_MULTI_BUY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
