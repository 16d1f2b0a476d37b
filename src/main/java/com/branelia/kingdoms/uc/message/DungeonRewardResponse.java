/*
 * Decodes a dungeon reward reply into a converted info value and the raw reward, which getReward
 * exposes; unlike the dungeon info replies, it writes nothing into shared game state.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.DungeonReward;
import com.branelia.kingdoms.uc.protocol.DungeonRewardResp;

public final class DungeonRewardResponse extends BaseResponse {
    private AttrFormatter info;
    private DungeonReward reward;

    public final DungeonReward getReward() {
        return this.reward;
    }

    @Override
    public final void parseResponse(byte[] data) throws GameException {
        DungeonRewardResp body = new DungeonRewardResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Info is converted first, so a GameException there leaves reward unset.
        this.info = AttrFormatter.fromProto(body.getInfo());
        this.reward = body.getReward();
    }
}
