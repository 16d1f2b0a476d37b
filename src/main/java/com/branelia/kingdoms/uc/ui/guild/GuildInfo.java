/*
 * Shows one guild's page. loadGuild stores the id and starts GuildInfoLoadTask, which fills
 * myGuild (the player's own guild) or viewedGuild (any other guild), sets leader, and then calls
 * updateStatus and open. refresh recomputes status and toggles sections to match. With status 1 it
 * fills text from viewedGuild and leader; otherwise it uses myGuild and GameState.guildLeader.
 * onClick sends taps on the bound views to other guild pages, dialogs or controller calls, and the
 * quit header button hands this page to GuildQuitClickListener. myGuild, viewedGuild, leader and
 * guildId are package-visible so the load and quit classes can read them, and the load task writes
 * them.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.callback.GuildIconCallback;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BriefGuildInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildDetail;
import com.branelia.kingdoms.uc.model.GuildPropData;
import com.branelia.kingdoms.uc.protocol.BriefGuildInfoMessage;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.ui.dialog.GuildManageDialog;
import com.branelia.kingdoms.uc.ui.dialog.JoinConfirmDialog;
import com.branelia.kingdoms.uc.util.NumberUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

/**
 * Page for one guild, either the player's own or another one. The int status decides which
 * sections, labels and menu appear, and updateStatus must set it before createHeaderView, refresh
 * or onClick read it.
 */
public final class GuildInfo extends BasePage implements View.OnClickListener {
	/**
	 * Non-null only after the load task ran for the player's own guild id; updateStatus needs it
	 * for statuses 2 to 4.
	 */
	CityData myGuild;
	/**
	 * Set by the load task when guildId is not the player's guild; refresh and the apply click
	 * read it in status 1.
	 */
	GuildDetail viewedGuild;
	int guildId;
	/**
	 * Guild leader from the user cache, loaded with either guild; refresh reads it in status 1 and
	 * the connect-leader click passes it to the controller.
	 */
	ArmyInfo leader;
	
	// 1: another guild, 2: own guild, 3: own guild as leader, 4: own guild with apply management
	private int status;
	private TextView nameText, leaderNameText,guildIdText, countText,
			descText,announcementText,killNumText;

	private ViewGroup memberLayout, logLayout, announcementLayout,
			connectLeaderLayout, applyLayout, joinListLayout, bottomLayout,
			myInfoLayout;

	private TitleButton menu;
	
	private Button chatButton, armaryButton, taskButton,shopButton,effectButton;
	
	private ImageView iconView;
	
	private TextView expText, levelText;
	private ProgressBar expBar;
	
	private ViewGroup levelLayout;
	
	/**
	 * Empty text shows a fixed placeholder line; otherwise the text goes through
	 * TextUtil2.toDisplayText first.
	 */
	private void showDesc(String desc) {
		if (TextUtil2.isEmpty(desc))
			ViewUtil.setText(descText, "族长尚未编写家族宗旨");
		else
			ViewUtil.setText(descText, TextUtil2.toDisplayText(desc));
	}
	
	/**
	 * The leader check runs before the elder check, so a player who passes both gets 3. If own
	 * guild info is not cached yet, the player gets plain member status 2. Any guild id other than
	 * the player's gives 1, and so does a guild loaded as another's (joined since: no myGuild).
	 */
	final void updateStatus() {
		if (GameState.guildState.getGuildId() == guildId && myGuild != null) {
			CityData city = GameState.guildState.getGuildInfo();

			if (city != null) {
				if (city.isLeader(GameState.playerData.getUserId()))
					status = 3;
				else if (city.isElder(GameState.playerData.getUserId()))
					status = 4;
				else
					status = 2;
			} else
				status = 2;
		} else
			status = 1;
		// The honor shown comes from GameState.guildState, not from the guild on screen.
		ViewUtil.setText(killNumText, "" + GameState.guildState.getHonor());
	}
	
