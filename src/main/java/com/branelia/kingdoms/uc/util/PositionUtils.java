package com.branelia.kingdoms.uc.util;

import android.location.Location;

/**
 * A position as one long: latitude and longitude in millionths of a degree, offset to be
 * non-negative (latitude + 90, longitude + 180), latitude in the high 32 bits.
 */
public final class PositionUtils {
    private PositionUtils() {
    }

    public static long encode(Location location) {
        long lat = Math.round((location.getLatitude() + 90) * 1E6);
        long lon = Math.round((location.getLongitude() + 180) * 1E6);
        return lat << 32 | lon;
    }

    /** Latitude in millionths of a degree. */
    public static long getLatitude(long coord) {
        return (coord >>> 32) - 90000000L;
    }

    /** Longitude in millionths of a degree. */
    public static long getLongitude(long coord) {
        return (coord & 0xffffffffL) - 180000000L;
    }

    /**
     * A battle tile (int) is a cell of a hundredth of a degree: (latitude + 90) * 100 * 36000 +
     * (longitude + 180) * 100. Its region is the position (long form) of the cell's corner.
     */
    public static long getRegionId(int tileId) {
        return (tileId / 36000 * 10000L) << 32 | (tileId % 36000 * 10000L);
    }

    /** A battle tile as "latitude,longitude" in degrees. */
    public static String format(int tileId) {
        long coord = getRegionId(tileId);
        return String.format(java.util.Locale.US, "%.2f,%.2f", getLatitude(coord) / 1E6, getLongitude(coord) / 1E6);
    }

    /** The coord of a position given as the map shows it (latitude, longitude in millionths). */
    public static long toTileId(int x, int y) {
        return (x + 90000000L) << 32 | (y + 180000000L);
    }
}
