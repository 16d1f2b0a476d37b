/*
 * Sends the country id, a cp value and the login count, each boxed with Integer.valueOf into a
 * LoginRewardReq built once. writeBody writes it under the login-reward message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.LoginRewardReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Claims the reward of the given login count of the month.
 */
public final class LoginRewardRequest extends BaseRequest {
    private LoginRewardReq body;

    public LoginRewardRequest(int cId, int cp, int loginMonthTimes) {
        // cId is sent as the country id, and no value is checked for range here.
        this.body = new LoginRewardReq().setCountryId(Integer.valueOf(cId)).setCp(Integer.valueOf(cp)).setLoginMonthTimes(Integer.valueOf(loginMonthTimes));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_LOGIN_REWARD.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
