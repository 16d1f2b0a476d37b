/*
 * Decodes a ChatListResp and turns each ChatEntry into a GuildChatData, keeping the order
 * received, and exposes the results through getMessages. For each entry it also builds a minimal
 * ArmyInfo for the sender from the same user id and name.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.protocol.ChatEntry;
import com.branelia.kingdoms.uc.protocol.ChatListResp;

import java.util.ArrayList;
import java.util.List;

public final class ChatListResponse extends BaseResponse {
    /**
     * The list starts empty, so getMessages returns an empty list, not null, before parsing.
     */
    private List messages = new ArrayList();

    public final List getMessages() {
        return this.messages;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ChatListResp body = new ChatListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Entries are appended, so a second parse on the same instance adds its entries after
        // those of the first.
        for (ChatEntry p : body.getMessages()) {
            GuildChatData d = new GuildChatData();
            d.setUserId(p.getUserId());
            d.setSenderName(p.getSenderName());
            d.setChannel(p.getChannel());
            d.setContentType(p.getContentType());
            d.setTime(p.getTime());
            d.setRole(p.getRole());
            d.setContent(p.getContent());
            // the sender as the rows show it (name, avatar, a tap opens the player)
            ArmyInfo sender = new ArmyInfo();
            // Only the id and the name of the sender are filled; every other ArmyInfo field keeps
            // its default.
            sender.setId(p.getUserId());
            sender.setName(p.getSenderName());
            d.setUser(sender);
            this.messages.add(d);
        }
    }
}
