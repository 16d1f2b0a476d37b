package com.branelia.kingdoms.uc.data;

/** The hero rule table (hero_rule.csv), loaded with the other tables. */
public final class HeroRuleTable extends RowTable {
    @Override
    public String fileName() {
        return "hero_rule.csv";
    }
}
