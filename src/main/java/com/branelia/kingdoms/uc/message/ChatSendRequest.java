/*
 * Sends a chat message: its chat type, target, content and media type go into a ChatSendReq, which
 * is written under the chat-send message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ChatSendReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class ChatSendRequest extends BaseRequest {
    private ChatSendReq body;

    public ChatSendRequest(int chatType, long targetId, String content, int mediaType) {
        // The values go into the body without any checks, and the content string is set as given.
        this.body = new ChatSendReq().setChatType(chatType).setTargetId(targetId).setContent(content).setMediaType(mediaType);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CHAT_SEND.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
