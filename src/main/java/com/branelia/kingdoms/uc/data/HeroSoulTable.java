package com.branelia.kingdoms.uc.data;

/** The hero soul table (hero_soul.csv), loaded with the other tables. */
public final class HeroSoulTable extends RowTable {
    @Override
    public String fileName() {
        return "hero_soul.csv";
    }
}
