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

    /** The coord of a position given as the map shows it (latitude, longitude in millionths). */
    public static long toTileId(int x, int y) {
        return (x + 90000000L) << 32 | (y + 180000000L);
    }
}
