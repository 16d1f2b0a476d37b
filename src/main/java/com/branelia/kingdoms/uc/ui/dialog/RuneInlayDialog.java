/*
 * Builds the rune dialog for one stone in two modes, chosen by the stone's inlaid flag. An inlaid
 * stone gets upgrade, dismantle and destroy actions with a before/after level comparison. Any
 * other stone gets only an inlay action. The click listeners read the package-visible player, hero
 * and rune fields, and the upgrade task reassigns rune. fillMaterials and getCurrentMaterials
 * supply the material rows for either mode.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.model.InlayEntry;
import com.branelia.kingdoms.uc.model.MaterialEntry;
import com.branelia.kingdoms.uc.model.MaterialItem;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.protocol.ResDataType;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class RuneInlayDialog extends BaseDialog {

	/**
	 * player, hero and rune are package-visible so listeners and tasks can read them; rune may be
	 * null.
	 */
	ArmyHolder player;
	StoneInfo hero;
	InlayEntry rune;
	private ViewGroup materialLayout;
	private ViewGroup requireLayout;
	private ViewGroup beforeLayout;
	private ViewGroup afterLayout;
	private TextView effectDesc;
	private TextView noticeText;
	private Button upgradeButton;
	private Button dismantleButton;
	private Button destroyButton;
	private Button closeButton;
	/**
	 * Skill granted by the rune, set in the constructor and left null when no rune is given; in
	 * inlaid mode null selects the max-level display.
	 */
	private Skill nextSkill;

	public RuneInlayDialog(ArmyHolder player, StoneInfo hero, InlayEntry rune) {
		super(2);
		this.player = player;
		this.hero = hero;
		this.rune = rune;
		if (rune != null) {
			this.nextSkill = rune.getSkill();
		}

		// root must already exist once the base constructor returns, since every view below is
		// looked up in it; btn1 to btn4 serve as upgrade/inlay, dismantle, destroy and close.
		beforeLayout = (ViewGroup) root.findViewById(R.id.before);
		afterLayout = (ViewGroup) root.findViewById(R.id.after);

		requireLayout = (ViewGroup) root.findViewById(R.id.requireLayout);
		materialLayout = (ViewGroup) root.findViewById(R.id.materialLayout);
		effectDesc = (TextView) root.findViewById(R.id.effectDesc);
		noticeText = (TextView) root.findViewById(R.id.notice);
		upgradeButton = (Button) root.findViewById(R.id.btn1);
		dismantleButton = (Button) root.findViewById(R.id.btn2);
		destroyButton = (Button) root.findViewById(R.id.btn3);
		closeButton = (Button) root.findViewById(R.id.btn4);
	}

	/**
	 * Adds one inflated row per material to layout. With nextLev true, rows come from the upgrade
	 * table entries keyed by nextSkill's id, so nextSkill must be non-null. Otherwise they come
	 * from getCurrentMaterials. An empty list hides the materialLayout section rather than the
	 * passed layout.
	 */
	private void fillMaterials(ViewGroup layout, boolean nextLev) {
		AttrFormatter af;
		if (nextLev) {
			List<MaterialEntry> l = CacheManager.heroSkillUpgradeTable
					.listByKey(nextSkill.getId());
			af = new AttrFormatter();
			for (MaterialEntry e : l) {
				af.add(ResDataType.RES_DATA_TYPE_ITEM.getNumber(), e.getItemId(),
						e.getCount());
			}
		} else {
			af = getCurrentMaterials();
		}
		List<MaterialItem> ms = af.getItems();
		if (ms.isEmpty()) {
			ViewUtil.hide(materialLayout);
		} else {
			for (MaterialItem mi : ms) {
				View view = controller
						.inflate(R.layout.hero_skill_material_item);
				new IconBinder(mi.getIconId(), view.findViewById(R.id.icon));
				ViewUtil.setText(view, R.id.name, (Object) mi.getName());
				ViewUtil.setText(view, R.id.count, (Object) ("x" + mi.getCount()));
				// Owned items show the owned count plainly; otherwise that count is wrapped in the
				// k7_color8 color.
				if (mi.isOwned()) {
					ViewUtil.setText(view, R.id.selfCount, (Object) (("(" + mi
							.getOwnedCount()) + ")"));
				} else {
					ViewUtil.setText(
							view,
							R.id.selfCount,
							"("
									+ TextUtil2.color(mi.getOwnedCount()
											+ "", controller.getColor(R.color.k7_color8))
									+ ")");
				}
				layout.addView(view);
			}
		}
	}

	/**
	 * 当前符石对应的物品
	 */
	final AttrFormatter getCurrentMaterials() {
		// Empty when rune is null or its count is zero or below, which is the case where
		// InlayRuneClickListener lets inlaying proceed. Otherwise one item-type entry is added,
		// built from the rune's count with quantity 1.
		AttrFormatter result = new AttrFormatter();
		if (rune != null && rune.getCount() > 0)
			result.add(ResDataType.RES_DATA_TYPE_ITEM.getNumber(),
					rune.getCount(), 1);
		return result;
	}

	@Override
	protected final View createContentView() {
		return controller.inflateViewNoAttach(R.layout.alert_hero_rune, root);
	}

	@Override
	public final void show() {
		if (hero.isInlaid()) {// 如果已嵌入
			// 升级按钮
			ViewUtil.reset((View) upgradeButton);
			ViewUtil.setText((View) upgradeButton, (Object) "升级符石");
			// A non-null nextSkill means a further level exists: the panels compare the stone's
			// current skill with nextSkill, and the materials come from the upgrade table.
			if (nextSkill != null) {
				// 可升级
				ViewUtil.show(upgradeButton);
				upgradeButton
						.setOnClickListener(new UpgradeRuneClickListener(this));
				ViewUtil.hide((View) effectDesc);
				ViewUtil.hide((View) noticeText);

				ViewUtil.setText((View) beforeLayout, R.id.title, (Object) ("升级前Lv" + hero.getSkill().getLevel() + ":"));
				ViewUtil.setText(beforeLayout, R.id.desc, TextUtil2.formatEffect(player, hero.getSkill()));
				ViewUtil.setText((View) afterLayout, R.id.title, (Object) ("升级后Lv" + nextSkill.getLevel() + ":"));
				ViewUtil.setText(afterLayout, R.id.desc, TextUtil2.formatEffect(player, nextSkill));
				ViewUtil.setText((View) requireLayout, R.id.title, (Object) "升级条件");
				ViewUtil.setText((View) materialLayout, R.id.materialTitle, (Object) "升级材料:");
				fillMaterials((ViewGroup) root.findViewById(R.id.material),
						true);
				ViewUtil.setText((View) requireLayout, R.id.upgradeRate,
						(Object) (nextSkill.getUpgradeRate() + "%"));
				// The required weight is colored only when the stone falls short. For example,
				// weight 30 against 40 shows 40 highlighted, matching the check in
				// UpgradeRuneClickListener.
				if (rune != null) {
					if (hero.getWeight() >= rune.getRequiredWeight()) {
						ViewUtil.setRichText(requireLayout, R.id.weight,
								"需要承载力:" + rune.getRequiredWeight());
					} else {
						ViewUtil.setRichText(
								requireLayout,
								R.id.weight,
								"需要承载力:"
										+ TextUtil2.color(
												rune.getRequiredWeight() + "",
												R.color.k7_color8));
					}
				}
			} else {// 不可升级
				// With no next skill, this shows the current effect and a top-level notice, hides
				// the comparison and requirement sections, and disables upgrading.
				ViewUtil.reset((View) effectDesc);
				ViewUtil.setText(effectDesc,
						TextUtil2.formatEffect(player, hero.getSkill()));
				ViewUtil.reset((View) noticeText);
				ViewUtil.setText((View) noticeText, (Object) "已经到达最高级");
				ViewUtil.hide(beforeLayout);
				ViewUtil.hide(afterLayout);
				ViewUtil.hide(requireLayout);
				ViewUtil.disable(upgradeButton);
			}

			// Quality follows the stone's current skill here, while the non-inlaid branch uses
			// nextSkill.
			setQuality(hero.getSkill().getQuality());

			// 拆卸按钮
			ViewUtil.reset((View) dismantleButton);
			ViewUtil.setText((View) dismantleButton, (Object) "拆卸符石");
			dismantleButton
					.setOnClickListener(new DismantleRuneClickListener(this));

			// 销毁按钮
			ViewUtil.reset((View) destroyButton);
			ViewUtil.setText((View) destroyButton, (Object) "销毁符石");
			destroyButton
					.setOnClickListener(new DestroyRuneClickListener(this));
		} else {// 如果未嵌入
			// This branch dereferences nextSkill, so a stone that is not inlaid needs a rune whose
			// skill is set.
			setQuality(nextSkill.getQuality());

			ViewUtil.reset((View) upgradeButton);
			ViewUtil.setText((View) upgradeButton, (Object) "镶嵌符石");
			ViewUtil.show(upgradeButton);
			upgradeButton.setOnClickListener(new InlayRuneClickListener(this));
			// Dismantle and destroy apply only to an inlaid stone.
			ViewUtil.hide((View) dismantleButton);
			ViewUtil.hide((View) destroyButton);
			ViewUtil.reset((View) effectDesc);
			ViewUtil.setText(effectDesc,
					TextUtil2.formatEffect(player, nextSkill));
			ViewUtil.hide((View) noticeText);
			ViewUtil.hide(beforeLayout);
			ViewUtil.hide(afterLayout);
			ViewUtil.setText((View) requireLayout, R.id.title, (Object) "镶嵌条件");
			ViewUtil.setText((View) materialLayout, R.id.materialTitle, (Object) "镶嵌材料:");
			fillMaterials((ViewGroup) root.findViewById(R.id.material), false);
			ViewUtil.setText((View) requireLayout, R.id.upgradeRate,
					(Object) (nextSkill.getUpgradeRate() + "%"));
			// Same weight display as the inlaid branch, mirroring the guard in
			// InlayRuneClickListener.
			if (rune != null) {
				if (hero.getWeight() >= rune.getRequiredWeight()) {
					ViewUtil.setRichText(requireLayout, R.id.weight, "需要承载力:"
							+ rune.getRequiredWeight());
				} else {
					ViewUtil.setRichText(
							requireLayout,
							R.id.weight,
							"需要承载力:"
									+ TextUtil2.color(
											rune.getRequiredWeight() + "",
											R.color.k7_color8));
				}
			}
		}

		// 关闭按钮
		ViewUtil.reset((View) closeButton);
		ViewUtil.setText((View) closeButton, (Object) "关闭");
		// closeListener is inherited from the base dialog; every button is wired before super.show
		// displays the dialog.
		closeButton.setOnClickListener(closeListener);

		super.show();
	}

}
