/*
 * Builds a produce request that carries one production type. It reports the produce message number
 * as a short and writes the prebuilt body through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ProduceReq;

import java.io.OutputStream;

public final class ProduceRequest extends BaseRequest {
    private ProduceReq body;

    public ProduceRequest(int prodType) {
        this.body = new ProduceReq().setProdType(prodType);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_PRODUCE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
