package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildDonateLog;
import com.branelia.kingdoms.uc.model.GuildLogInfo;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;
import com.branelia.kingdoms.uc.protocol.GuildLogData;
import com.branelia.kingdoms.uc.protocol.GuildLogResp;
import com.branelia.kingdoms.uc.protocol.StaticGuildDataType;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a guild's logs: GuildDonateLog entries for the donate log, GuildLogInfo entries for the
 * guild log, in the server's order (newest first).
 */
public final class GuildLogResponse extends BaseResponse {
    private final StaticGuildDataType type;
    private List logs = new ArrayList();

    public GuildLogResponse(StaticGuildDataType type) {
        this.type = type;
    }

    public final List getLogs() {
        return this.logs;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        GuildLogResp body = new GuildLogResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        for (GuildLogData p : body.getLogs()) {
            if (this.type == StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG) {
                GuildDonateLog log = new GuildDonateLog();
                log.setEventType(GuildDonateLogEvent.valueOf(p.getEvent().intValue()));
                // the donate log screens read the donor's user id from rank
                log.setRank(p.getUserId().intValue());
                log.setItemId(p.getItemId().intValue());
                log.setAmount(p.getCount().intValue());
                log.setTime(p.getTime().longValue());
                // describe() tells the time elapsed since seq (seconds) and the donation's row by subId
                log.setSeq((int) p.getTime().longValue());
                log.setSubId(p.getSubId().intValue());
                this.logs.add(log);
            } else {
                this.logs.add(GuildLogInfo.fromProto(p));
            }
        }
    }
}
