/*
 * Sends one chat message in the background and, on success, appends a local copy to the owning
 * page's list. Text messages (type 0) are sent as they are. For type 1, work first uploads the
 * audio file, renames it in the file cache under the returned id, and sends the id and duration
 * instead. onSuccess applies the server response to the game state, builds the local entry from
 * the player's data and refreshes the list.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.util.Log;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.http.UploadClient;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class SendChatMessageTask extends BackgroundTask {
	final GuildChatPage owner;
	private AttrFormatter sendResult;
	private String content;
	private String duration;
	private int mediaType;
	private String filePath;
	private String uploaded;

	public SendChatMessageTask(GuildChatPage owner,String data,String path,int type,String dur) {
		this.owner = owner;
		content = data;
		duration = dur;
		mediaType = type;
		this.filePath = path;
	}

	@Override
	protected String getLoadingText() {
		return null;
	}

	@Override
	protected String getFailMsg() {
		// A null content leaves out the bracketed text.
		return "发送消息" + (content == null ? "" : "(" + content + ")") + "失败";
	}

	@Override
	protected void work() throws GameException {
		// type 1: the audio file is uploaded first, the message then carries its id
		if (mediaType == 1) {
			try {
				Log.e("devlog", "mediaPlay " + " time" + duration);
				String json = UploadClient.getInstance().upload(AppContext.serverUrl + "/xchat/upv", (byte) mediaType, filePath);
				JSONObject reply = new JSONObject(json);
				int rc = reply.getInt("rs");
				// A non-zero rs field becomes a GameException carrying the reply's error text, so
				// no message is sent.
				if (rc != 0) {
					throw new GameException(reply.getString("error"));
				} else {
					uploaded = reply.getString("id");
					File file = new File(filePath);
					File renameFile = new File(AppContext.getInstance().getFileCache().getPath(uploaded));
					if (file.exists()) {
						file.renameTo(renameFile);
					}
				}
			} catch (JSONException e) {
				Log.e("", e.getMessage(), e);
				throw new GameException("数据解析失败!");
			} catch (IOException sie) {
				throw new GameException("音频上传失败");
			}
		}
		// For type 1 the payload is the upload id and the duration joined by a comma, e.g. id abc
		// with duration 12 gives abc,12.
		sendResult = ServerFacade.getInstance().sendChatMessage(owner.chatType, owner.chatTargetId, mediaType == 0 ? content : uploaded + "," + duration, mediaType);
	}

	@Override
	protected void onSuccess() {
		GameState.applyResponse(sendResult);
		GuildChatData gcd = new GuildChatData();
		gcd.reset();
		if (owner.chatType == 2) {
			// Only chat type 2 entries carry a role, taken from the page's player cache id.
			gcd.setRole(owner.playerCache.getId());
		}
		gcd.setUserId(GameState.playerData.getUserId());
		gcd.setSenderName(GameState.playerData.getPlayerName());
		// Server time in milliseconds is divided by 1000 and narrowed to int, giving seconds.
		gcd.setTime((int) (AppContext.getServerTimeMillis() / 1000));
		gcd.setContentType(mediaType);
		gcd.setContent(mediaType == 0 ? content : uploaded + "," + duration);
		gcd.setChannel(owner.chatType);
		owner.adapter.addItem(gcd);
		owner.setLoading(true);
		owner.refreshList();
	}

	@Override
	protected void onFinish() {

	}

}
