package com.branelia.kingdoms.uc.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import com.branelia.kingdoms.server.GameServer;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.MaterialItem;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account path through ServerFacade against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerFacadePurchaseTest {
    private GameServer server;

    @Before
    public void start() throws Exception {
        server = GameServer.start(0);
        System.setProperty("game.server.port", String.valueOf(server.port()));
        // the host: only its context (AccountStore keeps the account in its preferences)
        AppContext.setController((GameController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {GameController.class},
                (p, m, a) -> m.getName().equals("getContext") ? RuntimeEnvironment.getApplication() : null));
        ServerFacade.reconnect();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void createRoleLogInAndBuy() throws Exception {
        ServerFacade facade = ServerFacade.getInstance();
        facade.selectChannel(2);
        facade.register(0, "lord", 1, "", true);
        Account account = facade.loginByChannel(2, "lord");
        assertNotEquals(0, account.getUserId());
        int rmb = facade.createRole("Arthur", 1, 3).getRmb();

        AttrFormatter bought = facade.buyItem(1001, 1);
        assertEquals(50, bought.getPrice());
        // the item bought comes first among what the purchase gave and took
        assertEquals(1, ((MaterialItem) bought.getItems().get(0)).getCount());
        assertEquals(1, server.state().itemCount(1001));
        assertEquals(rmb - 50, facade.login(account).getRmb());

        // 120 is more than the 50 left
        try {
            facade.buyItem(1002, 1);
            fail();
        } catch (GameException e) {
            assertEquals(20, e.getCode());
        }
        assertEquals(rmb - 50, facade.login(account).getRmb());
    }

    /** Inheritance moves a hero's growth; decomposing removes the hero and pays back half of it plus 50 gold. */
    @Test
    public void inheritThenDecompose() throws Exception {
        ServerFacade facade = ServerFacade.getInstance();
        facade.selectChannel(2);
        facade.register(0, "lord", 1, "", true);
        Account account = facade.loginByChannel(2, "lord");
        int gold = facade.createRole("Arthur", 1, 3).getGold();
        // the seeded heroes: 1 at level 60 (exp 20), 2 at level 10 (exp 40)
        facade.trainHeroes(0L, 150L, Arrays.asList(1L), 0); // costs 150 gold
        facade.inheritHero(1L, 2L);
        try {
            facade.inheritHero(1L, 3L); // hero 1 gave all it had grown
            fail();
        } catch (GameException e) {
            assertEquals(41, e.getCode());
        }
        facade.decomposeHeroes(Collections.singletonList(2L));
        assertEquals(gold - 150 + 50 + (6070 + 940) / 2, facade.login(account).getGold());
        try {
            facade.decomposeHeroes(Collections.singletonList(2L));
            fail();
        } catch (GameException e) {
            assertEquals(40, e.getCode());
        }
    }
}
