/*
 * Decodes the officials reply and replaces the list field with the body's officials, unconverted.
 * Until parsing runs, getOfficials returns the initial empty list.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.OfficialsResp;

import java.util.ArrayList;
import java.util.List;

public final class OfficialsResponse extends BaseResponse {
    private List officials = new ArrayList();

    public final List getOfficials() {
        return this.officials;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        OfficialsResp body = new OfficialsResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.officials = body.getOfficials();
    }
}
