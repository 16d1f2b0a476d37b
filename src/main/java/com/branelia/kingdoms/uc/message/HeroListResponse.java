/*
 * Decodes a hero list reply by wrapping each decoded hero entry in a model object and appending it
 * to heroes.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.HeroListResp;

import java.util.ArrayList;
import java.util.List;

public final class HeroListResponse extends BaseResponse {
    private List heroes = new ArrayList();

    public final List getHeroes() {
        return this.heroes;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        HeroListResp body = new HeroListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Entries are appended to the existing list, so parsing twice into one object keeps both
        // sets. Each entry is cast to HeroProto, and an entry of any other type throws
        // ClassCastException.
        for (Object h : body.getHeroes())
            this.heroes.add(new com.branelia.kingdoms.uc.model.BattleLog((com.branelia.kingdoms.uc.protocol.HeroProto) h));
    }
}
