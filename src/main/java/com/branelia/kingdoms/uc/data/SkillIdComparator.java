package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.Skill;

import java.util.Comparator;

/**
 * Sorts by id, highest first. Example: compare(3, 7) = 4 > 0, so 7 comes before 3.
 */
final class SkillIdComparator implements Comparator<Skill>
{
	@Override
	public int compare(Skill o1, Skill o2)
	{
		return o2.getId() - o1.getId();
	}
}
