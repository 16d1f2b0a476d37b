/*
 * Background task that loads an army's troop list and its owner's hero list from the server,
 * stores both on the owning ArmyReviewPage's army, and then opens that page. work() makes the two
 * server calls in order. If the first call throws, neither list is set. If the second throws, only
 * the troops are set.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.Collections;
import java.util.List;

final class ArmyDataLoader extends BackgroundTask
{
    final ArmyReviewPage owner;

    private ArmyDataLoader(ArmyReviewPage armyreviewpage)
    {
        super();
        owner = armyreviewpage;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one, giving
     * ArmyReviewPage a package-visible way to build the task.
     */
    ArmyDataLoader(ArmyReviewPage armyreviewpage, byte byte1)
    {
        this(armyreviewpage);
    }

    @Override
    protected String getLoadingText()
    {
        return "\u52A0\u8F7D\u6570\u636E";
    }

    @Override
    protected String getFailMsg()
    {
        return "\u52A0\u8F7D\u6570\u636E\u5931\u8D25";
    }

    @Override
    protected void work()
        throws GameException
    {
        // The owner id is unboxed with intValue(), so a null owner id throws here before either
        // list is stored.
        List list = ServerFacade.getInstance().loadArmyList(owner.army.getOwnerId().intValue());
        owner.army.setTroops(list);
        // Heroes are requested for a one-element id list holding only the army's owner, with a
        // fresh ListData and a null third argument.
        List list1 = ServerFacade.getInstance().getHeroList(new ListData(), Collections.singletonList(owner.army.getOwnerId()), (List) null);
        owner.army.setHeroes(list1);
    }

    @Override
    protected void onSuccess()
    {
        // By this point both lists are set, so setArmy's precondition for open() holds.
        owner.open();
    }
}
