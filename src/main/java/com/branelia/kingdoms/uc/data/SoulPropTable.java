/*
 * Caches soul props from prop_soul.csv keyed by id. loadSegment turns lookup errors into null.
 * buildItem creates a Hero from a prop's soul and hero types. findBySoulType maps a soul type back
 * to the item in CacheManager.propItemTable that has the same id as the prop.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.SoulProp;

import java.util.Map;
import java.util.Set;

public final class SoulPropTable extends CsvCache
{
	public static String fileName = "prop_soul.csv";

	/**
	 * A GameException from getEntry is printed and null is returned.
	 */
	public SoulProp loadSegment(int key)
	{
		SoulProp prop = null;
		try
		{
			prop = (SoulProp) getEntry(key);
		}
		catch (GameException e)
		{
			e.printStackTrace();
		}

		return prop;
	}

	@Override
	public Object keyOf(Object entity)
	{
		return ((SoulProp) entity).getId();
	}

	@Override
	public Object parseRow(String line)
	{
		return SoulProp.parse(line);
	}

	@Override
	public String fileName()
	{
		return fileName;
	}

    /**
     * Returns null when the prop is missing or the Hero constructor throws; the hero is always
     * built with id 1.
     */
    public Hero buildItem(int id)
    {
        Hero hero = null;
        SoulProp sp = loadSegment(id);
        if (sp != null)
        {
            try
            {
                hero = new Hero(1L, sp.getSoulType(), sp
                        .getHeroType());
            }
            catch (GameException e)
            {
                e.printStackTrace();
            }
        }
        return hero;
    }

	/**
	 * Scans every entry. When several props share a soul type, the last one in iteration order
	 * wins. A miss or a propItemTable error leaves null.
	 */
	public Item findBySoulType(int soulType)
	{
		Item item = null;
		for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet())
		{
			SoulProp prop = (SoulProp) entry.getValue();
			if (prop.getSoulType() == soulType)
			{
				try
				{
					item = (Item) CacheManager.propItemTable.getEntry(prop.getId());
				}
				catch (GameException ignored)
				{
				}
			}
		}

		return item;
	}
}
