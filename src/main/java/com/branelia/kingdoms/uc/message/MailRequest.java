/*
 * Sends a mail request with ns and a recipient name set on a MailReq in the constructor. writeBody
 * writes it under the mail message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MailReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class MailRequest extends BaseRequest {
    private MailReq body;

    public MailRequest(int ns, String toName) {
        this.body = new MailReq().setNs(ns).setToName(toName);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_MAIL.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
