package com.branelia.kingdoms.uc.data;

/** The achievement table (achievement.csv), loaded with the other tables. */
public final class AchievementTable extends RowTable {
    @Override
    public String fileName() {
        return "achievement.csv";
    }
}
