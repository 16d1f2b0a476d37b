/*
 * Decodes the user data reply; its user data part is turned by UserData.fromProto into the model
 * that getUserData() returns, null before parseResponse has run.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.UserData;
import com.branelia.kingdoms.uc.protocol.UserDataResp;

public final class UserDataResponse extends BaseResponse {
    private UserData userData;

    public final UserData getUserData() {
        return this.userData;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        UserDataResp body = new UserDataResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.userData = UserData.fromProto(body.getUserData());
    }
}