	/**
	 * guildId is stored before the task starts because work() compares it with the player's guild
	 * id. work() fetches only when the matching guild field is still null, so a page that already
	 * holds data keeps it.
	 */
	public void loadGuild(int gId) {
		guildId = gId;
		new GuildInfoLoadTask(this).start();
	}

	@Override
	protected View createHeaderView() {
		View view = null;
		// No header for another guild or for the leader; plain members and elders get the quit
		// button.
		if (status == 1 || status == 3) {
			view = null;
		}
		else {
			// The listener keeps this page, so it reads myGuild only when tapped.
			menu = new TitleButton("", new GuildQuitClickListener(this));
			menu.setText("退出家族");
			view = menu.getView();
		}
		return view;
	}
	
	@Override
	public void refresh() {
		// status is recomputed from GameState on every refresh, before any section is chosen.
		updateStatus();
		if (status == 1) {
			ViewUtil.show(memberLayout);
			ViewUtil.hide(logLayout);
			ViewUtil.hide(joinListLayout);
			ViewUtil.hide(bottomLayout);
			ViewUtil.hide(myInfoLayout);
			// Both countries must be present and equal by intValue(). Only then can the player
			// contact the leader, and applying is offered only while the player has no guild.
			// leader must already be set here.
			if (GameState.playerData.getUser().hasCountry()
					&& leader.hasCountry()
					&& GameState.playerData.getUser().getCountry().intValue() == leader.getCountry().intValue()) {
				ViewUtil.show(connectLeaderLayout);
				if (!GameState.guildState.hasGuild()) {
					ViewUtil.show(applyLayout);
				} else {
					ViewUtil.hide(applyLayout);
				}
			} else {
				ViewUtil.hide(connectLeaderLayout);
				ViewUtil.hide(applyLayout);
			}
		} else if (status == 2) {
			ViewUtil.show(memberLayout);
			ViewUtil.show(logLayout);
			ViewUtil.hide(connectLeaderLayout);
			ViewUtil.hide(applyLayout);
			ViewUtil.hide(joinListLayout);
		} else if (status == 3) {
			ViewUtil.show(memberLayout);
			ViewUtil.show(logLayout);
			ViewUtil.hide(connectLeaderLayout);
			ViewUtil.hide(applyLayout);
			ViewUtil.show(joinListLayout);
			// joinListLayout serves both leader and elder; its label differs here, and onClick
			// opens a different target for each status.
			ViewUtil.setText(joinListLayout, R.id.name, "家族管理");
		} else if (status == 4) {
			ViewUtil.show(memberLayout);
			ViewUtil.show(logLayout);
			ViewUtil.hide(connectLeaderLayout);
			ViewUtil.hide(applyLayout);
			ViewUtil.show(joinListLayout);
			ViewUtil.setText(joinListLayout, R.id.name, "管理申请");
		}
		// Status 1 draws from viewedGuild and the local leader; statuses 2 to 4 draw from myGuild
		// and GameState.guildLeader, which the load task sets together with myGuild.
		if (status == 1) {
			// The icon box is 81 times AppContext.scale on each side, for example 162 at scale 2.
			new GuildIconCallback(viewedGuild.getGuild(), iconView, levelLayout
					, 81 * AppContext.scale, 81 * AppContext.scale);
			ViewUtil.setText(nameText, viewedGuild.getGuild().getName() + "家族");
			ViewUtil.setText(leaderNameText, "族长：" + leader.getName());
			ViewUtil.setText(guildIdText, "（ID："+viewedGuild.getGuild().getId()+"）");
			ViewUtil.setText(countText, "族员："+viewedGuild.getMembers().size());
			showDesc(viewedGuild.getGuild().getDesc());
			ViewUtil.hide(announcementLayout);
		} else if (status == 2 || status == 3 || status == 4) {
			new GuildIconCallback(myGuild.getGuild(), iconView, levelLayout
					, 81 * AppContext.scale, 81 * AppContext.scale);
			ViewUtil.setText(nameText, myGuild.getGuild().getName() + "家族");
			ViewUtil.setText(leaderNameText, "族长：" + GameState.guildLeader.getName());
			ViewUtil.setText(guildIdText, "（ID："+myGuild.getId()+"）");
			ViewUtil.setText(countText, "族员："+myGuild.getMembers().size());
			showDesc(myGuild.getGuild().getDesc());
			String announcement = myGuild.getGuild().getNotice();
			ViewUtil.show(announcementLayout);
			if (TextUtil2.isEmpty(announcement))
				ViewUtil.setText(announcementText, "族长尚未编写家族公告");
			else
				ViewUtil.setText(announcementText, TextUtil2.toDisplayText(announcement));
			// Credit and prestige are the player's own totals from playerData, not the guild's.
			ViewUtil
			.setButtonText(content.findViewById(R.id.credit), "#credit#贡献值："
					+ NumberUtil.format(GameState.playerData.getCredit()), 20, 20);
			ViewUtil
			.setButtonText(content.findViewById(R.id.prestige), "#prestige#家族声望："
					+ NumberUtil.format(GameState.playerData.getPrestige()), 20, 20);
		}
		
		// Defaults used when neither guild is loaded: the bar at 0 and the label LV1.
		int exp = 0;
		int level = 1;
		try {
			if (status == 1 && viewedGuild != null) {
				exp = viewedGuild.getGuild().getExp();
				level = viewedGuild.getGuild().getLevel();;
			} else if (myGuild != null) {
				exp = myGuild.getGuild().getExp();
				level = myGuild.getGuild().getLevel();
			}
			
			// The current level's config gives maxExp for the bar; a null config or a
			// GameException leads to the full-level text. Example: level 3 with exp 120 and maxExp
			// 500 shows 120/500 if a level 4 config exists; otherwise it shows the full-level
			// text, with the bar still at 120 of 500.
			GuildPropData curProp = CacheManager.guildPropConfig.getByLevel(level);
			if (curProp != null) {
				int maxExp = curProp.getMaxExp();
				expBar.set(exp, maxExp);
				// 下一等级是否存在
				GuildPropData nextProp = null;
				// Its own try keeps a failed next-level lookup from jumping to the outer catch;
				// nextProp stays null and the bar already set is kept.
				try {
					nextProp = CacheManager.guildPropConfig.getByLevel(level + 1);
				} catch (GameException e) {
					e.printStackTrace();
				}
				if (nextProp == null) {
					ViewUtil.setText(expText, "(已满级)");
				} else {
					ViewUtil.setText(expText, exp + "/" + maxExp);
				}
				
			} else {
				ViewUtil.setText(expText, "(已满级)");
			}
		} catch (GameException e) {
			e.printStackTrace();
			ViewUtil.setText(expText, "(已满级)");
		}
		// Runs even after a failed lookup, showing the level read or the default 1.
		levelText.setText("LV" + level);
		
		super.refresh();
	}

