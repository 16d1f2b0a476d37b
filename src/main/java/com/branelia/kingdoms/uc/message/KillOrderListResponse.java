/*
 * Decodes the kill order list. order turns each decoded entry into a KillOrderInfo, taking its
 * publisher and target from user, and the result is appended to orders.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.KillOrderInfo;
import com.branelia.kingdoms.uc.protocol.KillOrderEntry;
import com.branelia.kingdoms.uc.protocol.KillOrderListResp;
import com.branelia.kingdoms.uc.protocol.UserBrief;

import java.util.ArrayList;
import java.util.List;

public final class KillOrderListResponse extends BaseResponse {
    private List orders = new ArrayList();

    public final List getOrders() {
        return this.orders;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        KillOrderListResp body = new KillOrderListResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Appends to the existing list, so parsing twice into one object keeps the earlier orders
        // as well.
        for (KillOrderEntry p : body.getOrders()) {
            this.orders.add(order(p));
        }
    }

    /** One kill order (the list's, or a notice's: NotifyWindow). */
    public static KillOrderInfo order(KillOrderEntry p) {
        // The publisher is converted before the target. A null brief for either gives a null user
        // in the KillOrderInfo rather than an exception.
        return new KillOrderInfo(p.getOrder(), user(p.getPublisher()), user(p.getTarget()), p.getMessage());
    }

    /** The user of a brief (id, name, level); null gives null. */
    static ArmyInfo user(UserBrief p) {
        if (p == null) {
            return null;
        }
        // Only id, name and level are copied; other ArmyInfo fields keep the values a new ArmyInfo
        // starts with.
        ArmyInfo user = new ArmyInfo();
        user.setId(p.getId());
        user.setName(p.getName());
        user.setLevel(p.getLevel());
        return user;
    }
}
