/*
 * Keeps the client's heroes as ArmyHolder objects and updates them from several sources.
 * updateList turns protocol generals into holders and passes each one to addHero, which merges a
 * hero whose id is already held. reload fetches the current mission and hands its hero stats to
 * mergeHeroData, and applyRecord reassigns owners. The other methods look up, remove or filter
 * heroes in the same list, which getHeroes also hands out directly.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ArmyStats;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.model.HeroGroup;
import com.branelia.kingdoms.uc.model.HeroRecord;
import com.branelia.kingdoms.uc.model.HeroUpdate;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.protocol.ArmyStatRecord;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds heroes as ArmyHolder objects. Add, remove, merge and getHeroesByOwner (which sorts it)
 * lock on the list; findHero and getIdleHeroes read it without locking.
 */
public final class HeroList {
   /**
    * Created once and never replaced; getHeroes returns this same list, so changes made through it
    * are seen by every method here.
    */
   private List heroes = new ArrayList();

   public final ArmyHolder findHero(long id) {
      if (this.heroes != null) {
         Iterator iterator = this.heroes.iterator();

         while(iterator.hasNext()) {
            ArmyHolder hero = (ArmyHolder)iterator.next();
            if (hero.getId() == id) {
               return hero;
            }
         }
      }

      return null;
   }

   /**
    * Ids stay unique in the list. A hero whose id is already present is merged into the held
    * object and the merge result is returned, and newHero itself is not added.
    */
   public final ArmyHolder addHero(ArmyHolder newHero) {
      if (newHero == null) {
         return null;
      } else {
         synchronized(this.heroes) {
            if (this.heroes != null) {
               Iterator iterator = this.heroes.iterator();

               while(iterator.hasNext()) {
                  ArmyHolder hero = (ArmyHolder)iterator.next();
                  if (hero.getId() == newHero.getId()) {
                     return hero.mergeWith(newHero);
                  }
               }

               this.heroes.add(newHero);
            }

            return newHero;
         }
      }
   }

   public final List getHeroes() {
      return this.heroes;
   }

   /**
    * Every hero in the record's group that is also in this list gets the record's owner id. Group
    * heroes that are not in the list are skipped, and a record without a group changes nothing.
    */
   public final void applyRecord(HeroRecord record) {
      HeroGroup heroGroup = record.getGroup();
      if (heroGroup != null) {
         Iterator iterator = heroGroup.getHeroes().iterator();

         while(iterator.hasNext()) {
            Hero h = (Hero)iterator.next();
            long heroId = h.getId();
            long ownerId = record.getOwnerId();
            ArmyHolder hero = this.findHero(heroId);
            if (hero != null) {
               hero.setOwnerId(ownerId);
            }
         }

      }
   }

   /**
    * For each held hero, every stat record with the same id is applied in list order. Troop count
    * and count grow by the deltas, so 100 troops plus a delta of 20 gives 120, while morale is
    * replaced by the record's value. Two records for one id are both applied.
    */
   public final void mergeHeroData(List dataList) throws GameException {
      if (!CollectionUtil.isEmpty(dataList)) {
         synchronized(this.heroes) {
            if (this.heroes != null && dataList != null) {
               Iterator heroIterator = this.heroes.iterator();

               while(heroIterator.hasNext()) {
                  ArmyHolder hero = (ArmyHolder)heroIterator.next();
                  Iterator recordIterator = dataList.iterator();

                  while(recordIterator.hasNext()) {
                     ArmyStatRecord record = (ArmyStatRecord)recordIterator.next();
                     if (hero.getId() == record.getId().longValue()) {
                        ArmyStats stats = ArmyStats.fromRecord(record);
                        hero.setTroopCount(hero.getTroopCount() + stats.getTroopsDelta());
                        hero.setCount(hero.getCount() + stats.getCountDelta());
                        hero.setMorale(stats.getMoraleDelta());
                     }
                  }
               }
            }

         }
      }
   }

   /**
    * Each update receives the live list itself, in array order, without this class taking its
    * lock.
    */
   public final void applyToAll(HeroUpdate[] updates) {
      for(int i = 0; i < updates.length; ++i) {
         HeroUpdate upd = updates[i];
         upd.apply(this.heroes);
      }

   }

   /**
    * Removes and returns the first hero with this id, or null; iterator.remove keeps the loop
    * valid while it deletes.
    */
   public final ArmyHolder removeHero(long heroId) {
      synchronized(this.heroes) {
         if (this.heroes != null) {
            Iterator iterator = this.heroes.iterator();

            while(iterator.hasNext()) {
               ArmyHolder hero = (ArmyHolder)iterator.next();
               if (hero.getId() == heroId) {
                  iterator.remove();
                  return hero;
               }
            }
         }

         return null;
      }
   }

   /**
    * A hero is idle when it is active, not locked and its id is absent from GameState.fiefStatus.
    * The result is a new list in current list order.
    */
   public final List getIdleHeroes() {
      List list = new ArrayList();
      if (this.heroes != null) {
         Iterator iterator = this.heroes.iterator();

         while(iterator.hasNext()) {
            ArmyHolder hero = (ArmyHolder)iterator.next();
            if (hero.isActive() && !hero.isLocked() && !GameState.fiefStatus.contains(hero.getId())) {
               list.add(hero);
            }
         }
      }

      return list;
   }

   /**
    * Matching uses idList.contains on the boxed long id, so the list must hold Long values;
    * Integer ids never equal a Long and so never match.
    */
   public final void removeHeroes(List idList) {
      synchronized(this.heroes) {
         if (this.heroes != null) {
            Iterator iterator = this.heroes.iterator();

            while(iterator.hasNext()) {
               ArmyHolder hero = (ArmyHolder)iterator.next();
               if (idList.contains(hero.getId())) {
                  iterator.remove();
               }
            }
         }

      }
   }

   public final List getHeroesByOwner(long ownerId) {
      List list = new ArrayList();
      synchronized(this.heroes) {
         // The matches are gathered before the sort, so they keep the list's previous order.
         // HeroSortComparator then orders the full list by rank, level and count, all descending.
         Iterator iterator = this.heroes.iterator();

         while(iterator.hasNext()) {
            ArmyHolder hero = (ArmyHolder)iterator.next();
            if (ownerId == hero.getOwnerId()) {
               list.add(hero);
            }
         }

         // sorts the whole hero list, not the returned one
         Collections.sort(this.heroes, new HeroSortComparator(this));
      }
      return list;
   }

   /**
    * If the mission has no hero stats, nothing is merged.
    */
   public final void reload() throws GameException {
      Mission mission = ServerFacade.getInstance().getMission();
      if (mission.heroStats != null) {
         this.mergeHeroData(mission.heroStats);
      }

   }

   /**
    * The fief detail's generals (protocol.GeneralData): each is added, or merged into the hero of
    * its id (addHero).
    */
   public final void updateList(List generals) throws GameException {
      // Each element must be a GeneralData; any other type throws ClassCastException, and no later
      // element is processed.
      for (Object g : generals)
         this.addHero(ArmyHolder.fromProto((com.branelia.kingdoms.uc.protocol.GeneralData) g));
   }

   public final int count() {
      return this.heroes == null ? 0 : this.heroes.size();
   }
}
