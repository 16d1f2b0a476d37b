/*
 * Decodes the player search reply and converts each UserBrief through KillOrderListResponse.user
 * before appending it to players.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.protocol.UserBrief;
import com.branelia.kingdoms.uc.protocol.PlayerSearchResp;

import java.util.ArrayList;
import java.util.List;

public final class PlayerSearchResponse extends BaseResponse {
    private List players = new ArrayList();

    public final List getPlayers() {
        return this.players;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        PlayerSearchResp body = new PlayerSearchResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // The list is appended to and never cleared, so parsing twice on one instance would hold
        // the results of both replies, in order.
        for (com.branelia.kingdoms.uc.protocol.UserBrief p : body.getPlayers())
            this.players.add(KillOrderListResponse.user(p));
    }
}
