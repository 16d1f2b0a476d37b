/*
 * Decodes a StoneResp into a result and the hero's info; both stay null until parseResponse runs.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.StoneResp;

public final class StoneResponse extends BaseResponse {
    private AttrFormatter result;
    private ArmyHolder heroInfo;

    public final AttrFormatter getResult() {
        return this.result;
    }

    public final ArmyHolder getHeroInfo() {
        return this.heroInfo;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        StoneResp body = new StoneResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // The body's result becomes an AttrFormatter, and in the next step its hero info becomes
        // an ArmyHolder, each through its own fromProto.
        this.result = AttrFormatter.fromProto(body.getResult());
        this.heroInfo = ArmyHolder.fromProto(body.getHeroInfo());
    }
}
