package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.AccountInfo;
import com.branelia.kingdoms.uc.protocol.FiefInfo;
import java.util.List;

/**
 * The signed-in player: login data (user id, password) and the player's state, which update()
 * refreshes from a newer copy. GameState.playerData holds it (once declared as UserInfo: one
 * thing, one name).
 */
public final class Account {
	private int			userId, exp, level, currency, gold, food, wood, credit, contribution,
			prestige, rmb, surplus, heroLimit, country, searchIndex, officerId, material,
			guideSteps, refreshCount;
	private long		flags, guideFlags;
	private Integer		timestamp;
	private boolean		activated;
	private String		password, account, playerName;
	private List		buffs;
	private ArmyInfo	user;
	private FiefInfo	fief;
	private VipRow		vipRow;

	public Account() {
	}

	/**
	 * A stored login: user id and password, the rest unset.
	 */
	public Account(int userId, String password) {
		this.userId = userId;
		this.password = password;
	}

	/**
	 * Null gives null. Absent numbers read as 0; the password is local and stays unset.
	 */
	public static Account fromProto(AccountInfo p) {
		if (p == null)
			return null;
		Account a = new Account();
		a.userId = p.getUserId();
		a.exp = p.getExp();
		a.level = p.getLevel();
		a.currency = p.getCurrency();
		a.gold = p.getGold();
		a.food = p.getFood();
		a.wood = p.getWood();
		a.credit = p.getCredit();
		a.contribution = p.getContribution();
		a.prestige = p.getPrestige();
		a.rmb = p.getRmb();
		a.surplus = p.getSurplus();
		a.heroLimit = p.getHeroLimit();
		a.country = p.getCountry();
		a.searchIndex = p.getSearchIndex();
		a.officerId = p.getOfficerId();
		a.material = p.getMaterial();
		a.guideSteps = p.getGuideSteps();
		a.refreshCount = p.getRefreshCount();
		a.flags = p.getFlags();
		a.guideFlags = p.getGuideFlags();
		a.timestamp = p.getTimestamp();
		a.activated = p.getActivated();
		a.account = p.getAccount();
		a.playerName = p.getPlayerName();
		// the player as others see it (lists, chat, ranks): what the account tells of it
		a.user = new ArmyInfo();
		a.user.setId(a.userId);
		a.user.setName(a.playerName);
		a.user.setLevel(a.level);
		a.user.setCountry(a.country);
		if (com.branelia.kingdoms.uc.data.CacheManager.vipTable != null)
			a.vipRow = com.branelia.kingdoms.uc.data.CacheManager.vipTable.getVipForPoints(p.getVipPoints());
		return a;
	}

	/**
	 * Takes every value of a newer copy of this player. The password is kept, being local only.
	 */
	/**
	 * Takes the resources, level and buffs of a user data reply; null changes nothing.
	 */
	public void update(UserData d) {
		if (d == null)
			return;
		gold = d.getGold();
		food = d.getFood();
		wood = d.getWood();
		rmb = d.getRmb();
		credit = d.getCredit();
		level = d.getLevel();
		buffs = d.getBuffs();
	}

	public void update(Account a) {
		if (a == null)
			return;
		userId = a.userId;
		exp = a.exp;
		level = a.level;
		currency = a.currency;
		gold = a.gold;
		food = a.food;
		wood = a.wood;
		credit = a.credit;
		contribution = a.contribution;
		prestige = a.prestige;
		rmb = a.rmb;
		surplus = a.surplus;
		heroLimit = a.heroLimit;
		country = a.country;
		searchIndex = a.searchIndex;
		officerId = a.officerId;
		material = a.material;
		guideSteps = a.guideSteps;
		refreshCount = a.refreshCount;
		flags = a.flags;
		guideFlags = a.guideFlags;
		timestamp = a.timestamp;
		activated = a.activated;
		account = a.account;
		playerName = a.playerName;
		buffs = a.buffs;
		user = a.user;
		if (a.fief != null) // an action's reply carries the player without its home fief
			fief = a.fief;
		vipRow = a.vipRow;
	}

	public int getUserId() {
		return userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * The server has accepted a quest refresh: the refreshes used so far start again from 0.
	 */
	public void resetRefreshCount() {
		refreshCount = 0;
	}

	public int getExp() {
		return exp;
	}

	public int getLevel() {
		return level;
	}

	public long getFlags() {
		return flags;
	}

	public void setFlags(long flags) {
		this.flags = flags;
	}

	public long getGuideFlags() {
		return guideFlags;
	}

	public void setGuideFlags(long guideFlags) {
		this.guideFlags = guideFlags;
	}

	public int getGuideSteps() {
		return guideSteps;
	}

	public String getAccount() {
		return account;
	}

	public List getBuffs() {
		return buffs;
	}

	public ArmyInfo getUser() {
		return user;
	}

	public int getCurrency() {
		return currency;
	}

	public int getGold() {
		return gold;
	}

	public int getFood() {
		return food;
	}

	public int getWood() {
		return wood;
	}

	public int getCredit() {
		return credit;
	}

	public int getContribution() {
		return contribution;
	}

	public int getPrestige() {
		return prestige;
	}

	public int getRmb() {
		return rmb;
	}

	public int getSurplus() {
		return surplus;
	}

	public int getHeroLimit() {
		return heroLimit;
	}

	public int getMoney() {
		// the money the pages show and spend (res type 1) is the gold
		return gold;
	}

	public int getCountry() {
		return country;
	}

	public String getPlayerName() {
		return playerName;
	}

	public int getSearchIndex() {
		return searchIndex;
	}

	public int getOfficerId() {
		return officerId;
	}

	public int getMaterial() {
		return material;
	}

	/**
	 * VIP players hold the privilege (e.g. the VIP web entry).
	 */
	public boolean hasPrivilege() {
		return vipRow != null && vipRow.getLevel() > 0;
	}

	public void setFief(FiefInfo fief) {
		this.fief = fief;
	}

	public FiefInfo getFief() {
		return fief;
	}

	public VipRow getVipRow() {
		return vipRow;
	}

	public Integer getTimestamp() {
		return timestamp;
	}

	public boolean isActivated() {
		return activated;
	}
}