	@Override
	protected void initView() {
		super.setTitle("家族信息");
		setContentLayout(R.layout.guild_info);

		// Clickable sections get this page as their listener; announcementLayout, bottomLayout and
		// myInfoLayout are only shown or hidden.
		memberLayout = (ViewGroup) content.findViewById(R.id.memberLayout);
		memberLayout.setOnClickListener(this);
		logLayout = (ViewGroup) content.findViewById(R.id.logLayout);
		logLayout.setOnClickListener(this);
		announcementLayout = (ViewGroup) content
				.findViewById(R.id.announcementLayout);
		connectLeaderLayout = (ViewGroup) content
				.findViewById(R.id.connectLeaderLayout);
		connectLeaderLayout.setOnClickListener(this);
		applyLayout = (ViewGroup) content.findViewById(R.id.applyLayout);
		applyLayout.setOnClickListener(this);
		joinListLayout = (ViewGroup) content.findViewById(R.id.joinListLayout);
		joinListLayout.setOnClickListener(this);
		bottomLayout = (ViewGroup) content.findViewById(R.id.bottom_layout);
		myInfoLayout = (ViewGroup) content.findViewById(R.id.myInfoLayout);
		
		armaryButton = (Button) findView(R.id.armaryBt);
		armaryButton.setOnClickListener(this);
		
		chatButton = (Button) findView(R.id.chatBt);
		chatButton.setOnClickListener(this);
		
		effectButton = (Button) findView(R.id.effectBt);
		effectButton.setOnClickListener(this);
		
		taskButton = (Button) findView(R.id.taskBt);
		taskButton.setOnClickListener(this);
	
		shopButton = (Button) findView(R.id.shopBt);
		shopButton.setOnClickListener(this);
		
		nameText = (TextView) content.findViewById(R.id.name);
		leaderNameText = (TextView) content.findViewById(R.id.leaderName);
		guildIdText = (TextView) content.findViewById(R.id.guildId);
		countText = (TextView) content.findViewById(R.id.count);
		descText = (TextView) content.findViewById(R.id.desc);
		announcementText = (TextView) content.findViewById(R.id.announcement);
		iconView = (ImageView) content.findViewById(R.id.icon);
		
		// This ProgressBar is the project's own class from com.branelia.kingdoms.uc.ui, filled
		// through set(value, max).
		expBar = (ProgressBar) content.findViewById(R.id.guildexp);
		expText = (TextView) content.findViewById(R.id.guildexpDesc);
		levelText = (TextView) content.findViewById(R.id.guildLevel);
		levelLayout = (ViewGroup) content.findViewById(R.id.levelLayout);
		
		// Written by updateStatus, not by refresh.
		killNumText = (TextView) content.findViewById(R.id.killNum);
	}

