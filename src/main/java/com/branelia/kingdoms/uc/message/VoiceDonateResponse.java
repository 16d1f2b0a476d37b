/*
 * Decodes a donation reply into an AttrFormatter result, an int progress and a long expire time.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.VoiceDonateResp;

public final class VoiceDonateResponse extends BaseResponse {
    private AttrFormatter result;
    private int progress;
    private long expireTime;

    public final AttrFormatter getResult() {
        return this.result;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        VoiceDonateResp body = new VoiceDonateResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        // Unlike the ResultResp replies, the result comes from getResult, not getInfo.
        this.result = AttrFormatter.fromProto(body.getResult());
        // Progress and expire time arrive boxed and are unboxed into primitive fields, which stay
        // 0 until parseResponse runs.
        this.progress = body.getProgress().intValue();
        this.expireTime = body.getExpireTime().longValue();
    }
}
