/*
 * Packs a city id, a partition, an item list and the current fief id into a CityItemsReq and
 * writes it under the city-items message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.CityItemsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Hands items (ItemAmount entries) to a city.
 */
public final class CityItemsRequest extends BaseRequest {
    private CityItemsReq body;

    public CityItemsRequest(long cityId, int partition, List items, long curBfId) {
        // The item list is stored untyped, so its elements must be the ItemAmount entries the body
        // expects. The partition and curBfId are kept as given.
        this.body = new CityItemsReq().setCityId(cityId).setPartition(partition).setItems(items).setCurBfId(curBfId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CITY_ITEMS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
