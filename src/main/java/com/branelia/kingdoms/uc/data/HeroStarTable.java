package com.branelia.kingdoms.uc.data;

/** The hero star table (hero_star.csv), loaded with the other tables. */
public final class HeroStarTable extends RowTable {
    @Override
    public String fileName() {
        return "hero_star.csv";
    }
}
