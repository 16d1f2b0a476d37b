package com.branelia.kingdoms.uc.model;

/**
 * prop_time.csv row of type 1.
 */
public final class SkillRow extends TableRow {
}
