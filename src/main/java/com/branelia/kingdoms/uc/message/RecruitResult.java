/*
 * Decodes the reply to a recruit into the result info, the list of units and the army record.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.RecruitArmy;
import com.branelia.kingdoms.uc.protocol.RecruitResp;

import java.util.ArrayList;
import java.util.List;

public final class RecruitResult extends BaseResponse {
    private AttrFormatter info;
    /**
     * Starts as an empty list, so getUnits never returns null before a parse, while getInfo and
     * getArmy do.
     */
    private List units = new ArrayList();
    private RecruitArmy army;

    public final AttrFormatter getInfo() {
        return this.info;
    }

    public final List getUnits() {
        return this.units;
    }

    public final RecruitArmy getArmy() {
        return this.army;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        RecruitResp body = new RecruitResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Only the info is converted into a model type through AttrFormatter.fromProto; units and
        // army are kept as the protocol objects the body holds.
        this.info = AttrFormatter.fromProto(body.getInfo());
        this.units = body.getUnits();
        this.army = body.getArmy();
    }
}
