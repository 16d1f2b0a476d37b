/*
 * Decodes the reply to using an item: the info becomes an AttrFormatter, while the city update is
 * kept as the protocol DungeonReward itself, with no model conversion.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.DungeonReward;
import com.branelia.kingdoms.uc.protocol.UseItemResp;

public final class UseItemResponse extends BaseResponse {
    private AttrFormatter info;
    private DungeonReward cityUpdate;

    public final AttrFormatter getInfo() {
        return this.info;
    }

    public final DungeonReward getCityUpdate() {
        return this.cityUpdate;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        UseItemResp body = new UseItemResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.info = AttrFormatter.fromProto(body.getInfo());
        // No null check here: the field holds whatever the message's getter gives.
        this.cityUpdate = body.getCityUpdate();
    }
}
