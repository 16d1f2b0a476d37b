/*
 * Decodes the shrine-info reply and converts its shrine data into a ShrineInfo model.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ShrineInfo;
import com.branelia.kingdoms.uc.protocol.ShrineInfoResp;

public final class ShrineInfoResponse extends BaseResponse {
    /**
     * Null until a reply has been parsed.
     */
    private ShrineInfo shrineInfo;

    public final ShrineInfo getShrineInfo() {
        return this.shrineInfo;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ShrineInfoResp body = new ShrineInfoResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // fromProto turns the protocol object into the ShrineInfo model that getShrineInfo
        // returns.
        this.shrineInfo = ShrineInfo.fromProto(body.getShrineInfo());
    }
}
