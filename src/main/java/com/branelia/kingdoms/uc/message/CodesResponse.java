package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.CodesResp;

import java.util.List;

/**
 * The fiefs found for the asked codes (CodeEntry); codes no fief carries are left out.
 */
public final class CodesResponse extends BaseResponse {
    private List entries;

    public final List getEntries() {
        return this.entries;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        CodesResp body = new CodesResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.entries = body.getEntries();
    }
}
