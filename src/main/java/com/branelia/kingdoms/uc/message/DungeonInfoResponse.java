/*
 * Decodes a dungeon info reply and pushes parts of it into shared game state: an optional reward
 * goes into GameState.heroList and the converted info into GameState.fiefData. The raw dungeon and
 * fief detail are only kept for the getters. The order of the steps matters, because each shared
 * update happens as its field is read.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.DungeonInfo;
import com.branelia.kingdoms.uc.protocol.DungeonInfoResp;
import com.branelia.kingdoms.uc.protocol.FiefInfo;

public final class DungeonInfoResponse extends BaseResponse {
    private AttrFormatter info;
    private FiefInfo detail;
    private DungeonInfo dungeon;
    private ArmyHolder reward;

    public final AttrFormatter getInfo() {
        return this.info;
    }

    @Override
    public final void parseResponse(byte[] data) throws GameException {
        DungeonInfoResp body = new DungeonInfoResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.dungeon = body.getDungeon();
        // Reward stays null when absent. When present, it reaches heroList before info is
        // converted, so a failure in that later conversion leaves the reward already applied.
        if (body.hasReward()) {
            this.reward = ArmyHolder.fromProto(body.getReward());
            GameState.heroList.addHero(this.reward);
        }
        // If this conversion throws GameException, info, detail and fiefData stay unchanged; only
        // dungeon and any reward have already been set.
        this.info = AttrFormatter.fromProto(body.getInfo());
        this.detail = body.getDetail();
        GameState.fiefData.update(this.info);
    }

    public final DungeonInfo getDungeon() {
        return this.dungeon;
    }

    public final FiefInfo getDetail() {
        return this.detail;
    }

    public final ArmyHolder getReward() {
        return this.reward;
    }
}
