/*
 * Builds a use item request from seven values: seigneur id, item id, item count, current bf id,
 * card kids list, code and tid, all set on one UseItemReq and written under the use item type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.UseItemReq;

import java.io.OutputStream;
import java.util.List;

public final class UseItemRequest extends BaseRequest {
    private UseItemReq body;

    public UseItemRequest(int seigneurId, int itemId, int itemNum, long curBfId, List cardKids, int code, int tid) {
        this.body = new UseItemReq().setSeigneurId(seigneurId).setItemId(itemId).setItemNum(itemNum).setCurBfId(curBfId).setCardKids(cardKids).setCode(code).setTid(tid);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_USE_ITEM.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
