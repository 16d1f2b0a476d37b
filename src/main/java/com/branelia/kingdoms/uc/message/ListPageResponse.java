/*
 * Decodes one list page, reading both the total count and the page's ids from the decoded
 * ListPageResp.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ListPageResp;

import java.util.ArrayList;
import java.util.List;

public final class ListPageResponse extends BaseResponse {
    private int total;
    private List ids = new ArrayList();

    public final int getTotal() {
        return this.total;
    }

    public final List getIds() {
        return this.ids;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ListPageResp body = new ListPageResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // getTotal yields an object here, and intValue is called on it. If the total is null, this
        // throws NullPointerException and ids is not set.
        this.total = body.getTotal().intValue();
        this.ids = body.getIds();
    }
}
