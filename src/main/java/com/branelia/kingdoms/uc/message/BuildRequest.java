/*
 * Asks to build on a fief. The fief id, buildTime and model go into one BuildReq, which writeBody
 * serializes with protostuff under the build message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Builds a new building of the given model on a fief.
 */
public final class BuildRequest extends BaseRequest {
    private BuildReq body;

    public BuildRequest(long fiefId, int buildTime, int model) {
        // The values are sent as given; the constructor does not check them.
        this.body = new BuildReq().setFiefId(fiefId).setBuildTime(buildTime).setModel(model);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILD.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
