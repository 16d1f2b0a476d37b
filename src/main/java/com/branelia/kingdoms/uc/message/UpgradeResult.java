/*
 * Decodes the upgrade reply into two parts: the message, turned into an AttrFormatter, and the
 * data, turned into an ArmyHolder hero; both stay null until parseResponse runs.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.UpgradeResp;

public final class UpgradeResult extends BaseResponse {
    private AttrFormatter message;
    private ArmyHolder data;

    public final AttrFormatter getMessage() {
        return this.message;
    }

    public final ArmyHolder getData() {
        return this.data;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        UpgradeResp body = new UpgradeResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.message = AttrFormatter.fromProto(body.getMessage());
        // ArmyHolder.fromProto returns null for a null data part, and may throw GameException,
        // which parseResponse passes on.
        this.data = ArmyHolder.fromProto(body.getData());
    }
}
