package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.AnnouncementResp;

import java.util.List;

/**
 * The current announcements, newest first as the server sends them, as SystemMessages (the title
 * scrolls, the content is shown in the list).
 */
public final class AnnouncementResponse extends BaseResponse {
    private List announcements = new java.util.ArrayList();

    public final List getAnnouncements() {
        return this.announcements;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        AnnouncementResp body = new AnnouncementResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        for (com.branelia.kingdoms.uc.protocol.Announcement a : body.getAnnouncements())
            this.announcements.add(new com.branelia.kingdoms.uc.model.SystemMessage(a.getId(), a.getTitle(), a.getContent(), false));
    }
}
