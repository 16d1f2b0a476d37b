package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.protocol.MissionResp;

public final class MissionResponse extends BaseResponse {
    private Mission mission;

    public final Mission getMission() {
        return this.mission;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        MissionResp body = new MissionResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.mission = ItemInfoMapper.fillItemInfo(body.getMission(), new Mission());
    }
}
