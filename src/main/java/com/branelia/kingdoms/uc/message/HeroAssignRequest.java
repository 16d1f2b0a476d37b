/*
 * Sends a fief id, a hero id and an npc id for a hero assignment. The three values go into a
 * HeroAssignReq in the constructor, and writeBody writes that body under the hero-assign message
 * type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HeroAssignReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class HeroAssignRequest extends BaseRequest {
    private HeroAssignReq body;

    public HeroAssignRequest(long fiefId, long heroId, int npcId) {
        this.body = new HeroAssignReq().setFiefId(fiefId).setHeroId(heroId).setNpcId(npcId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_ASSIGN.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
