/*
 * Decodes a version check reply into two lists, resources and patches, taken from the message.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.VersionCheckResp;

import java.util.ArrayList;
import java.util.List;

public final class VersionCheckResponse extends BaseResponse {
    /**
     * Both lists start empty so the getters return a list before parsing; parseResponse swaps in
     * the message's lists rather than filling these.
     */
    private List resources = new ArrayList();
    private List patches = new ArrayList();

    public final List getResources() {
        return this.resources;
    }

    public final List getPatches() {
        return this.patches;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        VersionCheckResp body = new VersionCheckResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.resources = body.getResources();
        this.patches = body.getPatches();
    }
}
