package com.branelia.kingdoms.uc.model;

/**
 * State of a voice chat message: while sending, once sent or failed, once downloaded, and while
 * playing or stopped.
 */
public enum MessageStatus {
	SENDING, SENT, FAILED, DOWNLOADED, PLAYING, STOPPED
}
