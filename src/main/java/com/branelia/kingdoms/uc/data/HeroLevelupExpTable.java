/*
 * Loads hero_levelup_exp.csv once into HeroLevelupExp rows. Each row's key is packKey(group,
 * level), built by keyFrom, and its second key is the row's exp, given by keyTo. getLevelupExp and
 * getExpList build that same packed key, so they only reach rows whose group and level columns
 * match.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroLevelupExp;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.List;

public final class HeroLevelupExpTable extends LoadOnceDataTable {
   public final HeroLevelupExp getLevelupExp(int group, int level, int exp) {
      // The key must be built exactly as keyFrom builds it. exp goes to findRange together with
      // it, and keyTo exposes each row's exp column as the row's second key.
      long primaryKey = packKey(group, level);
      return (HeroLevelupExp)this.findRange(primaryKey, exp);
   }

   @Override
   public final Object parseRow(String input) {
      HeroLevelupExp entry = new HeroLevelupExp();
      StringBuilder sb = new StringBuilder(input);
      entry.setGroup(TextUtil2.readInt(sb));
      entry.setLevel(TextUtil2.readInt(sb));
      entry.setCost(TextUtil2.readInt(sb));
      // two unused columns
      TextUtil2.readString(sb);
      TextUtil2.readString(sb);
      entry.setExp(TextUtil2.readInt(sb));
      return entry;
   }

   @Override
   public final String fileName() {
      return "hero_levelup_exp.csv";
   }

   public final List getExpList(int group, int level) {
      long primaryKey = packKey(group, level);
      return this.listByKey(primaryKey);
   }

   @Override
   public final long keyFrom(Object entry) {
      return packKey(((HeroLevelupExp)entry).getGroup(), ((HeroLevelupExp)entry).getLevel());
   }

   @Override
   public final long keyTo(Object entry) {
      return (long)((HeroLevelupExp)entry).getExp();
   }
}
