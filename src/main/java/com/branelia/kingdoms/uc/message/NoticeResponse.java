/*
 * Decodes the notice reply and replaces the list field with the body's notices. Until parsing
 * runs, getNotices returns the initial empty list.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.NoticeResp;

import java.util.ArrayList;
import java.util.List;

public final class NoticeResponse extends BaseResponse {
    private List notices = new ArrayList();

    public final List getNotices() {
        return this.notices;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        NoticeResp body = new NoticeResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.notices = body.getNotices();
    }
}
