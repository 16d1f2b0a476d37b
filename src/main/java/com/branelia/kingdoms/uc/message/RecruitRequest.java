/*
 * Builds the recruit request from four ints, the position and item ids with their counts, and
 * sends them under MSG_REQ_RECRUIT.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RecruitReq;

import java.io.OutputStream;

public final class RecruitRequest extends BaseRequest {
    private RecruitReq body;

    public RecruitRequest(int position, int itemId, int positionNum, int itemNum) {
        // All four values are set on one new RecruitReq in a single chain when the request is
        // constructed, and they cannot be changed afterwards.
        this.body = new RecruitReq().setPosition(position).setItemId(itemId).setPositionNum(positionNum).setItemNum(itemNum);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_RECRUIT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
