package com.branelia.kingdoms.uc.data;

/** The hero talent table (hero_talent.csv), loaded with the other tables. */
public final class HeroTalentTable extends RowTable {
    @Override
    public String fileName() {
        return "hero_talent.csv";
    }
}
