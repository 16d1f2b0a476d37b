package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildChatAdapter;
import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.gauss.speex.encode.SpeexRecorder;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * A guild's chat (channel 2): the messages so far, then new ones polled (LogPollingRunnable) while
 * the page is shown; 发送 sends the typed text (SendChatMessageTask). 录音 starts the device's
 * recording, 发送语音 ends it and sends the clip as a voice message (type 1, its seconds).
 */
public final class GuildChatPage extends BaseListPage {
	final int pageSize = 10;
	final int chatType = 2;
	long chatTargetId;
	CityData playerCache;
	volatile boolean running;
	volatile boolean polling;
	private int lastTime;
	private EditText input;
	private Button voice;
	private SpeexRecorder recorder;

	public void open(CityData guild) {
		playerCache = guild;
		chatTargetId = guild.getId();
		open();
		refreshList();
		if (!running) {
			running = true;
			new Thread(new LogPollingRunnable(this, (byte) 0)).start();
		}
	}

	/** The messages after the newest one seen (newer), or from the start; at most pageSize. */
	List loadMessages(boolean newer) throws GameException {
		List list = ServerFacade.getInstance().getChatMessages(chatType, chatTargetId, newer ? lastTime : 0, pageSize);
		for (Object o : list)
			lastTime = Math.max(lastTime, ((GuildChatData) o).getTime());
		return list;
	}

	void setLoading(boolean loading) {
		polling = loading;
	}

	@Override
	public void loadData(ListData data) throws GameException {
		List list = loadMessages(false);
		data.setResult(list);
		data.setTotal(data.getStart() + list.size());
	}

	/** The first messages are in: polling for new ones may start. */
	@Override
	public void onResult(Object data) {
		polling = true;
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new GuildChatAdapter(playerCache);
	}

	@Override
	protected void initView() {
		setTitle("家族聊天");
		LinearLayout bar = new LinearLayout(context);
		input = new EditText(context);
		bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		voice = new Button(context);
		voice.setText("录音");
		voice.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				record();
			}
		});
		bar.addView(voice);
		contentView.addView(bar);
		setBottomButton("发送", new View.OnClickListener() {
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				if (text.length() > 0) {
					input.setText("");
					new SendChatMessageTask(GuildChatPage.this, text, null, 0, null).start();
				}
			}
		});
	}

	/** Starts recording, or ends it and sends the clip, its length rounded to seconds (at least 1). */
	void record() {
		File clip = controller.getFileCache().getFile("record.spx");
		if (recorder == null) {
			recorder = new SpeexRecorder(clip);
			recorder.start();
			voice.setText("发送语音");
			return;
		}
		voice.setText("录音");
		try {
			long held = recorder.stop();
			new SendChatMessageTask(this, null, clip.getPath(), 1, String.valueOf(Math.max(1, (held + 500) / 1000))).start();
		} catch (IOException e) {
			controller.alert("录音失败");
		}
		recorder = null;
	}

	@Override
	public void onLeave() {
		polling = false;
		super.onLeave();
	}

	@Override
	public void onResume() {
		polling = lastTime > 0;
		super.onResume();
	}

	@Override
	public void destroy() {
		running = false;
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (IOException e) {
			}
			recorder = null;
		}
		super.destroy();
	}
}
