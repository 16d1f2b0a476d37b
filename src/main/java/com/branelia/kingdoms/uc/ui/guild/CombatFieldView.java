/*
 * Plays a recorded battle on screen: it lays out both armies from the BattleSide data, builds one
 * CombatAnimator over the CombatSource, and answers the animator's requests with BattleAnimation
 * objects that wrap the matching field views. bindBattle must run first, because it stores the
 * source, side and image callback that buildViews reads when the window opens. Troop grids carry
 * their unit or hero id as a view tag, and -1 marks a grid that is dead, escaped or empty, which
 * lookups and highlighting then skip. The flipped flag, set by flipAnimation or setFlipped,
 * decides whether a side's damage and text effects go to its own views or the shared middle ones.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.BattleConstants;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;
import com.branelia.kingdoms.uc.combat.anim.AttackAnimation;
import com.branelia.kingdoms.uc.combat.anim.ArrowAnimation;
import com.branelia.kingdoms.uc.combat.anim.AmyFrameAnimation;
import com.branelia.kingdoms.uc.combat.anim.AmyMoveAnimation;
import com.branelia.kingdoms.uc.combat.anim.BattleAnimation;
import com.branelia.kingdoms.uc.combat.anim.BuffIconAnimation;
import com.branelia.kingdoms.uc.combat.anim.CombatAnimator;
import com.branelia.kingdoms.uc.combat.anim.CombatSource;
import com.branelia.kingdoms.uc.combat.anim.CombatView;
import com.branelia.kingdoms.uc.combat.anim.DamageAnimation;
import com.branelia.kingdoms.uc.combat.anim.DrawableAnimation;
import com.branelia.kingdoms.uc.combat.anim.EffectTextAnimation;
import com.branelia.kingdoms.uc.combat.anim.FieldAnimation;
import com.branelia.kingdoms.uc.combat.anim.FlipAnimation;
import com.branelia.kingdoms.uc.combat.anim.HeroIconAnimation;
import com.branelia.kingdoms.uc.combat.anim.HitAnimation;
import com.branelia.kingdoms.uc.combat.anim.HitTextAnimation;
import com.branelia.kingdoms.uc.combat.anim.LossTextAnimation;
import com.branelia.kingdoms.uc.combat.anim.SkillAddAnimation;
import com.branelia.kingdoms.uc.combat.anim.SkillBgAnimation;
import com.branelia.kingdoms.uc.combat.anim.SkillNameAnimation;
import com.branelia.kingdoms.uc.combat.anim.SkillUpdateAnimation;
import com.branelia.kingdoms.uc.combat.anim.UnitAnimation;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleSide;
import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.CombatRules;
import com.branelia.kingdoms.uc.model.Effect;
import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.model.SkillBuff;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.UnitRecord;
import com.branelia.kingdoms.uc.net.LossRecord;
import com.branelia.kingdoms.uc.sound.SoundManager;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.NumberUtil;
import com.branelia.kingdoms.uc.util.ImageUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.listener.HeroDetailOpener;
import com.branelia.kingdoms.uc.ui.dialog.BuildingDialog;
import com.branelia.kingdoms.uc.ui.dialog.ShakeEffect;

import java.util.Iterator;
import java.util.List;

public final class CombatFieldView extends BaseWindow implements CombatView {
	/**
	 * Static, so one pair of counters is shared by every instance; resetCounters sets both back to
	 * zero together with the skill slots.
	 */
	public static int atkAnimCount = 0;
	public static int defAnimCount = 0;
	/**
	 * Root of the inflated combat_field layout; buildViews attaches it to the controller and
	 * onClose removes it.
	 */
	ViewGroup fieldView;
	CombatSource source;
	private BattleSide side;
	CombatAnimator animator;
	private View skipButton;
	private ViewGroup atkAmyGroup;
	private ViewGroup defAmyGroup;
	private View leftAmyFrame;
	private View rightAmyFrame;
	private TextView leftAmyCount;
	private TextView rightAmyCount;
	/**
	 * When true, left-side damage and effect text are drawn on the middle views; when false,
	 * right-side ones are.
	 */
	private boolean flipped;
	private TextView leftEffect;
	private TextView midEffect;
	private TextView rightEffect;
	/**
	 * Passed to the CombatAnimator in buildViews; startBattle leaves it null.
	 */
	private ActionCallback imageLoader;
	/**
	 * isActive is true only while idle is true and finished is false; onEnter backs out of the
	 * window in any other state.
	 */
	boolean idle = true;
	boolean finished = false;

	private ImageView leftNearAtk;
	private ImageView midNearAtk;
	private ImageView rightNearAtk;
	private ImageView leftFarAtk;
	private ImageView midFarAtk;
	private ImageView rightFarAtk;
	private ImageView leftHit;
	private ImageView rightHit;

	private ViewGroup atkSkillGroup;
	private ViewGroup defSkillGroup;

	private ImageView leftFootNearAtk;
	private ImageView midFootNearAtk;
	private ImageView rightFootNearAtk;

	private ImageView leftFootFarAtk;
	private ImageView rightFootFarAtk;
	private ImageView midFootFarAtk;

	ShakeEffect shakeEffect;

	BuildingDialog flashEffect;

	/**
	 * Counts under 100000 are shown in full; larger ones are divided by 10000 with integer
	 * division and given the 万 suffix, e.g. 99999 stays "99999" while 123456 becomes "12万".
	 */
	private static String formatCount(int cnt) {
		return cnt < 100000 ? String.valueOf(cnt) : (cnt / 10000 + "万");
	}

	/**
	 * Removes the background of the amy and shadow children when the group has them, so a frame
	 * reused for the next battle starts without highlights.
	 */
	private static void clearHighlights(View amyGroup) {
		View v = amyGroup.findViewById(R.id.amy);
		if (null != v) v.setBackgroundDrawable(null);
		v = amyGroup.findViewById(R.id.shadow);
		if (null != v) v.setBackgroundDrawable(null);
	}

	/**
	 * Scans the side's grids, skipping plain ImageViews, and returns the first whose Integer tag
	 * equals id, or null. Hero grids are tagged with the hero id and troop grids with the unit id,
	 * so both share this lookup, while grids retagged -1 are only matched by id -1.
	 */
	private ViewGroup findAmyGroup(boolean atk, int id) {
		ViewGroup amyGroup = atk ? atkAmyGroup : defAmyGroup;
		for (int i = 0; i < amyGroup.getChildCount(); i++) {
			View child = amyGroup.getChildAt(i);
			if (child instanceof ImageView) continue;
			Object o = child.getTag();
			if (null != o && id == (Integer) o) {
				return (ViewGroup) child;
			}
		}
		return null;
	}

	// stops the animator and hides the full-screen skill overlay
	void skipAnimation() {
		// The animator is stopped before it is reset, so no queued step runs against the state
		// being cleared.
		animator.stop();
		animator.reset();
		// Any full-screen skill overlay that was mid-animation when skipping would otherwise stay
		// on screen.
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenSkillFrame));
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenSkillImg));
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenSkillName));
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenSkillName1));
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenHeroIcon));
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenHeroIcon1));
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenSkillBg));
		ViewUtil.setInvisible(fieldView.findViewById(R.id.screenSkillLight));
	}

	@Override
	public final void resetCounters() {
		atkAnimCount = 0;
		defAnimCount = 0;

		clearChildren(atkSkillGroup);
		clearChildren(defSkillGroup);
	}

	/**
	 * Clearing each tag frees the slot, because skillAddAnimation and skillBuffUpdateAnimation
	 * reuse any child whose tag is null. A null group, such as before buildViews, is ignored.
	 */
	private static void clearChildren(ViewGroup group) {
		if (null != group) {
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				child.setTag(null);
				ViewUtil.hide(child);
			}
		}
	}

	@Override
	public final void onClose() {
		// The field view is removed and the system views come back before the animator is stopped.
		controller.removeContentView(fieldView);
		controller.showSystemViews();

		animator.stop();
	}

	// ////////view interface////////////
	// ////////view animation////////////
	@Override
	public BattleAnimation screenSkillImgAnimation(Animation animation,
			Drawable drawable, boolean show) {
		BattleAnimation ba = new DrawableAnimation(
				this.findView(R.id.screenSkillImg), animation, drawable, show);
		return ba;
	}

	@Override
	public BattleAnimation selectAmyAnimation(boolean atk, int id,
			Animation animation) {
		// The grid is changed right away, while the animation is being built rather than when it
		// plays: its selection background is hidden, the escape icon is shown, and its tag becomes
		// -1 so setTargetHighlight and id lookups leave it alone. The returned animation runs on
		// the side's army frame, not on the grid.
		ViewGroup amyGroup = findAmyGroup(atk, id);
		ViewUtil.hideChild(amyGroup, R.id.selBg);
		ViewUtil.showChild((View) amyGroup, R.id.state);
		View role = amyGroup.findViewById(R.id.role);
		ViewUtil.setBackground(role, Integer.valueOf(R.drawable.btl_escape));
		amyGroup.setTag(-1);
		BattleAnimation ba = atk ? new BattleAnimation(leftAmyFrame, animation,
				true) : new BattleAnimation(rightAmyFrame, animation, true);
		return ba;
	}

	@Override
	public BattleAnimation amyFrameAnimation(boolean atk, Animation animation) {
		View view = atk ? leftAmyFrame : rightAmyFrame;
		AmyFrameAnimation anim = new AmyFrameAnimation(view, animation);
		return anim;
	}

	@Override
	public BattleAnimation atkSkillSlotAnimation(boolean atk,
			Animation animation, int skillId) {
		ViewGroup group = atk ? atkSkillGroup : defSkillGroup;
		View target = null;
		// Only a slot whose tag matches skillId is animated. Null is returned when no slot
		// matches.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			// Tags are unboxed as Integer, so only slots holding a skill id can match; freed slots
			// carry a null tag.
			if (child.getTag() != null
					&& ((Integer) child.getTag()).intValue() == skillId) {
				target = child;
				break;
			}
		}
		BattleAnimation animator = target != null ? new UnitAnimation(target,
				animation) : null;
		return animator;
	}

	@Override
	public BattleAnimation hitAnimation(boolean left, Animation animation) {
		// Each side pairs its own hit image with its own army frame.
		return left ? new HitAnimation(leftHit, leftAmyFrame, animation)
				: new HitAnimation(rightHit, rightAmyFrame, animation);

	}

	@Override
	public BattleAnimation damageAnimation(boolean left, Animation animation,
			int damage, String drawableId, boolean special) {
		// The view is chosen in two steps: foot views replace the normal near-attack views when
		// special is set, and the middle views replace both when the hit lands on the side now in
		// the middle (left when flipped, right when not). Only the middle case moves x away from
		// 0: it is damage plus 50·scale on the left, damage minus 50·scale on the right, e.g.
		// damage 100 at scale 1.5 gives 175 or 25.
		DamageAnimation damageAnim = null;

		int x = 0;
		if (left) {
			ImageView nearAtk = this.leftNearAtk;
			if (special) nearAtk = this.leftFootNearAtk;

			if (this.flipped) {
				nearAtk = this.midNearAtk;
				if (special) nearAtk = this.midFootNearAtk;
				x = (int) (damage + 50 * AppContext.scale);
			}

			damageAnim = new DamageAnimation(nearAtk, animation,
					ImageUtil.loadDrawable(drawableId), x, "dead_m.ogg");

		} else {
			ImageView nearAtk = this.rightNearAtk;
			if (special) nearAtk = this.rightFootNearAtk;

			if (!this.flipped) {
				nearAtk = this.midNearAtk;
				if (special) nearAtk = this.midFootNearAtk;
				x = (int) (damage - 50 * AppContext.scale);

				// 防止脚部动画出背景
				if (special) {
					Drawable drawabe = AppContext.getInstance().loadDrawable(drawableId);
					// Worked case: with the right frame's left edge at 300, a drawable 120 wide
					// and x at 200, 200 + 120 is past 300, so x becomes 300 − 120 = 180.
					if (null != drawabe
							&& x + drawabe.getIntrinsicWidth() > this.rightAmyFrame
									.getLeft()) {
						x = this.rightAmyFrame.getLeft()
								- drawabe.getIntrinsicWidth();
					}
				}

			}

			damageAnim = new DamageAnimation(nearAtk, animation, AppContext
					.getInstance().loadDrawable(drawableId), x, "dead_m.ogg");

		}

		return damageAnim;
	}

	@Override
	public BattleAnimation amyBuffAnimation(boolean atk, Animation animation,
			Drawable drawable, int color) {
		// The buff icon is anchored to the army frame of the chosen side, and the side flag is
		// passed along as well.
		View view = atk ? this.leftAmyFrame : this.rightAmyFrame;
		BattleAnimation amyBuff = new BuffIconAnimation(view, atk, animation,
				drawable, color);
		return amyBuff;
	}

	@Override
	public BattleAnimation amyMoveAnimation(boolean fromLeft,
			Animation animation, Drawable drawable, String to) {
		// The move always starts at the middle skill panel and ends at the army frame on the side
		// given by fromLeft.
		View from = fieldView.findViewById(R.id.midSkill);
		View to2 = fromLeft ? this.leftAmyFrame : this.rightAmyFrame;
		return new AmyMoveAnimation(from, to2, animation, drawable, to);
	}

	@Override
	public BattleAnimation skillBuffUpdateAnimation(boolean atk,
			Animation addAinim, Animation updateAnim, final SkillBuff buff,
			final Drawable drawable) {
		// The first slot that is free (null tag) or already tagged with buff.id is reused and made
		// visible; scanning stops there, so a free slot ahead of the buff's own slot is picked
		// first. With no such slot a new skill_item is added at 26 dp square, e.g. 52 px at
		// density 2.
		ViewGroup group = atk ? atkSkillGroup : defSkillGroup;

		View target = null;
		for (int i = 0; i < group.getChildCount(); i++) {
			Integer skillId = (Integer) group.getChildAt(i).getTag();
			if (skillId == null || skillId.equals(buff.id)) {
				target = group.getChildAt(i);
				ViewUtil.show(target);
				break;
			}
		}
		if (target == null) {
			target = AppContext.getInstance().inflate(R.layout.skill_item);
			group.addView(target, new ViewGroup.LayoutParams(
					(int) (26 * AppContext.density), (int) (26 * AppContext.density)));
		}

		// A slot with a null tag gets the add animation with addAinim, and a slot already tagged
		// gets the update animation with updateAnim; both play buff.ogg.
		if (target.getTag() == null) {
			SkillAddAnimation anim = new SkillAddAnimation(target, addAinim,
					drawable, buff);
			anim.setSound("buff.ogg");
			return anim;
		} else {
			SkillUpdateAnimation anim = new SkillUpdateAnimation(target,
					updateAnim, buff);
			anim.setSound("buff.ogg");
			return anim;
		}

	}

	@Override
	public BattleAnimation skillAddAnimation(boolean atk, Animation animation,
			SkillBuff buff, Drawable drawable) {
		// Finds or creates a slot the same way as skillBuffUpdateAnimation but always returns an
		// add animation, with no sound set here.
		ViewGroup group = atk ? atkSkillGroup : defSkillGroup;

		View target = null;
		for (int i = 0; i < group.getChildCount(); i++) {
			Integer skillId = (Integer) group.getChildAt(i).getTag();
			if (skillId == null || skillId.equals(buff.id)) {
				target = group.getChildAt(i);
				ViewUtil.show(target);
				break;
			}
		}
		if (target == null) {
			target = AppContext.getInstance().inflate(R.layout.skill_item);
			group.addView(target, new ViewGroup.LayoutParams(
					(int) (26 * AppContext.density), (int) (26 * AppContext.density)));
		}

		SkillAddAnimation anim = new SkillAddAnimation(target, animation,
				drawable, buff);
		return anim;
	}

	@Override
	public BattleAnimation attackAnimation(boolean left, Animation animation,
			String drawableId) {
		// Each side uses its own attack view together with its own army frame as the origin.
		AttackAnimation attackAnimation = null;
		if (left) {
			View lAttack = fieldView.findViewById(R.id.lAttack);
			attackAnimation = new AttackAnimation(left, lAttack,
					leftAmyFrame, animation, ImageUtil.loadDrawable(drawableId));
		} else {
			View rAttack = fieldView.findViewById(R.id.rAttack);
			attackAnimation = new AttackAnimation(left, rAttack,
					rightAmyFrame, animation, AppContext.getInstance().loadDrawable(drawableId));
		}
		return attackAnimation;
	}

	@Override
	public BattleAnimation effectTextAnimation(boolean left,
			Animation animation, String msg, int color) {
		// A color of -1 keeps the text on the side's own view. Otherwise the middle view is used
		// only for the side now in the middle, and the int is passed on only in that case, 0 in
		// all others. E.g. with flipped false and color 5, the left side gets leftEffect with 0
		// and the right side gets midEffect with 5.
		EffectTextAnimation effectTextAnimation = null;
		if (left) {
			TextView lEffectText = this.leftEffect;

			if (this.flipped && -1 != color) {
				lEffectText = this.midEffect;
			} else {
				color = 0;
			}

			effectTextAnimation = new EffectTextAnimation(lEffectText,
					animation, msg, color);

		} else {
			TextView rEffectText = this.rightEffect;

			int x = 0;
			if (!this.flipped && -1 != color) {
				rEffectText = this.midEffect;
				x = color;
			}

			effectTextAnimation = new EffectTextAnimation(rEffectText,
					animation, msg, x);
		}
		return effectTextAnimation;
	}

	@Override
	public BattleAnimation arrowAnimation(boolean left, Animation animation,
			int textRes, String drawableId, boolean footEff) {
		// Only footEff changes the view; unlike damage and text effects, flipped is not consulted
		// and the middle far-attack view is not used.
		ImageView farAtk = null;
		if (left) {
			farAtk = !footEff ? this.leftFarAtk : this.leftFootFarAtk;
		} else {
			farAtk = !footEff ? this.rightFarAtk : this.rightFootFarAtk;
		}

		ArrowAnimation anim = new ArrowAnimation(farAtk, animation, left,
				textRes, drawableId);
		anim.setSound("g_arrow.ogg");
		return anim;
	}

	@Override
	public BattleAnimation hitTextAnimation(boolean left, Animation animation,
			String msg, int color) {
		// Same view and value choice as effectTextAnimation, but it builds a LossTextAnimation.
		LossTextAnimation lossTextAnimation = null;
		if (left) {
			TextView lEffectText = this.leftEffect;

			if (this.flipped && -1 != color) {
				lEffectText = this.midEffect;
			} else {
				color = 0;
			}

			lossTextAnimation = new LossTextAnimation(lEffectText, animation,
					msg, color);

		} else {
			TextView rEffectText = this.rightEffect;

			int x = 0;
			if (!this.flipped && -1 != color) {
				rEffectText = this.midEffect;
				x = color;
			}
			lossTextAnimation = new LossTextAnimation(rEffectText, animation,
					msg, x);
		}
		return lossTextAnimation;
	}

	@Override
	public BattleAnimation buffIconAnimation(boolean left,
			Animation animation, Drawable drawable, int color) {
		// Same rule for when the middle text view is used; the side's army frame is also passed,
		// and the int is 0 unless the middle view was chosen.
		HitTextAnimation buffIconAnimation = null;
		int x = 0;
		if (left) {
			TextView lEffectText = this.leftEffect;
			if (this.flipped && -1 != color) {
				lEffectText = this.midEffect;
				x = color;
			}
			buffIconAnimation = new HitTextAnimation(lEffectText,
					animation, this.leftAmyFrame, drawable, x);
		} else {
			TextView rEffectText = this.rightEffect;
			if (!this.flipped && -1 != color) {
				rEffectText = this.midEffect;
				x = color;
			}
			buffIconAnimation = new HitTextAnimation(rEffectText,
					animation, this.rightAmyFrame, drawable, x);
		}

		return buffIconAnimation;
	}

	@Override
	public BattleAnimation flipAnimation(boolean left, Animation animation,
			int x) {
		// flipped changes as soon as this is called, before the animation plays, so any damage or
		// text animation built afterwards already targets the new layout. The right frame moves by
		// −x, mirroring the left.
		FlipAnimation flipAnimation = null;
		if (left) {
			this.flipped = true;
			flipAnimation = new FlipAnimation(leftAmyFrame, animation, x);
		} else {
			this.flipped = false;
			flipAnimation = new FlipAnimation(rightAmyFrame, animation, -x);

		}
		return flipAnimation;
	}

	@Override
	public BattleAnimation screenSkillNameAnimation(String name,
			Animation animation) {
		SkillNameAnimation animator = new SkillNameAnimation(
				this.findView(R.id.screenSkillName), null, animation, name);
		return animator;
	}

	@Override
	public BattleAnimation screenSkillNamesAnimation(String name,
			Animation animation) {
		// Drives both skill-name views with one name, unlike the single-view variants below.
		SkillNameAnimation animator = new SkillNameAnimation(
				this.findView(R.id.screenSkillName), this
						.findView(R.id.screenSkillName1), animation, name);
		return animator;
	}

	@Override
	public BattleAnimation screenSkillLightAnimation(Animation animation,
			boolean show) {
		BattleAnimation animator = new BattleAnimation(this
				.findView(R.id.screenSkillLight), animation, show);
		return animator;
	}

	@Override
	public BattleAnimation screenSkillBgAnimation(Animation animation,
			boolean show, int iconSize) {
		SkillBgAnimation animator = new SkillBgAnimation(this
				.findView(R.id.screenSkillBg), animation, show, iconSize);
		return animator;
	}

	@Override
	public BattleAnimation screenSkillFrameAnimation(Animation animation) {
		// Built with show set to false, like the exit animations.
		BattleAnimation animator = new BattleAnimation(this
				.findView(R.id.screenSkillFrame), animation, false);
		return animator;
	}

	@Override
	public BattleAnimation screenHeroIconAnimation(EffectSource hero,
			Animation animation) {
		HeroIconAnimation animator = new HeroIconAnimation(this
				.findView(R.id.screenHeroIcon), null, animation, hero);
		return animator;
	}

	@Override
	public BattleAnimation screenHeroIconsAnimation(EffectSource hero,
			Animation animation) {
		// Drives both hero icon views from the same hero, where the neighbouring methods use only
		// one of them.
		HeroIconAnimation animator = new HeroIconAnimation(this
				.findView(R.id.screenHeroIcon), this.findView(R.id.screenHeroIcon1),
				animation, hero);
		return animator;
	}

	@Override
	public BattleAnimation screenHeroIcon1Animation(EffectSource hero,
			Animation animation) {
		HeroIconAnimation animator = new HeroIconAnimation(this
				.findView(R.id.screenHeroIcon1), null, animation, hero);
		return animator;
	}

	@Override
	public BattleAnimation screenSkillName1Animation(String name,
			Animation animation) {
		SkillNameAnimation animator = new SkillNameAnimation(this
				.findView(R.id.screenSkillName1), null, animation, name);
		return animator;
	}

	@Override
	public BattleAnimation midSkillAnimation(Animation animation) {
		View animView = fieldView.findViewById(R.id.midSkill);
		BattleAnimation animator = new BattleAnimation(animView, animation,
				true);
		return animator;
	}

	@Override
	public BattleAnimation amyFrameExitAnimation(boolean leftPlayer,
			Animation animation) {
		BattleAnimation animator = leftPlayer ? new BattleAnimation(
				leftAmyFrame, animation, false) : new BattleAnimation(
				rightAmyFrame, animation, false);
		return animator;
	}

	@Override
	public BattleAnimation midRoundAnimation(Animation animation, int round) {
		// The round number is written as image text of its digits with the "num" prefix while the
		// animation is built, before it plays.
		ViewUtil.setText(findView(R.id.roundNum), ImageUtil.toImageText(NumberUtil.splitDigits(round), "num"));
		View animView = fieldView.findViewById(R.id.midRound);
		BattleAnimation animator = new BattleAnimation(animView, animation,
				true);
		return animator;
	}

	@Override
	public BattleAnimation fieldAnimation(Animation animation) {
		// Covers both the skip button and the whole field view.
		FieldAnimation fieldAnimation = new FieldAnimation(skipButton,
				fieldView, animation);
		return fieldAnimation;
	}

	// ///////////////////////////////////////////////////////

	@Override
	public void setTargetHighlight(boolean left, int id, boolean state) {
		// The grid tagged with id gets its selection background and state icon, target or active
		// depending on state. Every other live grid has both made invisible, while grids tagged -1
		// (dead, escaped or empty) keep the state they were given.
		ViewGroup amyGroup = left ? atkAmyGroup : defAmyGroup;
		for (int i = 0; i < amyGroup.getChildCount(); i++) {
			View child = amyGroup.getChildAt(i);
			if (child instanceof ImageView) continue;
			Object o = amyGroup.getChildAt(i).getTag();
			if (null != o && id == (Integer) o) {
				// highlight
				ViewUtil.show(child.findViewById(R.id.selBg));
				ViewUtil.show(child.findViewById(R.id.state));
				View role = child.findViewById(R.id.role);

				if (state) role.setBackgroundResource(R.drawable.btl_target);
				else role.setBackgroundResource(R.drawable.btl_active);
			} else if (null != o && -1 != (Integer) o) {
				// clear
				ViewUtil.setInvisible(child.findViewById(R.id.selBg));
				ViewUtil.setInvisible(child.findViewById(R.id.state));
			}
		}
	}

	@Override
	public void updateAmyCount(boolean left, UnitRecord ur) {
		// An id with no grid is ignored. A count of 0 marks the grid dead: the selection is
		// hidden, the die icon is shown and the tag becomes -1 so later lookups skip it.
		ViewGroup amyGroup = findAmyGroup(left, ur.getId());
		if (null == amyGroup) return;
		ViewUtil.setText(amyGroup, R.id.cnt, formatCount(ur.getCount()));

		if (0 == ur.getCount()) {
			ViewUtil.hideChild(amyGroup, R.id.selBg);
			View v = amyGroup.findViewById(R.id.state);
			ViewUtil.isGone(v);
			ViewUtil.show(v);

			ViewUtil.setChildBackground(amyGroup, R.id.role, Integer.valueOf(R.drawable.btl_die));
			amyGroup.setTag(-1);
		}
	}

	@Override
	public void setCountText(boolean left, int amount) {
		// The amount is turned into image text of its digits with the "btl_b_" prefix and placed
		// after a fixed marker.
		String text = ImageUtil.toImageText(NumberUtil.splitDigits(amount), "btl_b_");
		if (left) {
			ViewUtil.setText(leftAmyCount, "#btl_cnt_below#" + text);
		} else {
			ViewUtil.setText(rightAmyCount, "#btl_cnt_below#" + text);
		}
	}

	@Override
	public void showHeroGrids(List records, EffectSource hero, boolean atk,
			List horseBuffDescList) {
		// Grids are appended in order: the hero grid if there is a hero, one grid per record, then
		// null_amy placeholders tagged -1 until the records reach 8. E.g. 5 records get 3
		// placeholders, and 8 or more get none. The hero grid is not counted, and there is no
		// padding when records is empty.
		ViewGroup amy;
		ViewGroup group;
		if (atk) {
			amy = (ViewGroup) fieldView.findViewById(R.id.atkAmy);
		} else {
			amy = (ViewGroup) fieldView.findViewById(R.id.defAmy);
		}

		// hero
		ViewGroup heroGrid = null;
		if (null != hero) {
			heroGrid = (ViewGroup) controller.inflate(R.layout.combat_hero_grid);
			EnemyViewBinder.bindIcon(heroGrid, hero);

			// bind skills
			List skills = hero.getSkills();
			// At most three skill icons are shown; further skills are iterated but skipped.
			int numOfSkill = 3;
			ViewGroup sTroop = (ViewGroup) heroGrid.findViewById(R.id.skill);
			int index = 0;
			for (Iterator itr = skills.iterator(); itr.hasNext();) {
				BattleSkill e = (BattleSkill) itr.next();
				if (index < numOfSkill) {
					ViewUtil.show(sTroop.getChildAt(index));
					ViewUtil.setBackground(sTroop.getChildAt(index), CacheManager.drawableFactory.getSkillIcon(e.getSkill().getIcon(), true));
					index++;
				}
			}

			// Tagging with the hero id lets findAmyGroup, highlighting and loss display reach the
			// hero grid like a troop grid.
			heroGrid.setTag(hero.getId());
			heroGrid.setOnClickListener(new HeroDetailOpener(hero));
		}

		if (null != heroGrid) {
			amy.addView(heroGrid);
		}

		// troop
		if (!CollectionUtil.isEmpty(records)) {
			for (Iterator itr = records.iterator(); itr.hasNext();) {
				UnitRecord u = (UnitRecord) itr.next();
				group = (ViewGroup) controller.inflate(R.layout.combat_amy_grid);
				ViewUtil.setText(group, R.id.seq, String.valueOf(u.getSeq()));
				BuildingInfo troop;
				// If the troop lookup throws GameException, the error is printed and the grid is
				// still tagged and added, with only its sequence number filled in.
				try {
					troop = (BuildingInfo) CacheManager.dungeonTable
							.getEntry(u.getId());
					new ImageLoader(troop.getIcon(), group
							.findViewById(R.id.icon),
							BattleConstants.ICON_WIDTH, BattleConstants.ICON_HEIGHT);
					ViewUtil.setBackground(group.findViewById(R.id.troopBg),
							Integer.valueOf(R.drawable.has_troop_bg));
					ViewUtil.setChildBackground((View) group, R.id.armType, (Object) troop.getArmTypeIcon());
					// The up marker appears only when a hero is present and CombatRules reports
					// that the hero's arm bonus applies to this troop.
					if (hero != null
							&& CombatRules.hasBonus(hero.getArmBonus(), troop)) {
						ViewUtil.showChild((View) group, R.id.up);
					}
					ViewUtil.setText(group, R.id.cnt,
							formatCount(u.getCount()));
					group.setOnClickListener(new AmyClickListener(this, troop,
							hero, horseBuffDescList));
				} catch (GameException e) {
					e.printStackTrace();
				}
				group.setTag(u.getId());
				amy.addView(group);
			}

			// add null amy
			for (int i = 0; i < 8 - records.size(); i++) {
				View _null = controller.inflate(R.layout.null_amy);
				_null.measure(0, 0);
				_null.setTag(-1);
				amy.addView(_null);
			}

		}

	}

	// ////////view control////////////
	@Override
	public void setHpText(boolean atk, int hp) {
		// Negative HP is shown as 0.
		if (hp < 0) hp = 0;
		String count = ImageUtil.toImageText(NumberUtil.splitDigits(hp), "btl_");
		ViewUtil.setText(atk ? findView(R.id.lAmyHP) : findView(R.id.rAmyHP), "#btl_amy_hp# "
				+ count);
	}

	@Override
	public void clearHpText(boolean atk) {
		ViewUtil.setText(atk ? findView(R.id.lAmyHP) : findView(R.id.rAmyHP), "");
	}

	@Override
	public void clearAmyCount(boolean left) {
		ViewUtil.setText(left ? findView(R.id.lAmyCnt) : findView(R.id.rAmyCnt), "");
	}

	@Override
	public void clearAfterBattle() {
		// Hides both frames, strips their highlight backgrounds, cancels their running animations
		// and empties the middle skill panel's background, icon and name.
		ViewUtil.setInvisible(leftAmyFrame);
		ViewUtil.setInvisible(rightAmyFrame);
		clearHighlights(leftAmyFrame);
		clearHighlights(rightAmyFrame);

		leftAmyFrame.clearAnimation();
		rightAmyFrame.clearAnimation();

		View midSkill = fieldView.findViewById(R.id.midSkill);
		midSkill.setBackgroundDrawable(null);
		View icon = midSkill.findViewById(R.id.icon);
		icon.setBackgroundDrawable(null);
		ViewUtil.setText(midSkill.findViewById(R.id.name), (Object) "");
	}

	@Override
	public void showLossAnimations(boolean atk, List losses) {
		// Every grid is checked against every loss record, and a match shows the absolute loss,
		// e.g. −250 appears as 250, floating 30 px upward over 900 ms. The listener and
		// interpolator both receive this view.
		ViewGroup amyGroup = atk ? atkAmyGroup : defAmyGroup;
		for (int i = 0; i < amyGroup.getChildCount(); i++) {
			View child = amyGroup.getChildAt(i);
			if (child instanceof ImageView) continue;
			Object o = amyGroup.getChildAt(i).getTag();
			for (Iterator itr = losses.iterator(); itr.hasNext();) {
				LossRecord lr = (LossRecord) itr.next();
				if (null != o && lr.getId().equals((Integer) o)) {
					TextView txtView = (TextView) child.findViewById(R.id.loss);
					ViewUtil.setText(txtView, ""
							+ ImageUtil.toImageText(NumberUtil.splitDigits(Math.abs(lr.getLoss().intValue())),
									"btl_"));
					TranslateAnimation anim = new TranslateAnimation(0, 0, 0,
							-30);
					anim.setDuration(30 * 30);
					anim.setAnimationListener(new LossAnimationListener(this,
							txtView));
					anim.setInterpolator(new LossInterpolator(this));
					txtView.startAnimation(anim);
				}
			}
		}
	}

	@Override
	public final void setSkillIcon(boolean atk, int id, Drawable icon) {
		// The first icon set on a grid also reveals its skill image and background. A null icon
		// makes the background invisible, keeping its space, and clears the skill image.
		ViewGroup amy = findAmyGroup(atk, id);
		if (amy != null) {
			ImageView iv = (ImageView) amy.findViewById(R.id.skill);
			if (ViewUtil.isGone(iv)) {
				ViewUtil.show(iv);
				ViewUtil.showChild((View) amy, R.id.skill_bg);
			}
			if (icon == null) {
				ViewUtil.setChildInvisible((View) amy, R.id.skill_bg);
			}
			iv.setBackgroundDrawable(icon);
		}
	}

	/**
	 * Cancels the running animations on the left, middle and right near, far and hit images and
	 * the three effect texts.
	 */
	public final void clearAllAnimations() {
		leftNearAtk.clearAnimation();
		rightNearAtk.clearAnimation();
		midNearAtk.clearAnimation();
		leftFarAtk.clearAnimation();
		rightFarAtk.clearAnimation();
		midFarAtk.clearAnimation();
		leftHit.clearAnimation();
		rightHit.clearAnimation();
		leftEffect.clearAnimation();
		rightEffect.clearAnimation();
		midEffect.clearAnimation();
	}

	@Override
	protected final void buildViews() {
		// Order matters: the animator is built from the source and image callback set by
		// bindBattle, view references are cached before the animator starts, and the field is
		// attached before start is called.
		fieldView = (ViewGroup) controller.inflate(R.layout.combat_field);
		ViewUtil.setChildBackground((View) fieldView, R.id.bg, (Object) side.getBackground());

		animator = new CombatAnimator(source, imageLoader, new AnimationCallback(this));

		ArmyInfo armyInfo = side.getAtkInfo().getArmyInfo();
		if (null != armyInfo) {
			StringBuilder sb = new StringBuilder(armyInfo.getName());
			// Label is the army name followed by a marker and the side's total troop count in
			// parentheses.
			sb.append("(#arm#总兵力").append(this.side.getAtkInfo().getTotalTroops()).append(
					")");

			ViewUtil.setText(findView(R.id.atkName), sb.toString());
			// The attacker and defender icons are opposite for the two sides, so at most one side
			// shows the attack icon, and only a side whose ArmyInfo is present gets one.
			ViewUtil.setBackground(findView(R.id.atkAttr), Integer.valueOf(this.side.isLeftAttacker() ? R.drawable.btl_atk
					: R.drawable.btl_def));
		}

		ArmyInfo defArmy = side.getDefInfo().getArmyInfo();
		if (null != defArmy) {
			StringBuilder sb = new StringBuilder(defArmy.getName());
			sb.append("(#arm#总兵力").append(this.side.getDefInfo().getTotalTroops()).append(
					")");

			ViewUtil.setText(findView(R.id.defName), sb.toString());
			ViewUtil.setBackground(findView(R.id.defAttr), Integer.valueOf(!this.side.isLeftAttacker() ? R.drawable.btl_atk
					: R.drawable.btl_def));
		}

		skipButton = findView(R.id.skip);
		skipButton.setOnClickListener(new SkipClickListener(this));

		atkAmyGroup = (ViewGroup) findView(R.id.atkAmy);
		defAmyGroup = (ViewGroup) findView(R.id.defAmy);
		leftAmyFrame = findView(R.id.lAmyFrame);
		rightAmyFrame = findView(R.id.rAmyFrame);
		leftAmyCount = (TextView) findView(R.id.lAmyCnt);
		rightAmyCount = (TextView) findView(R.id.rAmyCnt);
		leftEffect = (TextView) findView(R.id.lEff);
		midEffect = (TextView) findView(R.id.midEff);
		rightEffect = (TextView) findView(R.id.rEff);
		leftNearAtk = (ImageView) findView(R.id.lNearAtk);
		midNearAtk = (ImageView) findView(R.id.midNearAtk);
		rightNearAtk = (ImageView) findView(R.id.rNearAtk);
		leftFarAtk = (ImageView) findView(R.id.lFarAtk);
		rightFarAtk = (ImageView) findView(R.id.rFarAtk);
		midFarAtk = (ImageView) findView(R.id.midFarAtk);
		leftHit = (ImageView) findView(R.id.lHit);
		rightHit = (ImageView) findView(R.id.rHit);

		atkSkillGroup = (ViewGroup) findView(R.id.atkSkill);
		defSkillGroup = (ViewGroup) findView(R.id.defSkill);

		leftFootNearAtk = (ImageView) findView(R.id.lFootNearAtk);
		midFootNearAtk = (ImageView) findView(R.id.midFootNearAtk);
		rightFootNearAtk = (ImageView) findView(R.id.rFootNearAtk);

		leftFootFarAtk = (ImageView) findView(R.id.lFootFarAtk);
		rightFootFarAtk = (ImageView) findView(R.id.rFootFarAtk);
		midFootFarAtk = (ImageView) findView(R.id.midFootFarAtk);

		// Initial images for the right near-attack and left hit views, set once here.
		rightNearAtk.setBackgroundDrawable(ImageUtil.loadDrawable("btl_beaten"));
		leftHit.setBackgroundDrawable(ImageUtil.loadDrawable("btl_star"));

		SoundManager.getInstance().playMusic(R.raw.battle_default);
		controller.addContentView(fieldView);

		shakeEffect = new ShakeEffect();

		flashEffect = new BuildingDialog();

		animator.start();

		// gradient
		TextView text = (TextView) fieldView.findViewById(R.id.screenSkillName)
				.findViewById(R.id.upperSkillName);
		// Vertical gradient from 0 to 26·scale pixels between two packed ARGB colours; CLAMP keeps
		// the edge colours beyond that span. One shader instance is shared by both upper
		// skill-name texts.
		Shader shader = new LinearGradient(0, 0, 0, 26f * AppContext.scale,
				-138299, -673231, Shader.TileMode.CLAMP);
		text.getPaint().setShader(shader);

		text = (TextView) fieldView.findViewById(R.id.screenSkillName1)
				.findViewById(R.id.upperSkillName);
		text.getPaint().setShader(shader);

	}

	@Override
	public final void refresh() {
		super.refresh();
		// System views are shown again on every refresh, after the base refresh.
		controller.showSystemViews();
	}

	@Override
	protected final View getFieldView() {
		return fieldView;
	}

	@Override
	protected final void onBattleInit() {
	}

	@Override
	public final void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}

	@Override
	public final void onEnter() {
		// System views are hidden for the battle; a finished or busy battle leaves the window
		// through handleBack right away.
		super.onEnter();
		controller.hideSystemViews();
		if (this.finished || !this.idle)
			controller.handleBack();
	}

	@Override
	public final boolean isActive() {
		return !this.finished && this.idle;
	}

	@Override
	public final void onBattleEnd() {
		// finished is set before the base handling so isActive already reports false; then music
		// stops and the result page opens with the same side, result, cache flag and background.
		this.finished = true;
		super.onBattleEnd();
		SoundManager.getInstance().stopMusic();
		new BattleResultPage().open(side, source.getResult(), fromCache,
				side.getBackground());
	}

	/**
	 * Set to true only through startBattle; calling bindBattle directly leaves it false for the
	 * result page.
	 */
	private boolean fromCache = false;

	public final void startBattle(CombatSource combatInit) {
		// Goes through bindBattle with no image callback.
		this.fromCache = true;
		this.bindBattle(combatInit, null);
	}

	public final void bindBattle(final CombatSource source,
			ActionCallback imageLoader) {
		// buildViews reads source, side and imageLoader, so they are assigned before open(). The
		// view is registered with the source first.
		this.source = source;
		this.source.setView(this);
		side = source.getSide();
		this.imageLoader = imageLoader;
		open();
	}

	@Override
	public void showPerSkills(EffectSource hero, boolean atk) {
		// Fills the side's icon slots with the hero's passive skill icons, then appends the own
		// side's general skill, and stops when getChildAt runs past the last slot. The group is
		// hidden first and shown again only if something is added.
		ViewGroup perSkillGroup = null;
		if (atk) {
			perSkillGroup = (ViewGroup) findView(R.id.atkPerSkill);
		} else {
			perSkillGroup = (ViewGroup) findView(R.id.defPerSkill);
		}
		int t = 0;
		ViewUtil.hide(perSkillGroup);

		List<BattleSkill> skills = null;
		if (hero != null && !CollectionUtil.isEmpty(skills = hero.getPerSkills())) {
			ViewUtil.show((View) perSkillGroup);
			for (BattleSkill battleSkill : skills) {
				if (battleSkill.getSkill() != null) {
					Drawable icon = CacheManager.drawableFactory.getSkillIcon(battleSkill.getSkill()
							.getIcon(), true);
					ImageView iv = (ImageView) perSkillGroup.getChildAt(t);
					if (iv != null) {
						ViewUtil.show(iv);
						iv.setImageDrawable(icon);
						t++;
					}
				}
			}
		}

		Skill gSkill = this.side.getOwnSide().getSkill();
		boolean isAtk = atk;
		// atk is inverted when the own side is on the right, so the general skill lands on the own
		// side's group; e.g. own side right and atk false gives isAtk true.
		if (!side.isOwnSideLeft()) {
			isAtk = !atk;
		}
		if (isAtk && gSkill != null) {
			ViewUtil.show((View) perSkillGroup);
			ImageView iv = (ImageView) perSkillGroup.getChildAt(t);
			if (iv != null) {
				ViewUtil.show(iv);
				// The general skill takes the next free slot t, right after the hero's icons.
				Drawable icon = CacheManager.drawableFactory.getSkillIcon(gSkill.getIcon(), true);
				((ImageView) perSkillGroup.getChildAt(t)).setImageDrawable(icon);
			}
		}

		// A click handler is attached only to a visible group whose selection holds passive
		// skills, skills or an icon; a skillIcon of -1 counts as none in this check.
		if (ViewUtil.isVisible(perSkillGroup)) {
			SkillSelection selection = new SkillSelection(this);
			if (hero != null) {
				selection.perSkills = hero.getPerSkills();
				selection.skills = hero.getSkills();
			}
			if (isAtk && gSkill != null) {
				selection.skillIcon = gSkill.getIcon();
			}

			if (!(CollectionUtil.isEmpty(selection.perSkills)
					&& CollectionUtil.isEmpty(selection.skills) && -1 == selection.skillIcon)) {
				perSkillGroup.setTag(selection);
				perSkillGroup
						.setOnClickListener(new PerSkillClickListener(this));
			}
		}
	}

}
