package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.DonateResult;
import com.branelia.kingdoms.uc.protocol.GuildCityData;
import com.branelia.kingdoms.uc.protocol.ServerResp;

/**
 * The reply to a guild donation or a general's move: the result to show, the donated mission
 * (with the one that replaces it when it is finished) and the guild as it now stands.
 */
public final class ServerResponse extends BaseResponse {
    private AttrFormatter returnInfo;
    private DonateResult result;
    private GuildCityData guildData;

    public final AttrFormatter getReturnInfo() {
        return this.returnInfo;
    }

    public final DonateResult getResult() {
        return this.result;
    }

    public final GuildCityData getGuildData() {
        return this.guildData;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ServerResp body = new ServerResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.returnInfo = AttrFormatter.fromProto(body.getReturnInfo());
        this.result = new DonateResult().setMission(body.getMission()).setNewMission(body.getNewMission());
        this.guildData = body.getGuildData();
    }
}
