/*
 * Decodes a FamiliesResp and copies the id, name and level of each FamilyData into a new
 * FamilyInfo, in the order received, for getFamilies.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.protocol.FamiliesResp;
import com.branelia.kingdoms.uc.protocol.FamilyData;

import java.util.ArrayList;
import java.util.List;

public final class FamiliesResponse extends BaseResponse {
    /**
     * Starts empty, so getFamilies never returns null before parsing; each parse appends to it.
     */
    private List families = new ArrayList();

    public final List getFamilies() {
        return this.families;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        FamiliesResp body = new FamiliesResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        for (FamilyData p : body.getFamilies()) {
            FamilyInfo family = new FamilyInfo();
            // The id and level are unboxed with intValue, so a null from either getter throws a
            // NullPointerException and stops the loop.
            family.setId(p.getId().intValue());
            family.setName(p.getName());
            family.setLevel(p.getLevel().intValue());
            this.families.add(family);
        }
    }
}
