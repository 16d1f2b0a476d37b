package com.branelia.kingdoms.uc.data;

/** The chat channel table (chat_channel.csv), loaded with the other tables. */
public final class ChatChannelTable extends RowTable {
    @Override
    public String fileName() {
        return "chat_channel.csv";
    }
}
