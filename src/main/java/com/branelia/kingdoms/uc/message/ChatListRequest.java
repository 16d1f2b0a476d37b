/*
 * Requests a page of chat messages for one chat type and target, with a since-time and a page
 * size, as a ChatListReq written under the chat-list message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ChatListReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class ChatListRequest extends BaseRequest {
    private ChatListReq body;

    public ChatListRequest(int chatType, long targetId, int sinceTime, int pageSize) {
        // All four arguments are stored without checks, so a zero or negative pageSize is kept as
        // given.
        this.body = new ChatListReq().setChatType(chatType).setTargetId(targetId).setSinceTime(sinceTime).setPageSize(pageSize);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CHAT_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
