/*
 * Drives the message layer directly over one Connection against a GameServer started in the same
 * process, checking that a purchase takes its price in rmb and gives the item, and that refused
 * requests change nothing. Each test starts a fresh server on a free port and publishes that port
 * as a system property before opening the connection. The handshake's token and key then become
 * the session for every later send. Each send fills the given response object in place, and a
 * refused request arrives as a GameException carrying a code or a message.
 */
package com.branelia.kingdoms.uc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branelia.kingdoms.server.GameServer;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.MaterialItem;
import com.branelia.kingdoms.uc.transport.Connection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The account path against the server stand-in, with the requests ServerFacade sends for
 * selectChannel, register, loginByChannel (user lookup, login), createRole and buyItem.
 */
public class PurchaseFlowTest {
    private GameServer server;
    private final Connection connection = Connection.getInstance();

    @Before
    public void start() throws Exception {
        // Port 0 lets the server pick any free port; server.port() reports the one chosen.
        server = GameServer.start(0);
        System.setProperty("game.server.port", String.valueOf(server.port()));
        connection.open();
        HandshakeResponse hs = new HandshakeResponse();
        // The handshake goes first, since its token and key are installed as the session before
        // any other request is sent.
        connection.send(new HandshakeRequest(), hs);
        connection.setSession(hs.getToken(), hs.getKey());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Two round trips: look up the user by channel 2 and name, then log in with the account found.
     * The account from the login reply is returned, so calling this again reads the server's
     * current balance.
     */
    private Account login(String name) throws GameException {
        UserLookupResponse found = new UserLookupResponse();
        connection.send(new UserLookupRequest(2, name), found);
        Account account = found.getAccount();
        LoginResponse res = new LoginResponse(account);
        connection.send(new LoginRequest(account), res);
        return res.getAccount();
    }

    @Test
    public void buyingTakesThePriceAndGivesTheItem() throws Exception {
        connection.send(new ChannelRequest(2), new ChannelResponse());
        connection.send(new RegisterRequest(0, "lord", 1, "", true), new RegisterResponse());
        Account account = login("lord");
        assertNotEquals(0, account.getUserId());
        CreateRoleResponse role = new CreateRoleResponse();
        connection.send(new CreateRoleRequest("Arthur", 1, 3), role);
        // The balance after the role is created is the baseline for every later rmb check.
        int rmb = role.getAccount().getRmb();

        BuyItemResponse bought = new BuyItemResponse();
        // Buying one of item 1001 is expected to report a price of 50, give one item, and leave
        // the server holding one of that item.
        connection.send(new BuyItemRequest(1001, 1), bought);
        AttrFormatter result = bought.getResult();
        assertEquals(50, result.getPrice());
        assertEquals(1, ((MaterialItem) result.getItems().get(0)).getCount());
        assertEquals(1, server.state().itemCount(1001));
        assertEquals(rmb - 50, login("lord").getRmb());

        // 120 more than the 50 left: refused, and nothing is taken
        try {
            connection.send(new BuyItemRequest(1002, 1), new BuyItemResponse());
            fail();
        } catch (GameException e) {
            // The refusal comes back as code 20, and the balance read again afterwards must still
            // be rmb - 50.
            assertEquals(20, e.getCode());
        }
        assertEquals(rmb - 50, login("lord").getRmb());
    }

    @Test
    public void registeringWithoutAcceptingTheTermsIsRefused() throws Exception {
        try {
            // With the last flag false, registration must throw before any account exists; only
            // the message text is checked.
            connection.send(new RegisterRequest(0, "lord", 1, "", false), new RegisterResponse());
            fail();
        } catch (GameException e) {
            assertTrue(e.getMessage().contains("用户协议"));
        }
    }
}
