package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.ResultResp;

/**
 * A reply that carries only the action's result (the ResultResp body); the responses of A-F that
 * need nothing more extend it. getResult returns null until parseResponse has run.
 */
public abstract class ResultResponse extends BaseResponse {
    private AttrFormatter result;

    public final AttrFormatter getResult() {
        return this.result;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ResultResp body = new ResultResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.result = AttrFormatter.fromProto(body.getInfo());
    }
}
