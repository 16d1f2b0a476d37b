package com.branelia.kingdoms.uc.ui;

import android.app.Dialog;
import com.branelia.kingdoms.uc.protocol.NoticeProto;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.message.KillOrderListResponse;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.GuildMessage;
import com.branelia.kingdoms.uc.model.TitleReward;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.List;

/** The list of notices (NotifyItem): one row each (icon, message); tapping a row opens it. */
public class NotifyWindow {
	final GameController controller = AppContext.getInstance();
	private final LinearLayout view = new LinearLayout(controller.getContext());
	/** The list's dialog: a notice opened takes its place (its page or dialog shows alone). */
	private Dialog dialog;

	public NotifyWindow() {
		view.setOrientation(LinearLayout.VERTICAL);
	}

	/** A name shown in the notices' highlight colour. */
	static String highlight(String text) {
		return TextUtil2.color(text, "#ffc000");
	}

	public View getView() {
		return view;
	}

	/**
	 * Shows the notices of the list (NotifyItems, the server's notices: a guild's, a player's who
	 * added this one as a friend, else a timed message) in a dialog; with none, says so.
	 */
	public void show(List notices) {
		for (Object o : notices)
			if (o instanceof NotifyItem)
				add((NotifyItem) o, o);
			else if (o instanceof NoticeProto && ((NoticeProto) o).getGuild() != null)
				add(new GuildNotice(this, GuildMessage.fromProto((NoticeProto) o)), o);
			else if (o instanceof NoticeProto && ((NoticeProto) o).getKillOrder() != null)
				add(new AssassinNotice(this, KillOrderListResponse.order(((NoticeProto) o).getKillOrder())), o);
			else if (o instanceof NoticeProto && ((NoticeProto) o).getTroopLog() != null)
				add(new TroopLogNotice(this, ((NoticeProto) o).getTroopLog()), o);
			else if (o instanceof NoticeProto && ((NoticeProto) o).getUserId() > 0)
				add(new FriendNotice(this, friend((NoticeProto) o)), o);
			else if (o instanceof NoticeProto)
				add(new TimedMessageNotice(this, ((NoticeProto) o).getTitle(), ((NoticeProto) o).getContent(), 0), o);
		if (view.getChildCount() == 0) {
			controller.alert("暂无消息");
			return;
		}
		dialog = new Dialog(controller.getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);
		dialog.show();
	}

	/** Puts a notice of the client's own on the notice button, with the server's, until it is opened. */
	void post(NotifyItem item) {
		List list = controller.getMessageList();
		list.add(item);
		controller.setMessageList(list);
	}

	/** A change in a battle of the player's (data.BattleNotifier): 1 besieged, 2 over, 3 attacked. */
	public void postBattle(int kind, BattleInfo battle) {
		post(new BattleNotice(this, kind, battle));
	}

	/** A new request to join the player's guild (data.ItemRefreshTask: GameController.getItemCache). */
	public void update(TitleReward request, int guildId) {
		post(new GuildApplyNotice(this, request, guildId));
	}

	/** Each desertion the heartbeat brings goes to the troop log, whether the list is opened or not. */
	public static void record(List notices) {
		for (Object o : notices)
			if (o instanceof NoticeProto && ((NoticeProto) o).getTroopLog() != null)
				new TroopLogNotice(null, ((NoticeProto) o).getTroopLog()).record();
	}

	/** The player a friend notice names: its id, the title its name. */
	private static ArmyInfo friend(NoticeProto notice) {
		ArmyInfo friend = new ArmyInfo();
		friend.setId(notice.getUserId());
		friend.setName(notice.getTitle());
		return friend;
	}

	/** A row for the item; opened, it leaves the list with its entry there (the item, or the server's notice it shows). */
	public void add(final NotifyItem item, final Object entry) {
		LinearLayout row = new LinearLayout(view.getContext());
		ImageView icon = new ImageView(view.getContext());
		icon.setId(R.id.icon);
		row.addView(icon);
		TextView msg = new TextView(view.getContext());
		msg.setId(R.id.msg);
		row.addView(msg);
		item.bindView(row);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((ViewGroup) v.getParent()).removeView(v);
				if (dialog != null)
					dialog.dismiss();
				if (controller.getMessageList().remove(entry))
					controller.setMessageList(controller.getMessageList());
				item.show();
			}
		});
		view.addView(row, 0);
	}
}
