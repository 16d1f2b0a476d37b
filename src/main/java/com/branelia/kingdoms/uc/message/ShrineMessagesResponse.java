/*
 * Decodes the shrine-messages reply and keeps the decoded messages for getMessages.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ShrineMessagesResp;

import java.util.ArrayList;
import java.util.List;

public final class ShrineMessagesResponse extends BaseResponse {
    /**
     * An empty list until parseResponse swaps in the list from the body.
     */
    private List messages = new ArrayList();

    public final List getMessages() {
        return this.messages;
    }

    /**
     * The body decodes itself because it is passed to mergeFrom as its own schema.
     */
    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ShrineMessagesResp body = new ShrineMessagesResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.messages = body.getMessages();
    }
}
