/*
 * Drives building, rmb exchange and fief attacks through the shared Connection against an
 * in-process GameServer, then checks the server's PlayerState or a fief-state reply for the exact
 * amounts moved. Each test starts a fresh server, points the connection at its port and completes
 * a handshake before sending anything, so every request runs under a live session.
 */
package com.branelia.kingdoms.uc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.branelia.kingdoms.server.GameServer;
import com.branelia.kingdoms.server.PlayerState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.SoldierCount;
import com.branelia.kingdoms.uc.transport.Connection;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Requests of messages A-F through Connection against the in-process game-server stand-in. */
public class FiefMessagesTest {
    private GameServer server;
    private PlayerState state;
    private final Connection connection = Connection.getInstance();

    @Before
    public void start() throws Exception {
        server = GameServer.start(0);
        state = server.state();
        // The server's port is set before the connection opens; the handshake's token and key then
        // become the connection's session for the requests that follow.
        System.setProperty("game.server.port", String.valueOf(server.port()));
        connection.open();
        HandshakeResponse hs = new HandshakeResponse();
        connection.send(new HandshakeRequest(), hs);
        connection.setSession(hs.getToken(), hs.getKey());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void buildingCostsGoldAndWood() throws Exception {
        state.gold = 150;
        state.wood = 100;
        // One building takes 100 gold and 100 wood: gold goes from 150 to 50 and wood from 100 to
        // 0, as the asserts below check.
        connection.send(new BuildRequest(1L, 0, 2), new BuildResponse());
        assertEquals(50, state.gold);
        assertEquals(0, state.wood);
        // a second building is no longer affordable and takes nothing
        try {
            connection.send(new BuildRequest(1L, 0, 2), new BuildResponse());
            fail();
        } catch (GameException e) {
            assertEquals(PlayerState.ERR_NOT_ENOUGH, e.getCode());
        }
        assertEquals(50, state.gold);
    }

    @Test
    public void exchangeBeyondTheRmbHeldIsRefused() throws Exception {
        state.rmb = 5;
        ExchangeResponse res = new ExchangeResponse();
        // Three rmb buy gold here: rmb drops from 5 to 2 and gold reads 300, while the second
        // request asks for 3 again with only 2 left.
        connection.send(new ExchangeRequest(PlayerState.GOLD, 3, "u1", 1), res);
        assertEquals(2, state.rmb);
        assertEquals(300, state.gold);
        try {
            connection.send(new ExchangeRequest(PlayerState.GOLD, 3, "u2", 1), new ExchangeResponse());
            fail();
        } catch (GameException e) {
            assertEquals(PlayerState.ERR_NOT_ENOUGH, e.getCode());
        }
        assertEquals(2, state.rmb);
    }

    @Test
    public void attackWithMoreSoldiersThanTheGarrisonTakesTheFief() throws Exception {
        state.userId = 77;
        // fief 2 is an NPC fief with a garrison of 40; the home fief 1 holds 100 of type 1
        List soldiers = Arrays.asList(new SoldierCount().setType(1).setCount(30));
        // The first attack sends 30 soldiers against a garrison of 40 and fails, leaving 40 - 30 =
        // 10 defenders on fief 2.
        connection.send(new AttackFiefRequest(2L, 0, 0L, 0, soldiers, 1L, 0), new AttackFiefResponse());
        FiefStateResponse lost = new FiefStateResponse();
        connection.send(new FiefStateRequest(2L), lost);
        assertEquals(10, (int) lost.getTroops().getTroops().get(0).getCount());

        soldiers = Arrays.asList(new SoldierCount().setType(1).setCount(50));
        // Fifty soldiers then beat the 10 left: the player becomes lord, 50 - 10 = 40 survivors
        // garrison fief 2, and the home fief keeps 100 - 30 - 50 = 20.
        connection.send(new AttackFiefRequest(2L, 0, 0L, 0, soldiers, 1L, 0), new AttackFiefResponse());
        FiefStateResponse won = new FiefStateResponse();
        connection.send(new FiefStateRequest(2L), won);
        assertEquals(state.userId, won.getFief().getLordId().longValue());
        assertEquals(40, (int) won.getTroops().getTroops().get(0).getCount());
        FiefStateResponse home = new FiefStateResponse();
        connection.send(new FiefStateRequest(1L), home);
        assertEquals(20, (int) home.getTroops().getTroops().get(0).getCount());
    }
}
