/*
 * Runnable with an empty run method that holds the RecordFinishCallback which posts it.
 */
package com.branelia.kingdoms.uc.ui.adapter;

final class NoopRunnable implements Runnable {
	final RecordFinishCallback owner;

	NoopRunnable(RecordFinishCallback owner) {
		this.owner = owner;
	}

	public final void run() {
	}
}
