/*
 * Builds a request for one page of guild logs of the given StaticGuildDataType, carrying a guild
 * id, a time, a page size and an event value in one GuildLogsReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GuildLogsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.StaticGuildDataType;

import java.io.OutputStream;

public final class GuildLogsRequest extends BaseRequest {
    private GuildLogsReq body;

    public GuildLogsRequest(StaticGuildDataType type, int guildId, long time, int pageSize, int event) {
        // GuildLogResponse chooses donate log or guild log parsing for each entry from the type it
        // is built with.
        this.body = new GuildLogsReq().setType(type).setGuildId(guildId).setTime(time).setPageSize(pageSize).setEvent(event);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GUILD_LOGS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
