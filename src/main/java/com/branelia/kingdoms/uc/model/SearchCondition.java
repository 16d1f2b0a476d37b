package com.branelia.kingdoms.uc.model;

/**
 * What a general search asks for: a name keyword, a gender and a user id (0 for any).
 */
public final class SearchCondition {
	private String	keyword;
	private Integer	gender;
	private int	userId;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
