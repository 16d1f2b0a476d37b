/*
 * Checks guild donations, the donation log and guild chat access through the shared Connection,
 * against a fresh in-process GameServer for each test. Setup opens the connection on the server's
 * port, handshakes to install a session, then joins guild 1 and requires that to succeed, so each
 * test starts as a member of that guild.
 */
package com.branelia.kingdoms.uc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branelia.kingdoms.server.GameServer;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildDonateLog;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;
import com.branelia.kingdoms.uc.protocol.StaticGuildDataType;
import com.branelia.kingdoms.uc.transport.Connection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GuildMessagesTest {
    private GameServer server;
    private final Connection connection = Connection.getInstance();

    @Before
    public void start() throws Exception {
        server = GameServer.start(0);
        System.setProperty("game.server.port", String.valueOf(server.port()));
        connection.open();
        HandshakeResponse hs = new HandshakeResponse();
        connection.send(new HandshakeRequest(), hs);
        connection.setSession(hs.getToken(), hs.getKey());
        ApplyResult joined = new ApplyResult();
        connection.send(new GuildApplyRequest(1, ""), joined);
        assertTrue(joined.isSuccess());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void donationTakesFoodAdvancesTheMissionAndIsLogged() throws Exception {
        server.state().food = 2500;
        ServerResponse res = new ServerResponse();
        // This donation costs 2000 food, taking it from 2500 to 500, and counts as one step of the
        // guild mission's first quest.
        connection.send(new GuildDonateRequest(1, 1, 2), res);
        assertEquals(500, server.state().food);
        assertEquals(1, res.getResult().getMission().getQuests().get(0).getProgress().intValue());

        GuildLogResponse logs = new GuildLogResponse(StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG);
        // The donate log is read back from the server, and its first entry is this donation,
        // tagged as a quest event.
        connection.send(new GuildLogsRequest(StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG, 1, 0, 10, 0), logs);
        GuildDonateLog log = (GuildDonateLog) logs.getLogs().get(0);
        assertEquals(GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_QUEST, log.getEventType());
    }

    @Test
    public void donationThePlayerCantAffordIsRefusedAndChangesNothing() throws Exception {
        server.state().food = 1500;
        try {
            // At 1500 food the player is short of the 2000 this donation costs, so the refusal
            // carries code 20 and afterwards neither the food nor the donate log has changed.
            connection.send(new GuildDonateRequest(1, 1, 2), new ServerResponse());
            fail();
        } catch (GameException e) {
            assertEquals(20, e.getCode());
        }
        assertEquals(1500, server.state().food);
        GuildLogResponse logs = new GuildLogResponse(StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG);
        connection.send(new GuildLogsRequest(StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG, 1, 0, 10, 0), logs);
        assertTrue(logs.getLogs().isEmpty());
    }

    @Test
    public void afterQuittingTheGuildItsChatIsClosed() throws Exception {
        // The player quits guild 1 first, so the message sent next to the guild's chat (channel 2,
        // target 1) is refused with a non-empty error.
        connection.send(new GuildQuitRequest(1), new EmptyResponse());
        try {
            connection.send(new ChatSendRequest(2, 1, "hi", 0), new ChatSendResponse());
            fail();
        } catch (GameException e) {
            assertFalse(e.getMessage().isEmpty());
        }
    }
}
