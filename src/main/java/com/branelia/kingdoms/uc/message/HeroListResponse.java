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
        this.heroes = body.getHeroes();
    }
}
