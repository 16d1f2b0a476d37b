/*
 * Decodes a fief detail reply, converts the owner, region and kind, then spreads the results into
 * shared state: fief status, the hero list, the revenue tracker and the app's region manager.
 * Every conversion runs before any shared update, so a GameException from a conversion is thrown
 * before any of the four updates.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.KindInfo;
import com.branelia.kingdoms.uc.model.RegionInfo;
import com.branelia.kingdoms.uc.protocol.FiefDetailResp;
import com.branelia.kingdoms.uc.protocol.FiefInfo;

public final class FiefDetailResponse extends BaseResponse {
    private FiefInfo fief;
    private AttrFormatter owner;
    private RegionInfo region;
    private KindInfo kind;

    public final FiefInfo getFief() {
        return this.fief;
    }

    @Override
    public final void parseResponse(byte[] data) throws GameException {
        FiefDetailResp body = new FiefDetailResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.fief = body.getFief();
        this.owner = AttrFormatter.fromProto(body.getOwner());
        this.region = RegionInfo.fromProto(body.getRegion());
        this.kind = KindInfo.fromProto(body.getKind());
        // The four updates run in sequence and nothing is undone, so if a later one fails the
        // earlier ones stay applied; the getGenerals() call requires the reply to contain a fief.
        GameState.fiefStatus.update(this.fief);
        GameState.heroList.updateList(this.fief.getGenerals());
        GameState.revenueTracker.update(this.kind, this.region);
        AppContext.getInstance().getRegionManager().update(this.region);
    }

    public final AttrFormatter getOwner() {
        return this.owner;
    }
}
