/*
 * Decodes a ChapterResp from the raw reply bytes and converts its chapter into the model Chapter
 * that getChapter returns.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Chapter;
import com.branelia.kingdoms.uc.protocol.ChapterResp;

public final class ChapterResponse extends BaseResponse {
    /**
     * Null until parseResponse has run.
     */
    private Chapter chapter;

    public final Chapter getChapter() {
        return this.chapter;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ChapterResp body = new ChapterResp();
        // The body serves as its own protostuff schema, so mergeFrom fills the new ChapterResp in
        // place from the bytes.
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.chapter = Chapter.fromProto(body.getChapter());
    }
}
