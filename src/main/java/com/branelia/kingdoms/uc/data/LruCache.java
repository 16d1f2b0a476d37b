/*
 * Fixed-capacity cache that evicts the least recently used entry. It is backed by an
 * access-ordered LruCacheMap that reads capacity from this owner.
 */
package com.branelia.kingdoms.uc.data;

import java.util.LinkedHashMap;

public final class LruCache {
   int capacity;
   private LinkedHashMap cache;

   public LruCache(int capacity) {
      this.capacity = capacity;
      // Sized so that capacity entries fit under the 0.75 load factor; capacity 100 gives
      // ceil(133.33) + 1 = 135.
      int initialCapacity = (int)Math.ceil((double)((float)capacity / 0.75F)) + 1;
      this.cache = new LruCacheMap(this, initialCapacity);
   }

   /**
    * Synchronized even for reads, because an access-ordered get moves the entry to the end of the
    * map.
    */
   public final synchronized Object get(Object key) {
      return this.cache.get(key);
   }

   public final synchronized void put(Object key, Object value) {
      this.cache.put(key, value);
   }

   public final synchronized void remove(Object key) {
      this.cache.remove(key);
   }
}
