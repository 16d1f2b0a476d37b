package com.branelia.kingdoms.uc.http;

import com.branelia.kingdoms.uc.net.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Uploads a chat attachment file (net.HttpUtil's POST) and gives back the server's JSON reply. */
public final class UploadClient {
	private static final UploadClient instance = new UploadClient();

	private UploadClient() {
	}

	public static UploadClient getInstance() {
		return instance;
	}

	/** POSTs the file at path as an attachment of the media type (1 voice). */
	public String upload(String url, byte mediaType, String path) throws IOException {
		File file = new File(path);
		byte[] data = new byte[(int) file.length()];
		InputStream in = new FileInputStream(file);
		try {
			int off = 0;
			for (int n; off < data.length && (n = in.read(data, off, data.length - off)) > 0;)
				off += n;
		} finally {
			in.close();
		}
		return HttpUtil.post(url + "?type=" + mediaType, data);
	}
}
