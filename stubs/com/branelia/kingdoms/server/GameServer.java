// Stand-in for the game's server, which is not rebuilt: a plain server that speaks the client's
// framing (transport.Frame) on a loopback port, keeps one player's state in memory (PlayerState)
// and answers each request type with a body computed from that state and the request.
package com.branelia.kingdoms.server;

import com.branelia.kingdoms.uc.message.AccountMessageTypes;
import com.branelia.kingdoms.uc.protocol.HandshakeResp;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.transport.Frame;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Run alone: {@code java com.branelia.kingdoms.server.GameServer} with the port from
 * -Dgame.server.port or GAME_SERVER_PORT (default 7011); in-process: {@code GameServer.start(port)}
 * (0: any free port), then port() and stop(). Listens on loopback only.
 */
public final class GameServer {
    /** Error statuses the stand-in itself answers with. */
    public static final int ERR_UNKNOWN_REQUEST = 1;
    public static final int ERR_SESSION = 2;
    public static final int ERR_BAD_REQUEST = 9;

    private final ServerSocket serverSocket;
    private final Map<Short, Handler> handlers = new HashMap<Short, Handler>();
    private final PlayerState state = new PlayerState();
    private final SecureRandom random = new SecureRandom();
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

    private GameServer(int port) throws IOException {
        AccountHandlers.register(this.handlers);
        MessagesAtoF.register(this.handlers);
        MessagesGtoZ.register(this.handlers);
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static GameServer start(int port) throws IOException {
        final GameServer server = new GameServer(port);
        Thread t = new Thread(server::acceptLoop, "game-server");
        t.setDaemon(true);
        t.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("game.server.port", System.getenv("GAME_SERVER_PORT"));
        GameServer server = start(port == null ? 7011 : Integer.parseInt(port.trim()));
        System.out.println("game server stand-in listening on " + server.serverSocket.getLocalSocketAddress());
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public int port() {
        return this.serverSocket.getLocalPort();
    }

    public PlayerState state() {
        return this.state;
    }

    /** Stops listening and closes every open connection. */
    public void stop() {
        try {
            this.serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Socket s : this.sockets) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void acceptLoop() {
        while (!this.serverSocket.isClosed()) {
            try {
                final Socket socket = this.serverSocket.accept();
                this.sockets.add(socket);
                Thread t = new Thread(() -> serve(socket), "game-server-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** One connection: its key starts at 0 and is set by the handshake. */
    private void serve(Socket socket) {
        int key = 0;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            while (!this.serverSocket.isClosed()) {
                Frame request = Frame.read(in, key);
                if (request.type == MessageType.MSG_REQ_HANDSHAKE.getNumber()) {
                    int newKey = handshake(request, out, key);
                    key = newKey;
                    continue;
                }
                Frame reply;
                try {
                    reply = new Frame(request.type, 0, 0L, answer(request));
                } catch (ServerError e) {
                    byte[] text = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                    reply = new Frame(request.type, e.getCode(), 0L, text);
                }
                reply.write(out, key);
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException e) {
            // broken connection or stop()
        } finally {
            this.sockets.remove(socket);
        }
    }

    /** Gives out the key of this connection, and a session token unless the client resumes its own. */
    private int handshake(Frame request, DataOutputStream out, int oldKey) throws IOException {
        HandshakeResp resp = new HandshakeResp();
        synchronized (this.state) {
            if (request.token == 0 || request.token != this.state.sessionToken) {
                this.state.sessionToken = this.random.nextLong() & Long.MAX_VALUE | 1L;
            }
            resp.setToken(this.state.sessionToken);
        }
        int key = this.random.nextInt() | 1;
        resp.setKey(key);
        new Frame(request.type, 0, 0L, Handler.encode(resp)).write(out, oldKey);
        return key;
    }

    private byte[] answer(Frame request) throws ServerError {
        Handler handler = this.handlers.get(request.type);
        if (handler == null) {
            throw new ServerError(ERR_UNKNOWN_REQUEST, "未知的请求 " + request.type);
        }
        synchronized (this.state) {
            boolean account = AccountMessageTypes.accountMessageIds.contains(Short.valueOf(request.type));
            if (!account && (request.token == 0 || request.token != this.state.sessionToken)) {
                throw new ServerError(ERR_SESSION, "会话已失效，请重新登录");
            }
            try {
                return handler.handle(this.state, request.body);
            } catch (RuntimeException e) {
                // a body protostuff can't read, or a handler's fault: the client gets an error status
                e.printStackTrace();
                throw new ServerError(ERR_BAD_REQUEST, "请求无法处理");
            }
        }
    }
}
