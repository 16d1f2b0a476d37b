/*
 * Decodes a user query reply: each UserBrief in the message becomes an ArmyInfo with id, name,
 * level, country and family id, added to the users list in message order.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.protocol.UserBrief;
import com.branelia.kingdoms.uc.protocol.UserQueryResp;

import java.util.ArrayList;
import java.util.List;

public final class UserQueryResponse extends BaseResponse {
    private List users = new ArrayList();

    public final List getUsers() {
        return this.users;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        UserQueryResp body = new UserQueryResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Users are appended to the existing list, not a fresh one, so parsing twice on the same
        // object would add them again.
        for (UserBrief p : body.getUsers()) {
            ArmyInfo user = new ArmyInfo();
            user.setId(p.getId());
            user.setName(p.getName());
            user.setLevel(p.getLevel());
            // The brief's country id fills the country, and below its guild id fills the family
            // id.
            user.setCountry(p.getCountryId());
            user.setFamilyId(p.getGuildId());
            this.users.add(user);
        }
    }
}
