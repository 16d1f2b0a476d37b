/*
 * Mutable holder for one chat line: sender id and name, channel, time, text and an extra string.
 * Each value is set and read through plain accessors with no checks.
 */
package com.branelia.kingdoms.uc.model;

public final class ChatMessage {
	private int		 senderId, channel, time;
	private String	 message, extra, sender;

	public int getSenderId() {
		return senderId;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	/**
	 * The sender's name lives in the sender field and the text in message, despite the accessor
	 * names.
	 */
	public void setName(String name) {
		this.sender = name;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setContent(String content) {
		this.message = content;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getName() {
		return sender;
	}

	public String getContent() {
		return message;
	}

	public String getExtra() {
		return extra;
	}
}
