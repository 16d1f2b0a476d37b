/*
 * Decodes a dungeon info update, converts its info through AttrFormatter and applies it to
 * GameState.fiefData, keeping the converted value for getInfo.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.DungeonInfoUpdateResp;

public final class DungeonInfoUpdateResponse extends BaseResponse {
    private AttrFormatter info;

    public final AttrFormatter getInfo() {
        return this.info;
    }

    @Override
    public final void parseResponse(byte[] data) throws GameException {
        DungeonInfoUpdateResp body = new DungeonInfoUpdateResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.info = AttrFormatter.fromProto(body.getInfo());
        // The shared state is updated only after the conversion succeeds, so a GameException
        // leaves fiefData untouched.
        GameState.fiefData.update(this.info);
    }
}
