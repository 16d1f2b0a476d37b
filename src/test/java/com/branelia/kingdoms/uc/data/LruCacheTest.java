/*
 * Checks LruCache eviction: with capacity 2, reading a leaves b oldest, so putting c evicts b and
 * keeps a and c.
 */
package com.branelia.kingdoms.uc.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LruCacheTest {
    @Test
    public void dropsTheLeastRecentlyUsedEntryPastCapacity() {
        LruCache cache = new LruCache(2);
        cache.put("a", 1);
        cache.put("b", 2);
        cache.get("a");
        cache.put("c", 3);
        assertNull(cache.get("b"));
        assertEquals(1, cache.get("a"));
        assertEquals(3, cache.get("c"));
    }
}
