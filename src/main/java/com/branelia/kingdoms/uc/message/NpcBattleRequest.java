/*
 * Builds an NPC battle request from a user id, an npc id and a hero id. The hero id is a long,
 * while the other two are ints. The body is written through the inherited writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.NpcBattleReq;

import java.io.OutputStream;

public final class NpcBattleRequest extends BaseRequest {
    private NpcBattleReq body;

    public NpcBattleRequest(int userId, int npcId, long heroId) {
        this.body = new NpcBattleReq().setUserId(userId).setNpcId(npcId).setHeroId(heroId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_NPC_BATTLE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
