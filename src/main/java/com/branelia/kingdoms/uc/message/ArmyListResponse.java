package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ArmyListResp;

import java.util.ArrayList;
import java.util.List;

public final class ArmyListResponse extends BaseResponse {
    private List troops = new ArrayList();

    public final List getTroops() {
        return this.troops;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ArmyListResp body = new ArmyListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.troops = body.getTroops();
    }
}
