/*
 * Builds one hero row from the setoff_hero_item layout in one of two modes. The ArmyHolder/Tavern
 * constructor makes an editable slot with stamina shown and skills hidden, plus a change button
 * whose label and listener bindChangeButton picks by whether the slot holds a hero. refresh()
 * rebinds that slot. The BattleLog constructors make a read-only row that lists skill names, hides
 * the change button and opens HeroInfoListener from the icon. The listener classes read the
 * package-level fields hero, troop, general and itemView directly.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.Hero;
import com.branelia.kingdoms.uc.model.Tavern;
import com.branelia.kingdoms.uc.ui.ProgressBar;
import com.branelia.kingdoms.uc.ui.ViewBase;
import com.branelia.kingdoms.uc.ui.listener.HeroIconClickListener;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class HeroItemView extends ViewBase {

	ArmyHolder hero;
	Tavern troop;
	BattleLog general;
	private String selectText = "选将";
	private String cancelText = "取消";

	ViewGroup itemView;

	/**
	 * Field initializers run before either constructor body, so both listeners exist before
	 * bindChangeButton attaches one. They hold this row and read its fields when clicked.
	 */
	private View.OnClickListener selectListener = new HeroRecruitListener(
			this);
	private View.OnClickListener cancelListener = new HeroSwapListener(this);

	public HeroItemView(ArmyHolder hero, Tavern troop) {
		this.hero = hero;
		this.troop = troop;
		this.itemView = (ViewGroup) game.inflate(R.layout.setoff_hero_item);
		this.bindChangeButton();
		itemView.findViewById(R.id.icon).setOnClickListener(
				new HeroIconClickListener(hero));
	}

	public HeroItemView(BattleLog general) {
		this(general, (byte) 0);
		ViewUtil.showChild((View) itemView, R.id.sysTroop);
	}

	// the byte parameter only distinguishes this constructor
	public HeroItemView(BattleLog general, byte type) {
		this.general = general;
		this.itemView = (ViewGroup) game.inflate(R.layout.setoff_hero_item);

		ViewUtil.hideChild((View) itemView, R.id.staminaLayout);
		ViewUtil.showChild((View) itemView, R.id.skillLayout);

		// The BattleLog is passed as a Hero, so it gets the same binding the slot mode uses.
		bindHero(general);

		ViewUtil.setText((View) itemView, R.id.heroDesc,
				(Object) TextUtil2.format(general.getDesc()));
		ViewUtil.hideChild((View) itemView, R.id.change);

		ViewGroup skillLayout = (ViewGroup) itemView.findViewById(R.id.skillLayout);
		// Entries whose getSkill() is null are skipped, so only named skills become text items.
		for (BattleSkill s : (List<BattleSkill>) general.getSkills()) {
			if (s.getSkill() != null) {
				ViewUtil.addText(skillLayout, s.getSkill().getName());
			}
		}

		itemView.findViewById(R.id.icon).setOnClickListener(
				new HeroInfoListener(this));
	}

	private void bindHero(Hero hero) {
		EnemyViewBinder.bindIcon(itemView, hero);

		ProgressBar progressBar = (ProgressBar) itemView
				.findViewById(R.id.progressBar);
		TextView progressDesc = (TextView) itemView
				.findViewById(R.id.progressDesc);

		if (!hero.hasHero()) {
			ViewUtil.hideChild((View) itemView, R.id.desc);
			ViewUtil.showChild((View) itemView, R.id.cnt);
			// With no hero bound, the row shows how many heroes belong to its Tavern. A null or
			// empty list counts as 0, and 3 heroes put a red 3 inside the sentence.
			List<ArmyHolder> chooseList = GameState.heroList.getHeroesByOwner(this.troop.getId());
			int cnt = 0;
			if (!CollectionUtil.isEmpty(chooseList)) {
				cnt = chooseList.size();
			}

			String desc = "您目前有"
					+ TextUtil2.color(String.valueOf(cnt), "red") + "名将领可供选择";

			ViewUtil.setText(itemView, R.id.cnt, desc);
		} else {
			ViewUtil.setText(itemView, R.id.name, hero.getName());
			ViewUtil.setText((View) itemView, R.id.lv, (Object) ("Lv" + hero.getLevel()));

			// The stamina bar and text need the hero's prop for the maximum. For example, stamina
			// 40 with a max of 100 sets the bar to 40/100 and reads 体力:40/100. Without a prop the
			// bar is hidden.
			if (hero.getProp() != null) {
				ViewUtil.show(progressBar);
				progressBar.set(hero.getStamina(), hero.getProp().getMaxStamina());
				ViewUtil.setText(progressDesc, "体力:" + hero.getStamina() + "/"
						+ hero.getProp().getMaxStamina());
			} else {
				ViewUtil.hide(progressBar);
			}
		}
	}

	private void bindChangeButton() {
		ViewUtil.showChild((View) itemView, R.id.staminaLayout);
		ViewUtil.hideChild((View) itemView, R.id.skillLayout);

		bindHero(hero);

		ViewUtil.setText((View) itemView, R.id.heroDesc,
				(Object) TextUtil2.format(hero.getHeroDesc()));
		// An empty slot gets the select label with HeroRecruitListener, and a filled slot gets the
		// cancel label with HeroSwapListener.
		if (hero == null || !hero.hasHero()) {
			ViewUtil.setText((View) itemView, R.id.change, (Object) selectText);
			setClickListener(itemView, R.id.change, selectListener);
		} else {
			ViewUtil.setText((View) itemView, R.id.change, (Object) cancelText);
			setClickListener(itemView, R.id.change, cancelListener);
		}
	}

	/**
	 * Only bindChangeButton reads this text, so a new value appears on the next refresh(), not on
	 * the row that is already bound.
	 */
	public void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public void refresh() {
		if (hero != null) {
			// A hero id that GameState.heroList no longer returns is set to 0 before the row is
			// rebound.
			if (GameState.heroList.findHero(hero.getHeroId()) == null)
				hero.setHeroId(0L);
			this.bindChangeButton();
		}
	}

	public ViewGroup getView() {
		return itemView;
	}
}
