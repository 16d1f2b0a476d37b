/*
 * Builds a profile update request from an int bfKids value and two strings, items and fame. It
 * reports the profile update message number as a short and writes the prebuilt body through
 * writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ProfileUpdateReq;

import java.io.OutputStream;

public final class ProfileUpdateRequest extends BaseRequest {
    private ProfileUpdateReq body;

    public ProfileUpdateRequest(int bfKids, String items, String fame) {
        this.body = new ProfileUpdateReq().setBfKids(bfKids).setItems(items).setFame(fame);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_PROFILE_UPDATE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
