/*
 * Decodes the rulers reply and keeps the decoded list of rulers for getRulers.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.RulersResp;

import java.util.ArrayList;
import java.util.List;

public final class RulersResponse extends BaseResponse {
    /**
     * Empty until a reply is parsed, after which the body's list takes its place.
     */
    private List rulers = new ArrayList();

    public final List getRulers() {
        return this.rulers;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        RulersResp body = new RulersResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.rulers = body.getRulers();
    }
}
