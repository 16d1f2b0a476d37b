/*
 * Decodes the join reply into three parts. The contribution list and the guild aid info are kept
 * as decoded protocol values, while the user data is converted by UserData.fromProto.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.UserData;
import com.branelia.kingdoms.uc.protocol.GuildAidInfo;
import com.branelia.kingdoms.uc.protocol.JoinResp;

import java.util.ArrayList;
import java.util.List;

public final class JoinResponse extends BaseResponse {
    private List contributions = new ArrayList();
    private GuildAidInfo guildInfo;
    private UserData userData;

    public final List getContributions() {
        return this.contributions;
    }

    public final GuildAidInfo getGuildInfo() {
        return this.guildInfo;
    }

    public final UserData getUserData() {
        return this.userData;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        JoinResp body = new JoinResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Assignments run in this order, so if UserData.fromProto throws, contributions and
        // guildInfo already hold the new values while userData keeps its old one.
        this.contributions = body.getContributions();
        this.guildInfo = body.getGuildInfo();
        this.userData = UserData.fromProto(body.getUserData());
    }
}
