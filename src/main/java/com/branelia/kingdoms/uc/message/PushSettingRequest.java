/*
 * Builds a push setting request that carries a single boolean flag. It reports the push setting
 * message number, narrowed to short, and writes the prebuilt body through the inherited
 * writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.PushSettingReq;

import java.io.OutputStream;

public final class PushSettingRequest extends BaseRequest {
    private PushSettingReq body;

    public PushSettingRequest(boolean isForBigPlayers) {
        this.body = new PushSettingReq().setIsForBigPlayers(isForBigPlayers);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_PUSH_SETTING.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
