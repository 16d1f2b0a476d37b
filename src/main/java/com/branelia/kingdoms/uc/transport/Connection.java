package com.branelia.kingdoms.uc.transport;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.AccountMessageTypes;
import com.branelia.kingdoms.uc.message.BaseRequest;
import com.branelia.kingdoms.uc.message.BaseResponse;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The client's one connection to the game server: frames (see Frame) over a TCP socket.
 * The server comes from the settings game.server.host (default loopback), game.server.port
 * (default 7011) and game.server.fallback.port (the fallback route; default the same port), or
 * from setServerAddress. A broken connection or timeout reaches the caller as GameException with
 * the IOException as its cause; an error status as GameException with the status as its code.
 */
public final class Connection {
    private static final Connection instance = new Connection();

    /** Set by setServerAddress; null: the host setting. */
    private InetAddress address;
    private boolean fallback;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;
    private long token;
    private int key;

    private Connection() {
    }

    /** A setting: the system property, else the environment variable (GAME_SERVER_PORT...). */
    private static String setting(String name) {
        String value = System.getProperty(name);
        return value != null ? value : System.getenv(name.toUpperCase().replace('.', '_'));
    }

    private static int setting(String name, int def) {
        String value = setting(name);
        return value == null ? def : Integer.parseInt(value.trim());
    }

    public static Connection getInstance() {
        return instance;
    }

    /** Opens a new socket; the key goes back to 0 until the handshake sets it, the token stays. */
    public synchronized void open() throws GameException {
        close();
        int port = setting("game.server.port", 7011);
        if (this.fallback) {
            port = setting("game.server.fallback.port", port);
        }
        int timeout = setting("game.server.timeout", 15000);
        Socket s = new Socket();
        try {
            InetAddress host = this.address;
            if (host == null) {
                String name = setting("game.server.host");
                host = name == null ? InetAddress.getLoopbackAddress() : InetAddress.getByName(name);
            }
            s.connect(new InetSocketAddress(host, port), timeout);
            s.setSoTimeout(timeout);
            this.in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            this.out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            throw new GameException("连接服务器失败，请检查网络", e);
        }
        this.socket = s;
        this.key = 0;
    }

    /** Sends the request and fills response from the reply to it (replies to posted requests are skipped). */
    public synchronized void send(BaseRequest request, BaseResponse response) throws GameException {
        Frame reply;
        try {
            write(request);
            do {
                reply = Frame.read(this.in, this.key);
            } while (reply.type != request.getMessageType());
        } catch (IOException e) {
            close();
            throw new GameException("与服务器的连接已断开", e);
        }
        if (reply.status != 0) {
            throw new GameException(reply.status, new String(reply.body, StandardCharsets.UTF_8));
        }
        response.read(reply.body);
    }

    /** Sends the request without waiting for its reply; a failure only closes the connection. */
    public synchronized void post(BaseRequest request) {
        try {
            write(request);
        } catch (IOException e) {
            close();
        }
    }

    private void write(BaseRequest request) throws IOException {
        if (isDisconnected()) {
            throw new IOException("not connected");
        }
        short type = request.getMessageType();
        // account requests carry their own credentials, not the session token
        long t = AccountMessageTypes.accountMessageIds.contains(Short.valueOf(type)) ? 0L : this.token;
        new Frame(type, 0, t, request.toBytes()).write(this.out, this.key);
    }

    public synchronized boolean isDisconnected() {
        return this.socket == null || this.socket.isClosed();
    }

    public synchronized void setSession(long token, int key) {
        this.token = token;
        this.key = key;
    }

    public synchronized void setKey(int key) {
        this.key = key;
    }

    /** Reopens the connection over the fallback route. */
    public synchronized void switchToFallback() throws GameException {
        this.fallback = true;
        open();
    }

    public synchronized void setServerAddress(InetAddress address) {
        this.address = address;
    }

    private void close() {
        if (this.socket != null) {
            try {
                this.socket.close();
            } catch (IOException ignored) {
            }
            this.socket = null;
        }
    }
}
