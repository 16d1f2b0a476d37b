// Stand-in for the chat attachment (voice) upload server, which is outside the code: a plain HTTP
// server on loopback that keeps each uploaded clip in memory and answers as the client expects
// (JSON "rs" 0 with the stored clip's "id"; "rs" 1 with an "error" for an empty upload).
package com.branelia.kingdoms.upload;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Run alone: {@code java com.branelia.kingdoms.upload.UploadServer} with the port from
 * -Dupload.server.port (default 7012); in-process: {@code UploadServer.start(port)} (0: any free
 * port), then url() for AppContext.serverUrl, and stop(). Serves POST /xchat/upv and /xchat/voice.
 */
public final class UploadServer implements HttpHandler {
	private final HttpServer server;
	private final Map<String, byte[]> clips = new ConcurrentHashMap<String, byte[]>();
	private final AtomicInteger nextId = new AtomicInteger(1);

	private UploadServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/xchat/upv", this);
		server.createContext("/xchat/voice", this);
	}

	public static UploadServer start(int port) throws IOException {
		UploadServer s = new UploadServer(port);
		s.server.start();
		return s;
	}

	public String url() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
	}

	/** The clip stored under an id (or a client's voice key); null when none. */
	public byte[] clip(String id) {
		return clips.get(id);
	}

	public void stop() {
		server.stop(0);
	}

	public void handle(HttpExchange ex) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			body.write(buf, 0, n);
		String reply;
		if (!"POST".equals(ex.getRequestMethod()) || body.size() == 0) {
			reply = "{\"rs\":1,\"error\":\"empty upload\"}";
		} else {
			String id = String.valueOf(nextId.getAndIncrement());
			clips.put(id, body.toByteArray());
			String key = param(ex.getRequestURI().getRawQuery(), "key");
			if (key != null)
				clips.put(key, body.toByteArray());
			reply = "{\"rs\":0,\"id\":\"" + id + "\"}";
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	private static String param(String query, String name) {
		if (query != null)
			for (String p : query.split("&"))
				if (p.startsWith(name + "="))
					return java.net.URLDecoder.decode(p.substring(name.length() + 1), StandardCharsets.UTF_8);
		return null;
	}

	public static void main(String[] args) throws IOException {
		UploadServer s = start(Integer.getInteger("upload.server.port", 7012));
		System.out.println("upload stand-in at " + s.url());
	}
}
