package com.branelia.kingdoms.uc.data;

import java.util.LinkedHashMap;
import java.util.Map;

// access-ordered map that drops the eldest entry beyond the owner's capacity
final class LruCacheMap extends LinkedHashMap {
   final LruCache owner;

   LruCacheMap(LruCache owner, int initialCapacity) {
      // true selects access order, so get moves an entry to the end and the eldest entry is the
      // least recently used.
      super(initialCapacity, 0.75F, true);
      this.owner = owner;
   }

   @Override
   protected final boolean removeEldestEntry(Map.Entry eldest) {
      // Checked after each put. One entry is removed per insert, which keeps size at capacity.
      return this.size() > this.owner.capacity;
   }
}
