/*
 * Copies the account's user id, name and password into a LoginReq when constructed. writeBody
 * writes that body under the login message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.protocol.LoginReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Logs the account in with its user id, account name and password.
 */
public final class LoginRequest extends BaseRequest {
    private LoginReq body;

    public LoginRequest(Account account) {
        // The user id is boxed with Integer.valueOf. The Account is read only here, so later
        // changes to it are not sent.
        this.body = new LoginReq().setUserId(Integer.valueOf(account.getUserId())).setAccount(account.getAccount()).setPassword(account.getPassword());
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_LOGIN.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
