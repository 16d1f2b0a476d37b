/*
 * Asks for the salary; only the message type is defined here.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;

public final class SalaryRequest extends BaseRequest {
    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SALARY.getNumber();
    }
}
