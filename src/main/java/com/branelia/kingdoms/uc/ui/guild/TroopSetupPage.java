/*
 * Shows a troop setup screen with three hero slots and one row per troop type, and saves the
 * choices through SaveTroopTask. initView measures the slot graphics and lays out the slots. It
 * then builds a row per troop, drops saved counts for troops no longer listed, and fills each
 * row's seek bar while charging the choices against a pool of remaining troops. Seek bar drags,
 * number dialogs and TroopSeekCallback all change the shared selectedCounts, remainingTroops and
 * lastProgress. Touches on the hero area either swap heroes between slots or open
 * GeneralSelectPage, and layoutSlots re-sorts heroSlots and rebinds the three icon views after
 * each change.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Bounds;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.HeroSlot;
import com.branelia.kingdoms.uc.model.Position;
import com.branelia.kingdoms.uc.model.TroopCount;
import com.branelia.kingdoms.uc.model.TroopInfo;
import com.branelia.kingdoms.uc.model.TroopProp;
import com.branelia.kingdoms.uc.ui.dialog.NumberInputDialog;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.widget.IconHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TroopSetupPage extends BasePage implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
   /**
    * Minimum horizontal finger travel before a touch counts as a drag: 10 times AppContext.scale,
    * so 15 at a scale of 1.5.
    */
   public static final int DRAG_THRESHOLD = (int) (10.0F * AppContext.scale);
   private View titleView1;
   private View titleView2;
   private TextView listTitleView;
   /**
    * Troop row views, index-aligned with troopSlots; each row's selCnt label and seek bar carry
    * that index as their tag.
    */
   List slotViews;
   private ImageView bgImage1;
   private ImageView bgImage2;
   private ImageView bgImage3;
   private View seqView1;
   private View seqView2;
   private View seqView3;
   private View layoutView1;
   private View layoutView2;
   private View layoutView3;
   private AbsoluteLayout heroLayout;
   private ViewGroup icon1;
   private ViewGroup icon2;
   private ViewGroup icon3;
   private ViewGroup troopList;
   /**
    * HeroSlot entries that pair a hero with a slot position from 0 to 2; SaveTroopTask reads them
    * and drag swaps rewrite their positions.
    */
   List heroSlots;
   private int layoutWidth;
   private int layoutHeight;
   private int bgWidth;
   private int bgHeight;
   private int seqWidth;
   private int seqHeight;
   private int iconWidth;
   private int iconHeight;
   /**
    * Top-left corner of each slot background, for slots 0 to 2, used to place the slot and badge
    * views.
    */
   private List slotPositions;
   /**
    * Top-left corner of each hero icon; bindSlot moves icon views here, and the entries equal the
    * left and top of heroBounds.
    */
   private List iconPositions;
   private ArmyHolder pool1;
   private ArmyHolder pool2;
   private ArmyHolder pool3;
   /**
    * Chosen count per troop id; there is at most one entry per id as long as entries are added
    * through setSelectedCount.
    */
   List selectedCounts;
   List troopSlots;
   /**
    * Troops still free to assign: the configured total minus every row's count. A drag updates it
    * when it ends, and a dialog updates it when its value is applied.
    */
   int remainingTroops;
   private int totalTroops;
   /**
    * Pixels by which each icon is shifted left of centre within its slot.
    */
   private int iconOffset;
   private List slotBounds;
   /**
    * Icon rectangles, used both as hit areas for presses and as drop targets.
    */
   private List heroBounds;
   /**
    * Slot whose icon is under the current touch, or -1 when the press missed every icon.
    */
   private int touchedIndex;
   private float touchStartX;
   /**
    * Distance from the icon's left edge to the finger at press time, so the icon does not jump
    * under the finger once dragging starts.
    */
   private float touchOffsetX;
   private Bounds dropRect;
   private View draggedView;
   /**
    * Latches to true once the finger has travelled past DRAG_THRESHOLD during the current touch.
    */
   private boolean dragMoved;
   /**
    * Seek bar value when the current edit began; deltas measured against it keep remainingTroops
    * in step.
    */
   int lastProgress;

   public TroopSetupPage() {
      this.iconOffset = (int)(2.0F * AppContext.scale);
      this.pool1 = ArmyHolder.emptyHero();
      this.pool2 = ArmyHolder.emptyHero();
      this.pool3 = ArmyHolder.emptyHero();
      this.touchedIndex = -1;
      this.dropRect = null;
      this.draggedView = null;
      this.dragMoved = false;
      this.lastProgress = 0;
   }

   /**
    * Writes the remaining-troop count into the lower list title; callers pass live previews as
    * well as committed values.
    */
   void showConfigHint(int remaining) {
      ViewUtil.setText(this.listTitleView, "您还可以配置" + remaining + "名士兵参加战斗");
   }

   /**
    * Updates the entry with this troop id, or appends a new entry when none exists, so ids stay
    * unique in selectedCounts.
    */
   void setSelectedCount(int troopId, int count) {
      Iterator iterator = this.selectedCounts.iterator();

      while(iterator.hasNext()) {
         TroopCount troopCount = (TroopCount)iterator.next();
         if(troopCount.getTroopId() == troopId) {
            troopCount.setCount(count);
            return;
         }
      }

      TroopCount added = new TroopCount(troopId, count);
      this.selectedCounts.add(added);
   }

   /**
    * Shows view with the hero whose slot position equals position, looked up in the shared hero
    * list by id. It hides the view when no slot has that position or the lookup gives null. The
    * view is always moved back to that slot's icon position, which also undoes any offset left by
    * a drag.
    */
   private void bindSlot(View view, int position) {
      Iterator iterator = this.heroSlots.iterator();

      ArmyHolder general;
      while(true) {
         if(iterator.hasNext()) {
            HeroSlot slot = (HeroSlot)iterator.next();
            if(position != slot.getPosition()) {
               continue;
            }

            general = GameState.heroList.findHero(slot.getHero().getId().longValue());
            break;
         }

         general = null;
         break;
      }

      if(general != null) {
         ViewUtil.show(view);
         IconHelper.setHeroIcon(view, general);
      } else {
         ViewUtil.hide(view);
      }

      Position iconPosition = (Position)this.iconPositions.get(position);
      AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)view.getLayoutParams();
      params.x = iconPosition.getX();
      params.y = iconPosition.getY();
      view.setLayoutParams(params);
   }

   private void positionSlotPair(View slotView, View seqView, Position position) {
      AbsoluteLayout.LayoutParams slotParams = (AbsoluteLayout.LayoutParams)slotView.getLayoutParams();
      slotParams.x = position.getX();
      slotParams.y = position.getY();
      slotView.setLayoutParams(slotParams);
      // the sequence badge sits in the bottom-right corner of the slot background
      AbsoluteLayout.LayoutParams seqParams = (AbsoluteLayout.LayoutParams)seqView.getLayoutParams();
      // A slot at x 35 with a 110-wide background and a 30-wide badge puts the badge at x 115.
      seqParams.x = position.getX() + this.bgWidth - this.seqWidth;
      seqParams.y = position.getY() + this.bgHeight - this.seqHeight;
      seqView.setLayoutParams(seqParams);
   }

   /**
    * Fills every troop row whose properties load from the cache: icon, remaining count, seek bar
    * range, tag and starting count. When both saved lists are empty, each troop's own count is
    * preselected and recorded; otherwise the saved count is used, or 0 if this troop has none.
    * Each starting count is subtracted from remainingTroops, which initView has set to the total.
    */
   private void refreshIcons() {
      boolean noSavedSetup;
      if(this.selectedCounts.isEmpty() && this.heroSlots.isEmpty()) {
         noSavedSetup = true;
      } else {
         noSavedSetup = false;
      }

      for(int index = 0; index < this.troopSlots.size(); ++index) {
         TroopInfo troop = (TroopInfo)this.troopSlots.get(index);
         ViewGroup itemView = (ViewGroup)this.slotViews.get(index);
         TroopProp prop;
         try {
            // A failed cache lookup leaves prop null, so that row keeps its inflated defaults and
            // charges nothing against remainingTroops.
            prop = (TroopProp)CacheManager.BuildingService.get(Integer.valueOf(troop.getTroopId()));
         } catch (GameException e) {
            e.printStackTrace();
            prop = null;
         }

         if(prop != null) {
            View iconView = itemView.findViewById(R.id.icon);
            IconBinder.bindTroop(iconView, prop, GameState.getFullCampaignInfo());
            ViewUtil.hideChild(itemView, R.id.name);
            ViewUtil.setText(itemView, R.id.leftCnt, prop.getLeftCount());
            SeekBar seekBar = (SeekBar)itemView.findViewById(R.id.moveCnt);
            // Max is set before progress because SeekBar limits progress to its current max.
            seekBar.setMax(troop.getMaxCount());
            // The tag lets onProgressChanged and onStopTrackingTouch find this row's index.
            seekBar.setTag(Integer.valueOf(index));
            seekBar.setOnSeekBarChangeListener(this);
            if(!noSavedSetup) {
               int troopId = troop.getTroopId();
               int selected = 0;
               Iterator iterator = this.selectedCounts.iterator();

               while(iterator.hasNext()) {
                  TroopCount troopCount = (TroopCount)iterator.next();
                  if(troopCount.getTroopId() == troopId) {
                     selected = troopCount.getCount();
                     break;
                  }
               }

               ViewUtil.setText(itemView, R.id.selCnt, "" + selected);
               // This programmatic change reaches onProgressChanged with fromUser false, so it is
               // not handled as a user edit.
               seekBar.setProgress(selected);
               this.remainingTroops -= selected;
            } else {
               ViewUtil.setText(itemView, R.id.selCnt, Integer.valueOf(troop.getCount()));
               seekBar.setProgress(troop.getCount());
               this.remainingTroops -= troop.getCount();
               // Recording the preselected count keeps selectedCounts matching what the rows show,
               // so saving without touching anything sends these counts.
               this.setSelectedCount(troop.getTroopId(), troop.getCount());
            }
         }
      }

   }

   /**
    * Sorts heroSlots by position, so SaveTroopTask sends heroes in slot order. It then binds each
    * icon view to the hero in its fixed slot: icon1 to slot 0, icon2 to slot 1, icon3 to slot 2.
    */
   private void layoutSlots() {
      Collections.sort(this.heroSlots, new PositionComparator(this));
      this.bindSlot(this.icon1, 0);
      this.bindSlot(this.icon2, 1);
      this.bindSlot(this.icon3, 2);
   }

   @Override
   public final void onResume() {
      // Rebinding here picks up changes made to heroSlots while another page was showing, such as
      // GeneralSelectPage, which is handed this same list through setData.
      this.layoutSlots();
      super.onResume();
   }

   /**
    * Builds the page once. It finds the views, loads the fief's saved heroes and counts into the
    * page lists, and computes the slot geometry. It then creates one row per troop, prunes and
    * fills the rows, and shows the hint. pruneSelections must run before refreshIcons so that the
    * empty-list check there sees only counts for listed troops.
    */
   @Override
   protected final void initView() {
      super.setTitle("配置队伍");
      this.setContentLayout(R.layout.arena_set_troop);
      this.titleView1 = this.content.findViewById(R.id.title1);
      this.titleView2 = this.content.findViewById(R.id.title2);
      this.listTitleView = (TextView)this.titleView2.findViewById(R.id.listTitle);
      this.heroLayout = (AbsoluteLayout)this.content.findViewById(R.id.heroLayout);
      this.seqView1 = this.content.findViewById(R.id.seq1);
      this.seqView2 = this.content.findViewById(R.id.seq2);
      this.seqView3 = this.content.findViewById(R.id.seq3);
      this.icon1 = (ViewGroup)this.content.findViewById(R.id.icon1);
      this.icon2 = (ViewGroup)this.content.findViewById(R.id.icon2);
      this.icon3 = (ViewGroup)this.content.findViewById(R.id.icon3);
      this.heroLayout.setOnTouchListener(this);
      this.troopList = (ViewGroup)this.content.findViewById(R.id.troopList);
      this.bgImage1 = (ImageView)this.content.findViewById(R.id.bg1);
      this.bgImage2 = (ImageView)this.content.findViewById(R.id.bg2);
      this.bgImage3 = (ImageView)this.content.findViewById(R.id.bg3);
      this.layoutView1 = this.content.findViewById(R.id.layout1);
      this.layoutView2 = this.content.findViewById(R.id.layout2);
      this.layoutView3 = this.content.findViewById(R.id.layout3);
      this.setBottomButton("保存配置", new SaveTroopClickListener(this));
      this.iconWidth = (int)(98.0F * AppContext.scale);
      this.iconHeight = (int)(98.0F * AppContext.scale);
      this.selectedCounts = ListUtil.toList(GameState.fiefStatus.getTroopCounts());
      this.heroSlots = ListUtil.toList(GameState.fiefStatus.getHeroSlots());
      // The hero area spans the screen width less 10 dp and is 100 dp tall.
      this.layoutWidth = AppContext.screenWidth - dpToPx(10);
      this.layoutHeight = dpToPx(100);
      Drawable bgDrawable = this.bgImage1.getBackground();
      this.bgWidth = bgDrawable.getIntrinsicWidth();
      this.bgHeight = bgDrawable.getIntrinsicHeight();
      // Vertical offset that centres the slot backgrounds in the hero area.
      int top = (this.layoutHeight - this.bgHeight) / 2;
      // Splits the leftover width into four equal gaps, before, between and after the three slots;
      // a width of 470 with 110-wide backgrounds gives (470 - 330) / 4 = 35.
      int gap = (this.layoutWidth - 3 * this.bgWidth) / 4;
      Drawable seqDrawable = this.seqView1.getBackground();
      this.seqWidth = seqDrawable.getIntrinsicWidth();
      this.seqHeight = seqDrawable.getIntrinsicHeight();
      // Margins that centre the icon inside a slot background; a 110-wide background with a
      // 98-wide icon gives 6 on each side.
      int insetX = (this.bgWidth - this.iconWidth) / 2;
      int insetY = (this.bgHeight - this.iconHeight) / 2;
      this.slotBounds = new ArrayList();
      this.slotPositions = new ArrayList();
      this.iconPositions = new ArrayList();
      this.heroBounds = new ArrayList();

      // three slots side by side with equal gaps, each hero icon centred in its slot
      for(int slot = 0; slot < 3; ++slot) {
         // Slot x is (slot + 1) gaps plus slot widths; with gap 35 and width 110 the slots start
         // at 35, 180 and 325.
         Position slotPosition = new Position((slot + 1) * gap + slot * this.bgWidth, top);
         this.slotPositions.add(slotPosition);
         Bounds slotRect = new Bounds((slot + 1) * gap + slot * this.bgWidth, top, (slot + 1) * gap + slot * this.bgWidth + this.bgWidth, top + this.bgHeight);
         this.slotBounds.add(slotRect);
         // Icon x is the slot x plus the centring margin minus iconOffset, so 35 + 6 - 2 = 39 at
         // scale 1.
         Position iconPosition = new Position((slot + 1) * gap + slot * this.bgWidth + insetX - this.iconOffset, top + insetY);
         this.iconPositions.add(iconPosition);
         Bounds iconRect = new Bounds((slot + 1) * gap + slot * this.bgWidth + insetX - this.iconOffset, top + insetY, (slot + 1) * gap + slot * this.bgWidth + this.bgWidth - insetX - this.iconOffset, top + this.bgHeight - insetY);
         this.heroBounds.add(iconRect);
      }

      this.positionSlotPair(this.layoutView1, this.seqView1, (Position)this.slotPositions.get(0));
      this.positionSlotPair(this.layoutView2, this.seqView2, (Position)this.slotPositions.get(1));
      this.positionSlotPair(this.layoutView3, this.seqView3, (Position)this.slotPositions.get(2));

      // Starting pool of troops that may be assigned across all rows, read from the client config
      // table.
      this.totalTroops = CacheManager.clientConfigTable.getInt(1514, 5);
      this.remainingTroops = this.totalTroops;
      this.slotViews = new ArrayList();
      this.troopSlots = GameState.fiefStatus.getTroopInfo();

      for(int index = 0; index < this.troopSlots.size(); ++index) {
         // One inflated row per troop, added in troopSlots order so row index and troop index
         // agree.
         ViewGroup itemView = (ViewGroup)this.controller.inflate(R.layout.setoff_troop_item);
         this.slotViews.add(itemView);
         this.troopList.addView(itemView);
         View countView = itemView.findViewById(R.id.selCnt);
         // The count label is clickable and carries its row index for onClick, which opens a
         // number dialog.
         countView.setTag(new Integer(index));
         countView.setOnClickListener(this);
      }

      this.pruneSelections();
      this.refreshIcons();
      this.showConfigHint(this.remainingTroops);
      View hintView = this.titleView1.findViewById(R.id.listTitle);
      ViewUtil.setText(hintView, "拖拽头像调整出战顺序，点击头像更换武将");
   }

   @Override
   public final void destroy() {
      super.destroy();
      if(this.slotViews != null && !this.slotViews.isEmpty()) {
         this.slotViews.clear();
      }

      this.slotViews = null;
   }

   /**
    * Handles taps on a row's count label; the tag gives the row. lastProgress is saved before
    * NumberInputDialog opens because TroopSeekCallback charges the difference from it against
    * remainingTroops, and the dialog also receives the current remainingTroops.
    */
   @Override
   public final void onClick(View view) {
      Object tag = view.getTag();
      if(tag != null) {
         int index = ((Integer)tag).intValue();
         // Indices past the end of the row list are ignored.
         if(index < this.slotViews.size()) {
            ViewGroup itemView = (ViewGroup)this.slotViews.get(index);
            SeekBar seekBar = (SeekBar)itemView.findViewById(R.id.moveCnt);
            if(seekBar != null) {
               this.lastProgress = seekBar.getProgress();
               (new NumberInputDialog()).show(seekBar, this.remainingTroops, new TroopSeekCallback(this, index, seekBar));
            }
         }
      }

   }

   /**
    * Live preview while the user drags. Only the label and hint change here, not remainingTroops,
    * and progress is pulled back so the preview never drops below zero; with 20 remaining and a
    * drag that starts at 10, the bar can reach at most 30.
    */
   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Programmatic setProgress calls, including the clamp below, arrive with fromUser false and
      // are skipped.
      if(fromUser) {
         Object tag = seekBar.getTag();
         if(tag != null) {
            int index = ((Integer)tag).intValue();
            ViewGroup itemView = (ViewGroup)this.slotViews.get(index);
            if(this.remainingTroops - (progress - this.lastProgress) < 0) {
               seekBar.setProgress(this.remainingTroops + this.lastProgress);
            }

            ViewUtil.setText(itemView, R.id.selCnt, Integer.valueOf(seekBar.getProgress()));
            this.showConfigHint(this.remainingTroops - (seekBar.getProgress() - this.lastProgress));
         }
      }

   }

   /**
    * Records the starting value so the drag's net change can be computed when it ends.
    */
   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      this.lastProgress = seekBar.getProgress();
   }

   /**
    * Commits the drag: remainingTroops drops by the net change, so moving from 10 to 16 takes 6,
    * and the troop's count is updated in selectedCounts.
    */
   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      this.remainingTroops -= seekBar.getProgress() - this.lastProgress;
      Object tag = seekBar.getTag();
      if(tag != null) {
         int index = ((Integer)tag).intValue();
         if(index < this.troopSlots.size()) {
            TroopInfo troop = (TroopInfo)this.troopSlots.get(index);
            this.setSelectedCount(troop.getTroopId(), seekBar.getProgress());
         }
      }

   }

   /**
    * True when the two x positions differ by more than DRAG_THRESHOLD in either direction.
    */
   private static boolean isDragBeyondThreshold(float start, float current) {
      return start - current > (float)DRAG_THRESHOLD || start - current < (float)(-DRAG_THRESHOLD);
   }

   /**
    * Handles every touch on the hero area itself and hit-tests against heroBounds rather than the
    * icon views, so hidden, empty slots can still be pressed. Actions 0, 1 and 2 are MotionEvent
    * down, up and move; returning true claims the gesture so the move and up events keep arriving
    * here.
    */
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      switch(event.getAction()) {
      case 0:
         // pressed: find the hero icon under the finger
         this.touchStartX = -1.0F;
         this.touchedIndex = -1;
         this.touchOffsetX = 0.0F;
         this.dropRect = null;
         this.draggedView = null;
         this.dragMoved = false;
         // Takes the first icon rectangle that contains the press; a miss leaves touchedIndex at
         // -1, and the rest of the gesture is then ignored.
         int candidate = 0;

         while(true) {
            if(candidate < this.heroBounds.size()) {
               if(!((Bounds)this.heroBounds.get(candidate)).contains(x, y)) {
                  ++candidate;
                  continue;
               }

               this.touchedIndex = candidate;
            }

            if(this.touchedIndex != -1) {
               this.touchStartX = x;
               this.touchOffsetX = x - ((Bounds)this.heroBounds.get(this.touchedIndex)).getLeft();
               int touched = this.touchedIndex;
               ViewGroup touchedIcon;
               // Slot index maps to a fixed icon view, matching how layoutSlots binds them.
               if(touched == 0) {
                  touchedIcon = this.icon1;
               } else if(touched == 1) {
                  touchedIcon = this.icon2;
               } else {
                  touchedIcon = this.icon3;
               }

               this.draggedView = touchedIcon;
               if(this.draggedView != null) {
                  // Raising the view keeps it drawn above the other icons while it slides over
                  // them.
                  this.draggedView.bringToFront();
               }
            }
            break;
         }
         break;
      case 1:
         // released: swap with the slot dropped on, or open hero selection on a tap
         if(this.touchedIndex != -1 && this.draggedView != null) {
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)this.draggedView.getLayoutParams();
            // A hidden icon means the slot is empty and cannot be dragged, and a release within
            // the threshold of the press counts as a tap.
            if(!ViewUtil.isVisible(this.draggedView) || !isDragBeyondThreshold(this.touchStartX, x)) {
               params.x = ((Bounds)this.heroBounds.get(this.touchedIndex)).getLeft();
               params.y = ((Bounds)this.heroBounds.get(this.touchedIndex)).getTop();
               this.draggedView.setLayoutParams(params);
               // A finger that moved past the threshold and came back is not a tap, so no
               // selection page opens.
               if(!this.dragMoved) {
                  GeneralSelectPage selectPage = new GeneralSelectPage();
                  List generals = GameState.heroList.getHeroes();
                  ArrayList available = new ArrayList();
                  Iterator iterator = generals.iterator();

                  while(iterator.hasNext()) {
                     ArmyHolder general = (ArmyHolder)iterator.next();
                     // Only heroes not already placed in a slot are offered.
                     if(!this.containsHero(general.getId())) {
                        available.add(general);
                     }
                  }

                  Collections.sort(available);
                  // The selection page gets the sorted candidates, the live heroSlots list and the
                  // slot to fill; the break below leaves the switch.
                  selectPage.setData(available, this.heroSlots, this.touchedIndex);
                  break;
               }
            } else {
               // Icon rectangle at the drop point; any other slot whose icon area it overlaps
               // becomes a swap target.
               this.dropRect = new Bounds(params.x, params.y, params.x + this.iconWidth, params.y + this.iconHeight);
               int swapped = 0;

               for(int target = 0; target < this.heroBounds.size(); ++target) {
                  if(target != this.touchedIndex && ((Bounds)this.heroBounds.get(target)).intersects(this.dropRect)) {
                     int source = this.touchedIndex;
                     Iterator iterator = this.heroSlots.iterator();

                     // Exchanges positions: the dragged hero moves to target and the hero at
                     // target moves to the dragged slot; an empty target simply receives the
                     // dragged hero.
                     while(iterator.hasNext()) {
                        HeroSlot slot = (HeroSlot)iterator.next();
                        if(slot.getPosition() == source) {
                           slot.setPosition(target);
                        } else if(slot.getPosition() == target) {
                           slot.setPosition(source);
                        }
                     }

                     swapped = 1;
                  }
               }

               // The view returns to its own slot; if positions changed, layoutSlots re-sorts and
               // rebinds so each fixed icon view shows the hero now in its slot.
               params.x = ((Bounds)this.heroBounds.get(this.touchedIndex)).getLeft();
               params.y = ((Bounds)this.heroBounds.get(this.touchedIndex)).getTop();
               this.draggedView.setLayoutParams(params);
               if(swapped != 0) {
                  this.layoutSlots();
               }
            }
         }
         break;
      case 2:
         // moving: drag the icon horizontally within the layout
         if(this.touchedIndex != -1 && this.draggedView != null) {
            if(ViewUtil.isVisible(this.draggedView)) {
               AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams)this.draggedView.getLayoutParams();
               // Only x follows the finger, kept at least 3 scaled units from the left edge and at
               // least 13 scaled units plus an icon width from the right edge of the area.
               int left = (int)(x - this.touchOffsetX);
               if(left < (int)(3.0F * AppContext.scale)) {
                  left = (int)(3.0F * AppContext.scale);
               }

               if(left > this.layoutWidth - this.iconWidth - (int)(13.0F * AppContext.scale)) {
                  left = this.layoutWidth - this.iconWidth - (int)(13.0F * AppContext.scale);
               }

               params.x = left;
               this.draggedView.setLayoutParams(params);
            }

            // Once set, dragMoved stays true for the rest of this touch.
            if(!this.dragMoved) {
               this.dragMoved = isDragBeyondThreshold(this.touchStartX, x);
            }
         }
         break;
      default:
         break;
      }

      return true;
   }

   /**
    * Linear scan of heroSlots for a hero with this id, used to leave already placed heroes out of
    * the selection list.
    */
   private boolean containsHero(long heroId) {
      boolean found = false;
      Iterator iterator = this.heroSlots.iterator();

      while(true) {
         if(iterator.hasNext()) {
            if(heroId != ((HeroSlot)iterator.next()).getHero().getId().longValue()) {
               continue;
            }

            found = true;
         }

         return found;
      }
   }

   public final void refresh() {
      // Coming back from the hero pick (GeneralSelectPage) shows the heroes picked.
      this.layoutSlots();
      super.refresh();
   }

   /**
    * Removes saved counts whose troop id is absent from troopSlots, using the iterator's remove so
    * the list can shrink during the loop; an empty troop list removes every count.
    */
   private void pruneSelections() {
      Iterator iterator = this.selectedCounts.iterator();

      while(iterator.hasNext()) {
         TroopCount troopCount = (TroopCount)iterator.next();
         Iterator troopIterator = this.troopSlots.iterator();

         boolean available;
         while(true) {
            if(troopIterator.hasNext()) {
               if(((TroopInfo)troopIterator.next()).getTroopId() != troopCount.getTroopId()) {
                  continue;
               }

               available = true;
               break;
            }

            available = false;
            break;
         }

         if(!available) {
            iterator.remove();
         }
      }

   }

   /**
    * Converts density units to pixels, rounding half away from zero: 7 at density 1.5 gives 10.5 +
    * 0.5 = 11, and -7 gives -10.5 - 0.5 = -11.
    */
   private static int dpToPx(int dp) {
      float half = 0.5F;
      float density = AppContext.getInstance().getContext().getResources().getDisplayMetrics().density;
      float rounding;
      if(dp >= 0) {
         rounding = half;
      } else {
         rounding = -half;
      }

      return (int)(rounding + dp * density);
   }
}
