package com.branelia.kingdoms.uc.model;

/**
 * prop_time.csv row of type 4, or of a type the table does not know.
 */
public final class GenericRow extends TableRow {
}
