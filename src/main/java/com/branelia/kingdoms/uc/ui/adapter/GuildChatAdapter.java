/*
 * Renders guild chat messages as list rows and keeps them in a LinkedList, which addItems grows at
 * either end by comparing timestamps. getView picks one of three layouts per row: a system frame
 * for NPC senders whose cached SystemNotice is marked system, an outgoing frame for the current
 * player, and an incoming frame for everyone else. Text rows (content type 0) get coordinate links
 * and long-click dialogs, and record rows (type 1) get recordClickListener. Clicks on record rows
 * pass through ChatItemClickListener and RecordToggleCallback to a lazily created RecordHandler,
 * which writes recordingView and currentInstance back onto this adapter.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.model.MessageStatus;
import com.branelia.kingdoms.uc.model.SystemNotice;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.RecordImageButton;
import com.branelia.kingdoms.uc.ui.dialog.ChatMessageDialog;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public final class GuildChatAdapter extends BaseItemAdapter implements
		View.OnLongClickListener {
	
	/**
	 * Created lazily by RecordToggleCallback on the main looper and reused for later record
	 * clicks.
	 */
	RecordHandler recordHandler;
	/**
	 * Row container that RecordHandler last handled; RecordToggleCallback compares the clicked row
	 * against it.
	 */
	View recordingView;
	/**
	 * Static flag that RecordToggleCallback reads together with recordingView to decide whether a
	 * click only calls b() on the current voice player.
	 */
	public static boolean recording = false;
	/**
	 * RecordHandler sets this to its adapter each time it handles a message.
	 */
	public static GuildChatAdapter currentInstance;
	/**
	 * Channel 2 role labels read this, so that channel needs the CityData constructor; the
	 * no-argument constructor leaves it null.
	 */
	private CityData guild;
	/**
	 * One shared listener, attached in getView to the containers of record rows.
	 */
	View.OnClickListener recordClickListener = new ChatItemClickListener(this);

	public GuildChatAdapter() {
		items = new LinkedList<GuildChatData>();
	}

	public GuildChatAdapter(CityData guild) {
		items = new LinkedList<GuildChatData>();
		this.guild = guild;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.chat_content;
	}

	@Override
	public final void bindView(View view, Object data, int position) {

	}

	@Override
	public final void addItems(List list) {
		// Locks on the adapter, so concurrent batches are merged one at a time; an empty batch
		// changes nothing.
		synchronized (this) {
			if (list.isEmpty())
				return;
			if (items.isEmpty()) {
				items.addAll(list);
			} else {
				// a batch ending later than the first held message is appended, otherwise prepended
				boolean asc = (((LinkedList<GuildChatData>) items)
						.getFirst()).getTime() < ((GuildChatData) list.get(list.size() - 1)).getTime();

				// Example: held items start at time 100; a batch whose last entry has time 250 is
				// appended, and one ending at 80 goes in front. The cast assumes items is the
				// LinkedList created by the constructors.
				if (asc) {
					// drop trailing local entries before appending
					while (!items.isEmpty()) {
						// Only a contiguous run of local entries at the tail is dropped: [a, b,
						// L1, L2] becomes [a, b] before the batch is added, while a local entry
						// placed before b stays.
						GuildChatData data = (GuildChatData) items.get(items.size() - 1);
						if (data.isLocal())
							items.remove(items.size() - 1);
						else
							break;
					}
					items.addAll(list);
				} else {
					// A prepended batch keeps its own order and leaves local entries where they
					// are.
					items.addAll(0, list);
				}
			}
		}
	}

	/**
	 * Channels 3 and 4 use the sender's title, and channel 2 uses the guild rank from guild,
	 * checking leader first, then elder, then falling back to the member label. Any other channel
	 * gets an empty string.
	 */
	private String getRoleLabel(GuildChatData chatData) {
		if (chatData.getChannel() == 3
				|| chatData.getChannel() == 4) {
			return chatData.getUser().getTitle();
		} else {
			if (chatData.getChannel() == 2) {
				if (guild.isLeader(chatData.getUserId()))
					return "族长";
				else if (guild.isElder(chatData.getUserId()))
					return "长老";
				else
					return "族员";
			}
		}
		return "";
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChatViewHolder holder;
		// New rows inflate chat_content and cache their sub-views in a ChatViewHolder tag;
		// recycled rows reuse that holder.
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(R.layout.chat_content);
			holder = new ChatViewHolder();
			holder.toContainer = (ViewGroup) convertView
					.findViewById(R.id.chatTo);
			holder.fromContainer = (ViewGroup) convertView
					.findViewById(R.id.chatFrom);
			holder.toFrame = convertView.findViewById(R.id.chatToFrame);
			holder.fromFrame = convertView.findViewById(R.id.chatFromFrame);
			holder.systemFrame = convertView.findViewById(R.id.systemChat);
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}
		// A recycled row may still hold recordClickListener from an earlier record row, and text
		// rows set no click listener, so both containers are cleared first.
		holder.toContainer.setOnClickListener(null);
		holder.fromContainer.setOnClickListener(null);
		GuildChatData data = (GuildChatData) getItem(position);

		// getTime is treated as seconds and scaled to the milliseconds Date expects, so 1500
		// becomes 1500000.
		Date date = new Date(data.getTime() * 1000L);

		// NPC senders may be shown as system messages
		SystemNotice spy = null;
		// Only NPC senders are looked up in epCache. A GameException, a null result or a notice
		// that is not system all fall through to the normal branches.
		if (ArmyInfo.isNpc(data.getUserId())) {
			try {
				spy = (SystemNotice) CacheManager.epCache
						.get(data.getUserId());
			} catch (GameException e) {
				// shown as a regular message
			}
		}
		if (spy != null && spy.isSystem()) {
			ViewUtil.show(holder.systemFrame);
			ViewUtil.hide(holder.toContainer);
			ViewUtil.hide(holder.fromContainer);
			ViewUtil.setText(holder.systemFrame.findViewById(R.id.systemName),
					spy.getName());
			ViewUtil.setRichText(holder.systemFrame.findViewById(R.id.systemContent),
					data.getContent());
		} else if (data.getUserId() == GameState.playerData.getUserId()) {
			// Messages whose user id matches the current player use the outgoing container.
			ViewUtil.show(holder.toContainer);
			ViewUtil.hide(holder.systemFrame);
			TextView content = (TextView) holder.toContainer
					.findViewById(R.id.content);
			RecordImageButton chatRecord = (RecordImageButton) holder.toContainer
					.findViewById(R.id.record);
			TextView recordDuration = (TextView) holder.toContainer
					.findViewById(R.id.recordDuration);
			// Type 0 shows the text view and type 1 shows the record button and duration; any
			// other type keeps the visibility that was set before.
			if (data.getContentType() == 0) {
				ViewUtil.show(content);
				ViewUtil.hide(chatRecord);
				ViewUtil.hide(recordDuration);
			} else if (data.getContentType() == 1) {
				ViewUtil.hide(content);
				ViewUtil.show(chatRecord);
				ViewUtil.show(recordDuration);
				// For type 1 the outgoing button background is replaced by record_normal.png when
				// that bitmap loads; a null bitmap leaves the current background.
				Bitmap bg = AppContext.getInstance().loadBitmap("record_normal.png");
				if (bg != null)
					chatRecord.setBackgroundDrawable(new BitmapDrawable(AppContext.getInstance().getResources(),bg));
				 
			}
			// Stats level 7 or more picks the VIP bubble and k7_color17 text, so level 7 gives
			// vip_chat_to and level 6 gives chatto_bg. Missing stats count as non-VIP.
			if (GameState.getPlayerStats() != null) {
				int level = GameState.getPlayerStats().getLevel();
				if (level >= 7) {
					ViewUtil.setBackground(holder.toFrame.findViewById(R.id.chatToFrame1), R.drawable.vip_chat_to);
					content.setTextColor(AppContext.getInstance().getResources().getColor(R.color.k7_color17));
				} else {
					ViewUtil.setBackground(holder.toFrame.findViewById(R.id.chatToFrame1), R.drawable.chatto_bg);
					content.setTextColor(AppContext.getInstance().getResources().getColor(R.color.k7_color16));
				}
			} else {
				ViewUtil.setBackground(holder.toFrame.findViewById(R.id.chatToFrame1), R.drawable.chatto_bg);
				content.setTextColor(AppContext.getInstance().getResources().getColor(R.color.k7_color16));
			}
			ViewUtil.hide(holder.fromContainer);
			new AvatarLoader(GameState.playerData.getUser(),
					(ViewGroup) holder.toContainer.findViewById(R.id.iconLayout),
					AppContext.scale * 81F, AppContext.scale * 81F);
			// The label is the fixed self prefix plus the role label in parentheses, so an empty
			// role label still prints the brackets.
			ViewUtil.setRichText(holder.toContainer, R.id.name, "我 ("
					+ getRoleLabel(data) + ")");
			ViewUtil.setText(holder.toContainer, R.id.time,
					DateUtils.timeFormat.format(date));
			// Text rows get coordinate links and long-click dialogs on both the text and the
			// container. Record rows clear those long-click listeners and use the shared click
			// listener instead.
			if (data.getContentType() == 0) {
				content.setTag(data);
				linkify(content, data.getContent());
				content.setOnLongClickListener(this);
				holder.toContainer.setTag(data);
				holder.toContainer.setOnLongClickListener(this);
			} else if (data.getContentType() == 1) {
				chatRecord.setTag(data);
				content.setOnLongClickListener(null);
				holder.toContainer.setOnLongClickListener(null);
				chatRecord.loadRecord(new RecordFinishCallback(this));
				holder.toContainer.setTag(data);
				holder.toContainer.setOnClickListener(recordClickListener);
				recordDuration.setText(data.getDuration());
			}
			ViewUtil.hide(holder.toContainer.findViewById(R.id.progress_status));
			ViewUtil.hide(holder.toContainer.findViewById(R.id.fail));
			// stopRecord runs on every bind before the item's status is applied, and playRecord
			// runs only for PLAYING, so the button follows this item rather than the recycled row.
			chatRecord.stopRecord(null);
			if (data.getStatus() == MessageStatus.PLAYING) {
				chatRecord.playRecord(null);
			} else if (data.getStatus() == MessageStatus.STOPPED) {
				chatRecord.stopRecord(null);
			}
			// A click on the avatar calls showPlayer with the current player's own ArmyInfo.
			holder.toContainer.findViewById(R.id.icon).setOnClickListener(
					new ChatUserClickListener(this, GameState.playerData.getUser()));
			ViewUtil.hide(holder.toContainer.findViewById(R.id.reSend));
		} else {
			// Messages from other players use the incoming container; unlike the outgoing branch,
			// this branch does not replace the record background.
			ViewUtil.hide(holder.systemFrame);
			ViewUtil.hide(holder.toContainer);
			ViewUtil.show(holder.fromContainer);
			TextView content = (TextView) holder.fromContainer
					.findViewById(R.id.content);
			RecordImageButton chatRecord = (RecordImageButton) holder.fromContainer
					.findViewById(R.id.record);
			TextView recordDuration = (TextView) holder.fromContainer
					.findViewById(R.id.recordDuration);
			if (data.getContentType() == 0) {
				ViewUtil.show(content);
				ViewUtil.hide(chatRecord);
				ViewUtil.hide(recordDuration);
			} else if (data.getContentType() == 1) {
				ViewUtil.hide(content);
				ViewUtil.show(chatRecord);
				ViewUtil.show(recordDuration);
			}
			// The VIP level comes from the sender's own vip data. Level 7 or more uses
			// vip_chat_from, and a lower or missing vip uses chatfrom_bg.
			if (data.getUser().getVip() != null) {
				int level = data.getUser().getVip().getLevel();
				if (level >= 7) {
					ViewUtil.setBackground(holder.fromFrame.findViewById(R.id.chatFromFrame1), R.drawable.vip_chat_from);
					content.setTextColor(AppContext.getInstance().getResources().getColor(R.color.k7_color17));
				} else {
					ViewUtil.setBackground(holder.fromFrame.findViewById(R.id.chatFromFrame1), R.drawable.chatfrom_bg);
					content.setTextColor(AppContext.getInstance().getResources().getColor(R.color.k7_color16));
				}
			} else {
				ViewUtil.setBackground(holder.fromFrame.findViewById(R.id.chatFromFrame1), R.drawable.chatfrom_bg);
				content.setTextColor(AppContext.getInstance().getResources().getColor(R.color.k7_color16));
			}
			new AvatarLoader(data.getUser(),
					(ViewGroup) holder.fromContainer.findViewById(R.id.iconLayout),
					AppContext.scale * 81F, AppContext.scale * 81F);
			// The incoming label is the sender name, a space and the role label, with no brackets.
			ViewUtil.setRichText(holder.fromContainer, R.id.name, data.getUser().getName()
					+ " " + getRoleLabel(data));
			ViewUtil.setText(holder.fromContainer, R.id.time,
					DateUtils.timeFormat.format(date));
			if (data.getContentType() == 0) {
				content.setTag(data);
				linkify(content, data.getContent());
				content.setOnLongClickListener(this);
				holder.fromContainer.findViewById(R.id.icon).setOnClickListener(
						new ChatUserClickListener(this, data.getUser()));
				holder.fromContainer.setTag(data);
				holder.fromContainer.setOnLongClickListener(this);
			} else if (data.getContentType() == 1) {
				chatRecord.setTag(data);
				content.setOnLongClickListener(null);
				holder.fromContainer.setOnLongClickListener(null);
				chatRecord.loadRecord(new RecordFinishCallback(this));
				recordDuration.setText(data.getDuration());
				holder.fromContainer.findViewById(R.id.icon).setOnClickListener(
						new ChatUserClickListener(this, data.getUser()));
				holder.fromContainer.setTag(data);
				holder.fromContainer.setOnClickListener(recordClickListener);
			}
			chatRecord.stopRecord(null);
			if (data.getStatus() == MessageStatus.PLAYING) {
				chatRecord.playRecord(null);
			} else if (data.getStatus() == MessageStatus.STOPPED) {
				chatRecord.stopRecord(null);
			}
			ViewUtil.hide(holder.fromContainer.findViewById(R.id.progress_status));
			ViewUtil.hide(holder.fromContainer.findViewById(R.id.fail));
		}
		return convertView;
	}

	/**
	 * Wraps each occurrence of every coordinate from TextUtil2.findCoordinates in a ChatLinkSpan.
	 * For example, in "go 12,34 then 12,34" the coordinate "12,34" gets spans at 3..8 and 14..19.
	 */
	private void linkify(TextView view, String text) {
		view.setClickable(true);
		SpannableString s = new SpannableString(text);
		List<String> l = TextUtil2.findCoordinates(text);
		if (!l.isEmpty()) {
			for (String coordinate : l) {
				int start = 0;
				while (text.indexOf(coordinate, start) != -1) {
					start = text.indexOf(coordinate, start);
					int end = start + coordinate.length();
					ChatLinkSpan span = new ChatLinkSpan(this,
							new CoordinateLinkListener(this, coordinate));
					s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					// Moving start to end resumes the search past this match, so the loop
					// terminates and the spans for one coordinate don't overlap.
					start = end;
				}
			}
		}
		view.setText(s);
		// LinkMovementMethod is what routes taps on the text to the ClickableSpan spans.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public final boolean onLongClick(View v) {
		// Opens the message dialog for the pressed view; returning false leaves the long click
		// unconsumed.
		new ChatMessageDialog(v).show();
		return false;
	}
}
