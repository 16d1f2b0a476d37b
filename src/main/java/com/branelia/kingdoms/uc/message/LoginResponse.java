package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.protocol.LoginResp;

/**
 * Updates the account it was made with from the player the server returns; the local password
 * is kept.
 */
public final class LoginResponse extends BaseResponse {
    private Account account;

    public LoginResponse(Account account) {
        this.account = account;
    }

    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        LoginResp body = new LoginResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.account.update(Account.fromProto(body.getUser()));
    }
}
