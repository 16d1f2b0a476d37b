package com.branelia.kingdoms.uc.model;

/**
 * prop_time.csv row of type 2.
 */
public final class ItemRow extends TableRow {
}
