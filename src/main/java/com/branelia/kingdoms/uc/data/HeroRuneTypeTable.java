/*
 * Caches hero_rune_type.csv as GemChoice entries keyed by id, keeping level and rate as strings,
 * and can list every cached entry.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GemChoice;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HeroRuneTypeTable extends CsvCache {
   /**
    * fileName() returns this field; since it is static and public, reassigning it affects all
    * instances.
    */
   public static String fileName = "hero_rune_type.csv";

   @Override
   public final Object keyOf(Object e) {
      return ((GemChoice)e).getId();
   }

   @Override
   public final Object parseRow(String input) {
      GemChoice choice = new GemChoice();
      StringBuilder sb = new StringBuilder(input);
      choice.setId(TextUtil2.readInt(sb));
      choice.setName(TextUtil2.readString(sb));
      choice.setLevel(TextUtil2.readString(sb));
      choice.setRate(TextUtil2.readString(sb));
      return choice;
   }

   @Override
   public final String fileName() {
      return fileName;
   }

   /**
    * Copies every cached value into a new list, in the iteration order of the entries map. Changes
    * to the returned list leave the cache untouched.
    */
   public final List getAllTypes() {
      List types = new ArrayList();
      Set es = this.entries.entrySet();
      Iterator iterator = es.iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         GemChoice v = (GemChoice)entry.getValue();
         types.add(v);
      }

      return types;
   }
}
