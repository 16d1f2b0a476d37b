/*
 * Shows one battle as a page with an attacker block and a defender block: names, families, troop
 * and assist counts, hero skills and sorted troop lists, plus three action buttons. initView
 * builds the views and wires each button from the viewer's role in the report. refresh redraws the
 * counts, rebuilds the troop lists when needsReload is set and updates button1's state, countdown
 * and flashing. The listener and callback classes in this package read the battle, report and
 * detail fields to open their windows. refresh uses views that initView finds, so initView has to
 * have run first.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.BattleStatus;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.invoker.BattleInvoker;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.BattleReport;
import com.branelia.kingdoms.uc.model.BattleUpdate;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.model.TroopItem;
import com.branelia.kingdoms.uc.protocol.BattleType;
import com.branelia.kingdoms.uc.task.AddressLoader;
import com.branelia.kingdoms.uc.ui.dialog.BattleDetailDialog;
import com.branelia.kingdoms.uc.ui.listener.ArmyClickListener;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.PositionUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.widget.TroopListAdapter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class WarInfoPage extends BasePage
{
	BattleInfo battle;
	/**
	 * Null until loaded; while it is null, initView wires no buttons and refresh does nothing
	 * beyond the base refresh.
	 */
	BattleReport report;
	BattleDetail detail;
	/**
	 * Read by initView through setFamilyName; a null family shows a fixed placeholder.
	 */
	FamilyInfo atkFamily;
	FamilyInfo defFamily;
	private ExpandableListView atkList;
	private ExpandableListView defList;
	/**
	 * Created on the first refresh that has troops for their side, then reused through setMode and
	 * setData.
	 */
	private TroopListAdapter atkAdapter;
	private TroopListAdapter defAdapter;
	private View atkTop;
	private View defTop;
	private View button1;
	private View button2;
	private View button3;
	/**
	 * button1's base label, picked in initView by role; the countdown in refresh appends the
	 * remaining time to it.
	 */
	private String buttonText = "";
	/**
	 * Starts true so that the first refresh builds the troop lists; refresh clears it, after which
	 * only the counts are redrawn until something sets it again.
	 */
	boolean needsReload = true;
	/**
	 * Private and only ever set to true, so refresh triggers its automatic reload at most once.
	 */
	private boolean reloadRequested = false;

	private static void setFamilyName(View v, FamilyInfo family)
	{
		if (family != null)
		{
			ViewUtil.setText(v, R.id.family, (Object)family.getName());
		}
		else
		{
			ViewUtil.setText(v, R.id.family, (Object)"无");
		}
	}

	/**
	 * Writes the army's coloured label and name into v and makes v open that army on click. NPC
	 * armies and the viewer's own army show the name plain; all others show it underlined. A null
	 * v or army leaves v untouched.
	 */
	private static void setArmyText(View v, ArmyInfo army)
	{
		if (v == null || army == null)
		{
			return;
		}
		String str = TextUtil2.color(army.getLabel(), R.color.k7_color12);
		if (ArmyInfo.isNpc(army.getId().intValue()) || army.getId().intValue() == GameState.playerData.getUserId())
		{
			ViewUtil.setRichText(v, str + army.getName());
		}
		else
		{
			ViewUtil.setText(v, new StringBuilder(String.valueOf(str)).append("<u>").append(army.getName()).append("</u>").toString(), true);
		}
		v.setOnClickListener(new ArmyClickListener(army));
	}

	/**
	 * Acts only when the page on screen is a WarInfoPage with a report, and only on updates
	 * carrying that report's battle id. Ended updates are checked first, so a battle in both lists
	 * closes the page instead of refreshing it.
	 */
	public static void onBattleUpdate(List
		endedBattles, List changedBattles)
	{
	Page current = AppContext.getInstance().getCurrentPage();
	if (! (current instanceof WarInfoPage ))
	{
		return;
	}
	WarInfoPage page = (WarInfoPage) current;
	if (page.report == null)
	{
		return;
	}
	Iterator iterator = endedBattles.iterator();

	while (iterator.hasNext())
	{
		BattleUpdate ended = (BattleUpdate) iterator.next();

		if (ended.getBattleId() != page.report.getBattleId())
		{
			continue;
		}
			// The battle ended: leave the page and show its log. Nothing more is done for the
			// closed page.
			page.controller.handleBack();
			new BattleDetailDialog(page.report.getLogInfo(), page.report.getProto().getInfo().getTileId()).show();
			return;
		}

	iterator = changedBattles.iterator();

	while (iterator.hasNext())
	{
		BattleUpdate changed = (BattleUpdate) iterator.next();
		if (changed.getBattleId() != page.report.getBattleId())
		{
			continue;
		}

		// Skips an update whose attack and defend sequence numbers both match the report. For
		// example, report 4/2 and update 4/3 differ, so the page refreshes.
		if (changed.getAttackSeq() == page.report.getAttackSeq() && changed.getDefendSeq()
			== page.report.getDefendSeq())
		{
			continue;
		}
			// one refresh is enough for all changes
			page.refresh();
			return;
		}

	}

	/**
	 * Report start time plus 20, minus the battle's current time. For example, start 100 and
	 * current 112 give 8; a result of 0 or less unlocks button1.
	 */
	private int getRemainingTime()
	{
		return report.getStartTime() + 20 - battle.getCurrentTime();
	}

	/**
	 * Empties both skill rows before refilling them, so repeated calls don't stack icons. The
	 * attacker row gets the attack hero's skills; the defender row gets the defend hero's skills,
	 * then the battle's defense buff skill. Each row opens its skill window on click.
	 */
	final void refreshSkills()
	{
		if (report != null)
		{
			ViewGroup atkSkills = (ViewGroup) findView(R.id.atkTop).findViewById(R.id.skill);
			ViewGroup defSkills = (ViewGroup) findView(R.id.defTop).findViewById(R.id.skill);
			atkSkills.removeAllViews();
			defSkills.removeAllViews();
			if (this.report.hasSkill(true))
			{
				ViewUtil.addSkills(this.report.getAttackHero().getHeroInfo().getSkills(), atkSkills);
			}
			if (this.report.hasSkill(false))
			{
				ViewUtil.addSkills(this.report.getDefendHero().getHeroInfo().getSkills(), defSkills);
			}
			if (this.battle.getDefenseBuff() != null)
			{
				ViewUtil.addSkill(defSkills, this.battle.getDefenseBuff().getSkill());
			}
			atkSkills.setOnClickListener(new AttackerSkillListener(this));
			defSkills.setOnClickListener(new DefenderSkillListener(this));
		}
	}

	// 加载战斗信息
	final void loadBattleInfo() {
		// 加载战斗信息
		new BattleInvoker(battle.getTileId(), report.getLogInfo(), this.report, new ReloadCallback(this))
				.start();
	}

	public final void setBattle(BattleInfo battleObj)
	{
		this.battle = battleObj;
		new BattleLoadTask(this, (byte) 0).start();
	}

	/**
	 * Like setBattle, but also stores the detail that the assist listeners hand to
	 * TroopSendWindow; setBattle leaves detail unchanged.
	 */
	public final void setBattleWithDetail(BattleInfo battleObj, BattleDetail detailInfo)
	{
		this.battle = battleObj;
		this.detail = detailInfo;
		new BattleLoadTask(this, (byte)0).start();
	}

	protected final View getHeaderView()
	{
		return this.headerView;
	}

	@Override
	protected final View createHeaderView()
	{
		return new TitleButton("刷新战场", new RefreshClickListener(this)).getView();
	}

	/**
	 * Runs in this order: time and counts, troop lists when needsReload is set, a one-time reload
	 * once the battle is overdue, button1's state by battle type, then the base refresh. Without a
	 * report, only the base refresh has any effect.
	 */
	@Override
	public final void refresh()
	{
	  if (this.report != null)
	  {
		ViewUtil.setText(this.headerView, R.id.leftTime, this.report.getLeftTimeText());
	  }
	  if (this.report != null)
	  {
		ViewUtil.setText(this.atkTop, R.id.troop, Integer.valueOf(this.report.getAttackTroopCount()));
		ViewUtil.setText(this.defTop, R.id.troop, Integer.valueOf(this.report.getDefendTroopCount()));
		ViewUtil.setText(this.atkTop, R.id.assist, Integer.valueOf(this.report.getAttackAssistCount()));
		ViewUtil.setText(this.defTop, R.id.assist, Integer.valueOf(this.report.getDefendAssistCount()));
	  }
  
	  if (this.needsReload)
	  {
		this.needsReload = false;
  
		if (this.report != null)
		{
		  // A side with troops gets a sorted troop list. With no troops but a hero, the list is
		  // hidden and the hero is shown in the header frame instead.
		  if (!CollectionUtil.isEmpty(this.report.getAttackTroops()))
		  {
			List atkTroops = TroopItem.fromList(this.report.getAttackTroops());
			Collections.sort(atkTroops);
			int mode;
			// Mode 2 when the viewer is the defender or an assist defender and holds neither
			// attacking role; otherwise 0.
			if (!this.report.isAttacker() && !this.report.isAssistAttacker())
			{
			  if (!this.report.isDefender() && !this.report.isAssistDefender())
			  {
				mode = 0;
			  }
			  else
			  {
				mode = 2;
			  }
			}
			else
			{
			  mode = 0;
			}
  
			if (this.atkAdapter == null)
			{
			  this.atkAdapter = new TroopListAdapter(this.atkList, this.findView(R.id.atkLoading).findViewById(R.id.loading), this.report.getDetails(), null, atkTroops, this.report.getAttackHero(), mode,
				  this.report.getBattleId());
			}
			else
			{
			  this.atkAdapter.setMode(mode, this.report.getBattleId());
			  this.atkAdapter.setData(atkTroops, this.report.getAttackHero());
			}
		  }
		  else if (this.report.getAttackHero() != null)
		  {
			ViewUtil.hide(this.atkList);
			ViewGroup atkHeroFrame = (ViewGroup)this.headerView.findViewById(R.id.atkHeroFrame);
			ViewUtil.show(atkHeroFrame);
			ViewUtil.setHeroFrame(atkHeroFrame, this.report.getAttackHero().getHeroInfo(), this.report.getSides().getAttacker());
		  }
		}
  
		if (this.report != null)
		{
		  if (!CollectionUtil.isEmpty(this.report.getDefendTroops()))
		  {
			List defTroops = TroopItem.fromList(this.report.getDefendTroops());
			Collections.sort(defTroops);
			int mode;
			// Mode 1 when the viewer is the attacker or the report has attack reinforcements;
			// otherwise 0.
			if (!this.report.isAttacker() && !this.report.hasAttackReinforce())
			{
			  if (!this.report.isDefender() && !this.report.hasDefendReinforce())
			  {
				mode = 0;
			  }
			  else
			  {
				mode = 0;
			  }
			}
			else
			{
			  mode = 1;
			}
  
			if (this.defAdapter == null)
			{
			  this.defAdapter = new TroopListAdapter(this.defList, this.findView(R.id.defLoading).findViewById(R.id.loading), this.report.getDetails(), this.battle.getDefenderInfo(), defTroops, this.report.getDefendHero(),
				  mode, this.report.getBattleId());
			}
			else
			{
			  this.defAdapter.setMode(mode, this.report.getBattleId());
			  this.defAdapter.setData(defTroops, this.report.getDefendHero());
			}
		  }
		  else if (this.report.getDefendHero() != null)
		  {
			ViewUtil.hide(this.defList);
			ViewGroup defHeroFrame = (ViewGroup)this.headerView.findViewById(R.id.defHeroFrame);
			ViewUtil.show(defHeroFrame);
			ViewUtil.setHeroFrame(defHeroFrame, this.report.getDefendHero().getHeroInfo(), this.report.getSides().getDefender());
		  }
		}
	  }
  
	  // A remaining time below -10, for example -11, requests the battle info again through
	  // loadBattleInfo, whose callback redraws the page.
	  if (this.report != null && this.report.getRemainTime() < -10 && !this.reloadRequested)
	  {
		this.reloadRequested = true;
		this.loadBattleInfo();
	  }
  
	  if (this.report == null)
	  {
		super.refresh();
		return;
	  }

	  // Duel: a viewer on neither principal side is enabled unless already assisting either side;
	  // the attacker or defender stays disabled until the report state reaches BESIEGED.
	  if (this.report.getProto().getInfo().getType() == BattleType.E_BATTLE_DUEL_ATTACK.getNumber())
	  {
		if (!this.report.isAttacker() && !this.report.isDefender())
		{
		  if (!this.report.isAssistAttacker() && !this.report.isAssistDefender())
		  {
			ViewUtil.enable(button1);
		  }
		  else
		  {
			ViewUtil.disable(button1);
		  }
		}
		else if (this.report.getState() < BattleStatus.BESIEGED)
		{
		  ViewUtil.disable(this.button1);
		}
		else
		{
		  ViewUtil.enable(this.button1);
		}
	  }
	  else if (this.report.getProto().getInfo().getType() == BattleType.E_BATTLE_MASSACRE_ATTACK.getNumber())
	  {
		// Massacre: non-principals are always enabled; principals wait for BESIEGED, as in a duel.
		if (!this.report.isAttacker() && !this.report.isDefender())
		{
		  ViewUtil.enable(this.button1);
		}
		else if (this.report.getState() < BattleStatus.BESIEGED)
		{
		  ViewUtil.disable(this.button1);
		}
		else
		{
		  ViewUtil.enable(this.button1);
		}
	  }
	  else
	  {
		// Other types: while the report is counting down and time remains, button1 shows the label
		// plus the remaining time, for example "(8秒)", in a smaller font and is disabled;
		// otherwise the plain label is shown and the button is enabled.
		if (this.report != null && this.battle != null)
		{
		  if (this.report.isCountingDown()) 
		  {
			if (this.getRemainingTime() > 0)
			{
				((TextView) this.button1).setTextSize(11.0F);
			  ViewUtil.setText(this.button1, this.buttonText + "(" + this.getRemainingTime() + "秒)");
			  ViewUtil.disable(this.button1);
			}
			else
			{
			  ViewUtil.setText(this.button1, this.buttonText);
			  ViewUtil.enable(this.button1);
			}
		  }
		  else  
		  {
			ViewUtil.setText(this.button1, this.buttonText);
			ViewUtil.enable(this.button1);
		  }
		}
  
		// A kind 7 defender stays disabled whatever the countdown set, which matches initView
		// giving that button no listener or tag.
		if (this.report.getSides().getKind() == 7 && this.report.isDefender())
		{
		  ViewUtil.disable(this.button1);
		}
		else if (this.report != null && this.report.isFlashing())
		{
		  // Flashing swaps the background on each refresh using the Boolean tag. True shows the
		  // light image and stores false; false restores the normal image and stores true. The tag
		  // starts true in initView.
		  if (((Boolean) button1.getTag()).booleanValue())
		  {
			this.button1.setTag(Boolean.valueOf(false));
			this.button1.setBackgroundResource(R.drawable.war_info_btn_light);
		  }
		  else
		  {
			this.button1.setTag(Boolean.valueOf(true));
			this.button1.setBackgroundResource(R.drawable.war_info_btn);
		  }
		}
	  }
  
	  super.refresh();
	}

	protected final void showHeader()
	{
		controller.addContentView(this.headerView);
	}

	@Override
	protected final int getRefreshInterval()
	{
		return 1000;
	}


	/**
	 * Sets the title, the header address and the tile position. Only if a report is already
	 * present does it find and wire the three buttons; the two-sided content, names, skills and
	 * list views are set up either way.
	 */
	@Override
	protected final void initView()
	{
		super.setTitle(this.report == null ? "战场信息" : this.report.getTitle());
		this.setHeaderLayout(R.layout.war_info_top);
		if(battle!=null){
			long regionId = PositionUtils.getRegionId(this.battle.getTileId());
			TextView addressView = (TextView)this.headerView.findViewById(R.id.subAddr);
			new AddressLoader(addressView, Long.valueOf(regionId), (byte) 2);
			ViewUtil.show(addressView);
			ViewUtil.setText(this.headerView, R.id.position, " (" + PositionUtils.format(this.battle.getTileId()) + ")");
		}

		if (this.report != null)
		{
			this.button1 = this.findView(R.id.btn1);
			this.button2 = this.findView(R.id.btn2);
			this.button3 = this.findView(R.id.btn3);
			if (this.report != null)
			{
				View.OnClickListener listener;
			  // Checked in this order, and the first match wins: attacker, defender, assist
			  // attacker, assist defender, else history. For example, an attacker who also assists
			  // gets the attack action.
			  if (this.report.isAttacker()) // 发动进攻
			  {
				this.buttonText = "发动进攻";
				listener = new AttackClickListener(this);
			  }
			  else if (this.report.isDefender()) // 出城应战
			  {
				this.buttonText = "出城应战";
				listener = new SortieClickListener(this);
			  }
			  else if (this.report.isAssistAttacker()) // 协助进攻
			  {
				this.buttonText = "协助进攻";
				listener = new AssistAttackClickListener(this);
			  }
			  else if (this.report.isAssistDefender()) // 协助防守
			  {
				this.buttonText = "协助防守";
				listener = new AssistDefendClickListener(this);
			  }
			  else  // 历史战况
			  {
				this.buttonText = "历史战况";
				listener = new HistoryClickListener(this);
			  }
			  ViewUtil.setText(this.button1, this.buttonText);
			  // A kind 7 defender gets a disabled button1 with no listener and no tag.
			  if (this.report.getSides().getKind() == 7 && this.report.isDefender())
			  {
				ViewUtil.disable(this.button1);
			  }
			  else
			  {
				this.button1.setOnClickListener(listener);
				this.button1.setTag(Boolean.valueOf(true));
			  }
			}
	
			if (this.report != null)
			{
				View.OnClickListener listener;
			  // Non-principals get a support action when isOwner matches the player and territory
			  // details otherwise. Principals get a buy action, which a kind 7 defender sees
			  // disabled but still wired.
			  if (!this.report.isAttacker() && !this.report.isDefender())
			  {
				if (this.report.isOwner(GameState.playerData.getUserId()))
				{
				  ViewUtil.setText(this.button2, (Object)"支援神兵");
				  listener = new SupportTroopClickListener(this);
				}
				else
				{
				  ViewUtil.setText(this.button2, (Object)"领地详情");
				  listener = new TerritoryDetailClickListener(this);
				}
			  }
			  else
			  {
				ViewUtil.setText(this.button2, (Object)"购买神兵");
				if (this.report.getSides().getKind() == 7 && this.report.isDefender())
				{
				  ViewUtil.disable(this.button2);
				}
				listener = new BuyTroopClickListener(this);
			  }
			  this.button2.setOnClickListener(listener);
			}
	
			if (this.report != null)
			{
			  // Enabled only when the player has a guild and the report shows the attacker, the
			  // defender or either side's reinforcements; the listener is attached either way.
			  if (GameState.guildState.hasGuild())
			  {
				if (this.report.isAttacker() || this.report.hasAttackReinforce() || this.report.isDefender() || this.report.hasDefendReinforce())
				{
				  ViewUtil.enable(this.button3);
				}
				else
				{
				  ViewUtil.disable(this.button3);
				}
			  }
			  else
			  {
				ViewUtil.disable(this.button3);
			  }
			  this.button3.setOnClickListener(new GuildAssistClickListener(this));
			}
		}
		this.setContentLayout(R.layout.war_info_double_list);
		this.atkTop = this.contentView.findViewById(R.id.atkTop);
		this.defTop = this.contentView.findViewById(R.id.defTop);
		if (this.report != null && this.report.getSides() != null)
		{
			setArmyText(this.atkTop.findViewById(R.id.atkName), this.report.getSides().getAttacker());
			// The defender block reuses the attacker block's view ids: its side label is
			// overwritten and its name goes into atkName.
			ViewUtil.setText(this.defTop, R.id.atk, (Object)"守方:");
			setArmyText(this.defTop.findViewById(R.id.atkName), this.report.getSides().getDefender());
			setFamilyName(this.atkTop, this.atkFamily);
			setFamilyName(this.defTop, this.defFamily);
		}
		this.refreshSkills();
		ViewUtil.setImage((ImageView)this.findView(R.id.seperator), R.drawable.war_info_separator);
		this.atkList = (ExpandableListView)this.findView(R.id.atkList);
		this.defList = (ExpandableListView)this.findView(R.id.defList);
	}
}
