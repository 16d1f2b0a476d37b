/*
 * Decodes a CreateRoleResp and turns its user into the Account that getAccount returns.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.protocol.CreateRoleResp;

/**
 * The player's account as the new role made it.
 */
public final class CreateRoleResponse extends BaseResponse {
    /**
     * Null until parseResponse has run.
     */
    private Account account;

    public final Account getAccount() {
        return this.account;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        CreateRoleResp body = new CreateRoleResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // The account is read from the user field of the reply through Account.fromProto.
        this.account = Account.fromProto(body.getUser());
    }
}
