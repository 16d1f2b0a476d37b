package com.branelia.kingdoms.uc.data;

/**
 * Tables created once and shared, loaded when first needed.
 */
public final class SharedTables {
    public static RegionTable regionTable;
    public static RegionPropTable regionPropTable;

    private SharedTables() {
    }
}
