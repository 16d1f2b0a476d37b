/*
 * Reads guild_levelup_desc.csv into ChatMessage objects, whose key range runs from the first
 * column to the second.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ChatMessage;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class GuildLevelUpDescConfig extends ListTable {
    @Override
    public final Object parseRow(String content) {
        ChatMessage chatMessage = new ChatMessage();
        StringBuilder sb = new StringBuilder(content);
        // Three integer columns come first and three text columns after, read in that order from
        // the shared builder. Swapping any two calls would misread the rest of the row.
        chatMessage.setSenderId(TextUtil2.readInt(sb));
        chatMessage.setChannel(TextUtil2.readInt(sb));
        chatMessage.setTime(TextUtil2.readInt(sb));
        chatMessage.setName(TextUtil2.readString(sb));
        chatMessage.setContent(TextUtil2.readString(sb));
        chatMessage.setExtra(TextUtil2.readString(sb));
        return chatMessage;
    }

    @Override
    public final long keyFrom(Object item) {
        // The sender id is widened to long; keyTo does the same with the second column.
        return (long) ((ChatMessage) item).getSenderId();
    }

    @Override
    public final long keyTo(Object item) {
        return (long) ((ChatMessage) item).getChannel();
    }

    @Override
    public final String fileName() {
        return "guild_levelup_desc.csv";
    }
}
