package com.branelia.kingdoms.uc.model;

/**
 * A player as others see it (friends, guild members, battle sides, chat senders): id, name,
 * avatar, level, country, family and garden.
 */
public final class ArmyInfo {
	/** User ids below this one belong to users the server made (NPCs), not players. */
	public static final int	NPC_ID_LIMIT	= 10000;

	private Integer	id, level, country, familyId, gardenId;
	private String	name, face, label = "", signature, guild, title;
	private VipRow	vip;
	private int		rank, score, sex, vipLevel;

	public static boolean isNpc(int userId) {
		return userId > 0 && userId < NPC_ID_LIMIT;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The name behind its label (a title or side mark) when there is one.
	 */
	public String getDisplayName() {
		return label == null || label.length() == 0 ? name : label + name;
	}

	/**
	 * The title the user holds, shown in the kingdom chat channels.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * The user's VIP row; null for none.
	 */
	public VipRow getVip() {
		return vip;
	}

	public String getLabel() {
		return label;
	}

	public String getFace() {
		return face;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public boolean hasCountry() {
		return country != null && country.intValue() > 0;
	}

	public Integer getCountry() {
		return country;
	}

	public void setCountry(Integer country) {
		this.country = country;
	}

	public boolean hasFamily() {
		return familyId != null && familyId.intValue() > 0;
	}

	public Integer getFamilyId() {
		return familyId;
	}

	public void setFamilyId(Integer familyId) {
		this.familyId = familyId;
	}

	public boolean hasGarden() {
		return gardenId != null && gardenId.intValue() > 0;
	}

	public Integer getGardenId() {
		return gardenId;
	}

	public boolean hasGuild() {
		return guild != null && guild.length() > 0;
	}

	public String getGuild() {
		return guild;
	}

	public void setGuild(String guild) {
		this.guild = guild;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public int getRank() {
		return rank;
	}

	public int getScore() {
		return score;
	}
}
