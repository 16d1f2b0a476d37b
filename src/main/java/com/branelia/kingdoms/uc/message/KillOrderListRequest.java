/*
 * Asks for the kill order list; the request sets no body, only its message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

public final class KillOrderListRequest extends BaseRequest {
    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_KILL_ORDER_LIST.getNumber();
    }
}
