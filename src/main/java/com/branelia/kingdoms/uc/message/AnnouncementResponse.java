package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.AnnouncementResp;

import java.util.List;

/**
 * The current announcements (Announcement), newest first as the server sends them.
 */
public final class AnnouncementResponse extends BaseResponse {
    private List announcements;

    public final List getAnnouncements() {
        return this.announcements;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        AnnouncementResp body = new AnnouncementResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.announcements = body.getAnnouncements();
    }
}
