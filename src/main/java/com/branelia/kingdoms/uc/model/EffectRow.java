package com.branelia.kingdoms.uc.model;

/**
 * prop_time.csv row of type 3.
 */
public final class EffectRow extends TableRow {
}
