package com.branelia.kingdoms.uc.task;

/** Hears a download: its percentage as it goes (100 when done) and its failure. */
public interface DownloadListener {
	void onProgress(int progress);

	void onError();
}
