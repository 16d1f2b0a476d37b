package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ApplyResultResp;

/**
 * The answer to a guild application: success means the player joined at once; otherwise the
 * application waits for approval. getMessage is the server's text.
 */
public final class ApplyResult extends BaseResponse {
    private boolean success;
    private String message;

    public final boolean isSuccess() {
        return this.success;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    protected final void parseResponse(byte[] data) {
        ApplyResultResp body = new ApplyResultResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.success = body.getSuccess();
        this.message = body.getMessage();
    }
}
