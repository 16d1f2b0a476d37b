/*
 * Decodes the quest finish reply as a generic ResultResp via Protostuff, using the message as its
 * own schema. It stores the AttrFormatter built from the reply's info, which getResult returns.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.ResultResp;

public final class QuestFinishResponse extends BaseResponse {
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
