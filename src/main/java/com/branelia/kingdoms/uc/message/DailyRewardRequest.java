package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

/**
 * Claims the daily reward; it has no body.
 */
public final class DailyRewardRequest extends BaseRequest {
    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_DAILY_REWARD.getNumber();
    }
}
