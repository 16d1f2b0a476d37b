/*
 * Asks to decompose the listed heroes. The raw List of hero ids is set on a HeroDecomposeReq in
 * the constructor and sent by writeBody under the hero-decompose message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HeroDecomposeReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeroDecomposeRequest extends BaseRequest {
    private HeroDecomposeReq body;

    public HeroDecomposeRequest(List heroIds) {
        this.body = new HeroDecomposeReq().setHeroIds(heroIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_DECOMPOSE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
