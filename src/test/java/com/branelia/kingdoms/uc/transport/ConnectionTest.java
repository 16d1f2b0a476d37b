/*
 * Checks the client Connection singleton against a GameServer started in-process with port 0,
 * whose actual port is read back through port(). Before each test the connection is pointed at
 * that port, opened and put through a handshake whose token and key become its session. The tests
 * then send ChannelRequests and read the recorded channel from the server's state, or check the
 * GameException raised for an error status or a dead server.
 */
package com.branelia.kingdoms.uc.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branelia.kingdoms.server.GameServer;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.ChannelRequest;
import com.branelia.kingdoms.uc.message.ChannelResponse;
import com.branelia.kingdoms.uc.message.HandshakeRequest;
import com.branelia.kingdoms.uc.message.HandshakeResponse;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ConnectionTest {
    private GameServer server;
    private final Connection connection = Connection.getInstance();

    @Before
    public void start() throws Exception {
        server = GameServer.start(0);
        // Set after start(0) returns, since only then is the real port known, and before open() so
        // the connection is aimed at this server.
        System.setProperty("game.server.port", String.valueOf(server.port()));
        connection.open();
        HandshakeResponse hs = new HandshakeResponse();
        connection.send(new HandshakeRequest(), hs);
        // The handshake's token and key become the session the later requests go out under; a key
        // of 0 fails the setup.
        connection.setSession(hs.getToken(), hs.getKey());
        assertNotEquals(0, hs.getKey());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void requestReachesServerOverMaskedFrames() throws Exception {
        connection.send(new ChannelRequest(7), new ChannelResponse());
        // The server's state records the last accepted channel, so 7 here shows the request was
        // read.
        assertEquals(7, server.state().channel);
    }

    @Test
    public void errorStatusBecomesGameException() throws Exception {
        try {
            // Channel 0 is refused by the server with status 5 and the message 没有这个渠道, which
            // arrive as the exception's code and message.
            connection.send(new ChannelRequest(0), new ChannelResponse());
            fail();
        } catch (GameException e) {
            assertEquals(5, e.getCode());
            assertEquals("没有这个渠道", e.getMessage());
        }
        // the connection stays usable after an error status
        connection.send(new ChannelRequest(3), new ChannelResponse());
        assertEquals(3, server.state().channel);
    }

    @Test
    public void brokenConnectionBecomesGameExceptionWithCause() throws Exception {
        // The server is stopped first; post(1) sends with no response to fill, and send(2) is the
        // call expected to fail.
        server.stop();
        connection.post(new ChannelRequest(1));
        try {
            connection.send(new ChannelRequest(2), new ChannelResponse());
            fail();
        } catch (GameException e) {
            // The cause is the IOException from the broken link, and the connection then reports
            // itself disconnected.
            assertTrue(e.getCause() instanceof IOException);
            assertTrue(connection.isDisconnected());
        }
    }
}
