package com.branelia.kingdoms.uc.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A campaign's information as the campaign cache gives it out: the drops (protocol DropItem) its
 * battles yield. GameState adds the fief's extra drops to it; troop and enemy views pass it on.
 */
public final class ArmyOwner {
    private List drops = new ArrayList();

    public final List getDrops() {
        return this.drops;
    }

    public final void setDrops(List drops) {
        this.drops = drops;
    }
}
