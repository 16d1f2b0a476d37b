/*
 * Decodes a reply holding a building level detail and an info value, converting both through their
 * model classes for getDetail and getInfo; no shared state is touched.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.protocol.ModelPairResp;

public final class ModelPairResponse extends BaseResponse {
    private AttrFormatter info;
    private BuildingLevelInfo detail;

    public final AttrFormatter getInfo() {
        return this.info;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ModelPairResp body = new ModelPairResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Detail is converted before info, so a GameException from info still leaves the new
        // detail set.
        this.detail = BuildingLevelInfo.fromProto(body.getDetail());
        this.info = AttrFormatter.fromProto(body.getInfo());
    }

    public final BuildingLevelInfo getDetail() {
        return this.detail;
    }
}
