package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefsResp;

import java.util.List;

/**
 * A reply that carries a list of fiefs (FiefInfo); empty when the body names none.
 */
public abstract class FiefsResponse extends BaseResponse {
    private List fiefs;

    public final List getFiefs() {
        return this.fiefs;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        FiefsResp body = new FiefsResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.fiefs = body.getFiefs();
    }
}
