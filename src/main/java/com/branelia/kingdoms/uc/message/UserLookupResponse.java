/*
 * Decodes an account lookup reply into an Account model, through Account.fromProto, and a list of
 * users.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.protocol.UserLookupResp;

import java.util.ArrayList;
import java.util.List;

public final class UserLookupResponse extends BaseResponse {
    private Account account;
    /**
     * Starts empty so getUsers() returns a list before parsing; parseResponse replaces it with the
     * message's list instead of filling it.
     */
    private List users = new ArrayList();

    public final Account getAccount() {
        return this.account;
    }

    public final List getUsers() {
        return this.users;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        UserLookupResp body = new UserLookupResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.account = Account.fromProto(body.getAccount());
        this.users = body.getUsers();
    }
}
