/*
 * Asks for version data; the flag for only new versions is the single field of the VersionCheckReq
 * body, sent under the version check message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.VersionCheckReq;

import java.io.OutputStream;

public final class VersionCheckRequest extends BaseRequest {
    private VersionCheckReq body;

    public VersionCheckRequest(boolean justNewVersions) {
        this.body = new VersionCheckReq().setJustNewVersions(justNewVersions);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_VERSION_CHECK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
