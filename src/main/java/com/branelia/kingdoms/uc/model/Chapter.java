package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ChapterData;

/**
 * A campaign chapter: its id, the stars won and whether its reward was taken.
 */
public final class Chapter {
	private int		id, stars;
	private boolean	rewarded;

	/**
	 * Null gives null; absent values read 0/false.
	 */
	public static Chapter fromProto(ChapterData p) {
		if (p == null)
			return null;
		Chapter c = new Chapter();
		c.id = p.getId();
		c.stars = p.getStars();
		c.rewarded = p.getRewarded();
		return c;
	}
}
