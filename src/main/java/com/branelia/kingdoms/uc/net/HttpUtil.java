package com.branelia.kingdoms.uc.net;

import com.branelia.kingdoms.uc.exception.GameException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voice clips over HTTP, to the chat server at AppContext.serverUrl (a setting; loopback here).
 * A clip is POSTed as its bytes; the server answers JSON whose "rs" is 0 on success.
 */
public final class HttpUtil {
	private HttpUtil() {
	}

	/** Uploads a clip of length seconds, recorded by userId, under its key; true when stored. */
	public static boolean upload(String url, byte[] voice, int length, int userId, String key) throws GameException {
		if (voice == null)
			throw new GameException("语音文件不存在");
		try {
			String reply = post(url + "?uid=" + userId + "&len=" + length + "&key=" + URLEncoder.encode(key, "UTF-8"), voice);
			return new JSONObject(reply).getInt("rs") == 0;
		} catch (IOException e) {
			throw new GameException("语音上传失败");
		} catch (JSONException e) {
			throw new GameException("数据解析失败!");
		}
	}

	/** POSTs body to url and returns the reply's text; a status other than 200 throws. */
	public static String post(String url, byte[] body) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		try {
			c.setConnectTimeout(10000);
			c.setReadTimeout(20000);
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "application/octet-stream");
			c.setFixedLengthStreamingMode(body.length);
			OutputStream out = c.getOutputStream();
			out.write(body);
			out.close();
			if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException("HTTP " + c.getResponseCode());
			InputStream in = c.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				reply.write(buf, 0, n);
			in.close();
			return reply.toString("UTF-8");
		} finally {
			c.disconnect();
		}
	}
}