	@Override
	public void onClick(View view) {
		// Taps are matched by view identity against the fields bound in initView; the first match
		// wins.
		if (view == this.chatButton) {
			new GuildChatPage().open(myGuild);
		}else if(view == armaryButton){
			new GuildReviewPage().setGuild();
		}else if(view == this.taskButton){
			// The contribution page opens while guildTaskTable has any entry; an empty table opens
			// the quest page with category 0 instead.
			if(CacheManager.guildTaskTable.getAll().size()>0){
				new GuildContributionPage().open();
			}else{
				new GuildQuestPage().setCategory(0);}
		}else if(view == effectButton){
			new GuildEffectTypePage().open();
		}else if(view == this.shopButton){
			new GuildShopPage().setGuild(myGuild);
		}else if (view == this.memberLayout) {
			// The own guild takes priority; viewedGuild is used only when myGuild is null.
			if (myGuild != null)
				controller.showMemberList(myGuild);
			else if (viewedGuild != null)
				controller.openOtherGuildMembers(viewedGuild);
		}
		else if(view == logLayout){
			new GuildLogPage().setGuildId(guildId);
		}

		else if (view == this.connectLeaderLayout) {
			controller.showPlayer(leader);
		} else if (view == this.applyLayout) {
			// applyLayout is shown only in status 1, where viewedGuild is set. Its id, country,
			// member count, name and level are copied into a BriefGuildInfo for the join dialog.
			BriefGuildInfoMessage message = new BriefGuildInfoMessage()
					.setId(viewedGuild.getGuild().getId())
					.setCountry(viewedGuild.getGuild().getCountry())
					.setMemberCount(viewedGuild.getMembers().size()).setName(viewedGuild.getGuild().getName())
					.setLevel(viewedGuild.getGuild().getLevel());
			BriefGuildInfo brief = new BriefGuildInfo(message);
			new JoinConfirmDialog(brief).show();
		} else if (view == this.joinListLayout) {
			// joinListLayout appears only in statuses 3 and 4: the leader gets GuildManageDialog
			// and an elder gets GuildQuestHost.
			if (status == 3)
				new GuildManageDialog(myGuild).show();
			else
				new GuildQuestHost().open(myGuild);
		}
	}
}
