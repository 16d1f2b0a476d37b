/*
 * Holds the single row of hero_common_config.csv as plain int fields and exposes them through
 * getters instead of per-row objects. parseRow writes these fields directly and returns the raw
 * line, and keyOf gives every line one fixed key. If the file had more lines, each would overwrite
 * the fields and share that key.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroCommonConfig extends CsvCache {
    private int maxHeroCount;
    private int maxHeroLevel;
    private int heroStarLimit;
    private int heroExpFactor;
    private int heroCostBase;
    private int heroEvolveCost;
    private int heroEvolveLimit;
    private int heroTrainTime;
    private int heroSkillSlots;
    private int heroMaxStar;
    private int heroRefreshCost;
    // columns 16-20: the gold per level of devouring a hero, the rmb price of appraising one, and
    // the highest quality, star and level that batch decomposing takes
    private int devourCost, identifyCost, decomposeQuality, decomposeStar, decomposeLevel;

    @Override
    public final Object keyOf(Object item) {
        // Every row gets this same constant key rather than a value taken from the row.
        return "hero_common_config";
    }

    // single-row table; skipped columns are unused
    @Override
    public final Object parseRow(String content) {
        StringBuilder sb = new StringBuilder(content);
        // Columns 1 to 5 are read here; column 6 is discarded next.
        this.maxHeroCount = TextUtil2.readInt(sb);
        this.maxHeroLevel = TextUtil2.readInt(sb);
        this.heroStarLimit = TextUtil2.readInt(sb);
        this.heroExpFactor = TextUtil2.readInt(sb);
        this.heroCostBase = TextUtil2.readInt(sb);
        TextUtil2.readString(sb);
        // Columns 7 and 8 are read here; columns 9 and 10 are then discarded.
        this.heroEvolveCost = TextUtil2.readInt(sb);
        this.heroEvolveLimit = TextUtil2.readInt(sb);
        TextUtil2.readString(sb);
        TextUtil2.readString(sb);
        // Column 11 is the train time, and column 12 is discarded after it.
        this.heroTrainTime = TextUtil2.readInt(sb);
        TextUtil2.readString(sb);
        // Columns 13 to 15 are read here, leaving 16 to 20 for the devour, identify and decompose
        // values.
        this.heroSkillSlots = TextUtil2.readInt(sb);
        this.heroMaxStar = TextUtil2.readInt(sb);
        this.heroRefreshCost = TextUtil2.readInt(sb);
        this.devourCost = TextUtil2.readInt(sb);
        this.identifyCost = TextUtil2.readInt(sb);
        this.decomposeQuality = TextUtil2.readInt(sb);
        this.decomposeStar = TextUtil2.readInt(sb);
        this.decomposeLevel = TextUtil2.readInt(sb);
        // The raw line is returned as the row object, since the parsed values already sit in this
        // instance's fields; a later call would overwrite them all.
        return content;
    }

    @Override
    public final String fileName() {
        return "hero_common_config.csv";
    }

    public final int getMaxHeroCount() {
        return this.maxHeroCount;
    }

    public final int getMaxHeroLevel() {
        return this.maxHeroLevel;
    }

    public final int getHeroExpFactor() {
        return this.heroExpFactor;
    }

    public final int getHeroEvolveCost() {
        return this.heroEvolveCost;
    }

    public final int getHeroEvolveLimit() {
        return this.heroEvolveLimit;
    }

    public final int getHeroTrainTime() {
        return this.heroTrainTime;
    }

    public final int getHeroSkillSlots() {
        return this.heroSkillSlots;
    }

    public final int getHeroMaxStar() {
        return this.heroMaxStar;
    }

    public final int getHeroRefreshCost() {
        return this.heroRefreshCost;
    }

    public final int getDevourCost() {
        return this.devourCost;
    }

    public final int getIdentifyCost() {
        return this.identifyCost;
    }

    public final int getDecomposeQuality() {
        return this.decomposeQuality;
    }

    public final int getDecomposeStar() {
        return this.decomposeStar;
    }

    public final int getDecomposeLevel() {
        return this.decomposeLevel;
    }
}
