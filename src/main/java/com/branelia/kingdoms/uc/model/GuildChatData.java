package com.branelia.kingdoms.uc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chat message: sender, channel, time and content. A voice message (content type 1) holds
 * "voice key,duration" as its content. Parcelable so a voice row can hand it to the player.
 */
public final class GuildChatData implements Parcelable {
	private int				userId, channel, contentType, time, role;
	private String			senderName, content;
	private boolean			local;
	private ArmyInfo		user;
	private MessageStatus	status;

	public static final Parcelable.Creator<GuildChatData>	CREATOR	= new Parcelable.Creator<GuildChatData>() {
		@Override
		public GuildChatData createFromParcel(Parcel in) {
			GuildChatData d = new GuildChatData();
			d.userId = in.readInt();
			d.channel = in.readInt();
			d.contentType = in.readInt();
			d.time = in.readInt();
			d.role = in.readInt();
			d.senderName = in.readString();
			d.content = in.readString();
			d.local = in.readInt() == 1;
			return d;
		}

		@Override
		public GuildChatData[] newArray(int size) {
			return new GuildChatData[size];
		}
	};

	/**
	 * Clears the message for a new local one, not yet confirmed by the server.
	 */
	public void reset() {
		userId = channel = contentType = time = role = 0;
		senderName = content = null;
		user = null;
		status = null;
		local = true;
	}

	public boolean isLocal() {
		return local;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public ArmyInfo getUser() {
		return user;
	}

	public void setUser(ArmyInfo user) {
		this.user = user;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public MessageStatus getStatus() {
		return status;
	}

	public void setStatus(MessageStatus status) {
		this.status = status;
	}

	/**
	 * A voice message's key: its content before the comma.
	 */
	public String getVoiceKey() {
		int i = content == null ? -1 : content.indexOf(',');
		return i < 0 ? content : content.substring(0, i);
	}

	/**
	 * A voice message's duration in seconds, as text: its content after the comma ("" without).
	 */
	public String getDuration() {
		int i = content == null ? -1 : content.indexOf(',');
		return i < 0 ? "" : content.substring(i + 1);
	}

	public int getVoiceLength() {
		try {
			return Integer.parseInt(getDuration().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * The local file of a voice message: its key, the name SendChatMessageTask stores a sent clip
	 * under.
	 */
	public String getFileName() {
		return getVoiceKey();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(userId);
		out.writeInt(channel);
		out.writeInt(contentType);
		out.writeInt(time);
		out.writeInt(role);
		out.writeString(senderName);
		out.writeString(content);
		out.writeInt(local ? 1 : 0);
	}
}
