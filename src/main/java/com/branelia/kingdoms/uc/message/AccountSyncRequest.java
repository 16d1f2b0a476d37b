/*
 * Sends three account values to the server under the account-sync message type: flags, guide flags
 * and guide steps. The constructor builds the body once, and writeBody serializes it with
 * protostuff.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.protocol.AccountSyncReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Saves the account's flags and guide progress on the server.
 */
public final class AccountSyncRequest extends BaseRequest {
    private AccountSyncReq body;

    public AccountSyncRequest(Account account) {
        // The values are read from the account only here, so later changes to the account do not
        // reach this body.
        this.body = new AccountSyncReq().setFlags(Long.valueOf(account.getFlags())).setGuideFlags(Long.valueOf(account.getGuideFlags())).setGuideSteps(Integer.valueOf(account.getGuideSteps()));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ACCOUNT_SYNC.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
