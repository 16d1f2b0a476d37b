/*
 * The ...Animation methods only build steps: a CombatSource, once given this view through setView,
 * calls them inside nextStep and hands each result to CombatAnimator.play, so a step plays only
 * after the steps queued before it have ended. The void methods return nothing to queue. They take
 * effect when the script calls them during nextStep, before that step's queued animations start.
 * The current step's view is hidden at its end unless it was built to stay.
 */
package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.model.SkillBuff;
import com.branelia.kingdoms.uc.model.UnitRecord;

import java.util.List;

/**
 * The battle field as the battle script (CombatSource) sees it: each ...Animation method builds
 * one step for CombatAnimator to play on the field; the rest set the field's texts and markers.
 */
public interface CombatView {
	void resetCounters();

	/**
	 * A builder may return null when there is nothing to animate. CombatAnimator.play drops null,
	 * so a script can pass any result straight to play.
	 */
	BattleAnimation screenSkillImgAnimation(Animation animation, Drawable drawable, boolean show);

	BattleAnimation selectAmyAnimation(boolean atk, int id, Animation animation);

	BattleAnimation amyFrameAnimation(boolean atk, Animation animation);

	BattleAnimation atkSkillSlotAnimation(boolean atk, Animation animation, int skillId);

	BattleAnimation hitAnimation(boolean left, Animation animation);

	BattleAnimation damageAnimation(boolean left, Animation animation, int damage, String drawableId, boolean special);

	BattleAnimation amyBuffAnimation(boolean atk, Animation animation, Drawable drawable, int color);

	BattleAnimation amyMoveAnimation(boolean fromLeft, Animation animation, Drawable drawable, String to);

	BattleAnimation skillBuffUpdateAnimation(boolean atk, Animation addAinim, Animation updateAnim, SkillBuff buff, Drawable drawable);

	BattleAnimation skillAddAnimation(boolean atk, Animation animation, SkillBuff buff, Drawable drawable);

	BattleAnimation attackAnimation(boolean left, Animation animation, String drawableId);

	BattleAnimation effectTextAnimation(boolean left, Animation animation, String msg, int color);

	BattleAnimation arrowAnimation(boolean left, Animation animation, int textRes, String drawableId, boolean footEff);

	BattleAnimation hitTextAnimation(boolean left, Animation animation, String msg, int color);

	BattleAnimation buffIconAnimation(boolean left, Animation animation, Drawable drawable, int color);

	BattleAnimation flipAnimation(boolean left, Animation animation, int x);

	BattleAnimation screenSkillNameAnimation(String name, Animation animation);

	BattleAnimation screenSkillNamesAnimation(String name, Animation animation);

	BattleAnimation screenSkillLightAnimation(Animation animation, boolean show);

	BattleAnimation screenSkillBgAnimation(Animation animation, boolean show, int iconSize);

	BattleAnimation screenSkillFrameAnimation(Animation animation);

	BattleAnimation screenHeroIconAnimation(EffectSource hero, Animation animation);

	BattleAnimation screenHeroIconsAnimation(EffectSource hero, Animation animation);

	BattleAnimation screenHeroIcon1Animation(EffectSource hero, Animation animation);

	BattleAnimation screenSkillName1Animation(String name, Animation animation);

	BattleAnimation midSkillAnimation(Animation animation);

	BattleAnimation amyFrameExitAnimation(boolean leftPlayer, Animation animation);

	BattleAnimation midRoundAnimation(Animation animation, int round);

	BattleAnimation fieldAnimation(Animation animation);

	/**
	 * These calls are not queued on CombatAnimator. They run while nextStep runs, before any
	 * animation that step queued has started.
	 */
	void setTargetHighlight(boolean left, int id, boolean state);

	void updateAmyCount(boolean left, UnitRecord ur);

	void setCountText(boolean left, int amount);

	void showHeroGrids(List records, EffectSource hero, boolean atk, List horseBuffDescList);

	void setHpText(boolean atk, int hp);

	void clearHpText(boolean atk);

	void clearAmyCount(boolean left);

	void clearAfterBattle();

	void showLossAnimations(boolean atk, List losses);

	void setSkillIcon(boolean atk, int id, Drawable icon);

	void setFlipped(boolean flipped);

	boolean isActive();

	void showPerSkills(EffectSource hero, boolean atk);
}
