package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

/**
 * Asks for the current announcements; it has no body.
 */
public final class AnnouncementRequest extends BaseRequest {
    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ANNOUNCEMENT.getNumber();
    }
}
