/*
 * Shows a read-only description of one skill. The constructor keeps the effect text and takes the
 * dialog quality from the skill. show fills the layout, hides its requirement, before/after and
 * notice sections, and then displays it.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseDialog;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class HeroSkillDialog extends BaseDialog {
	private String effectDesc;

	public HeroSkillDialog(Skill skill, String effectDesc) {
		super(0);
		this.effectDesc = effectDesc;
		setQuality(skill.getQuality());
	}

	@Override
	protected final View createContentView() {
		return controller.inflate(R.layout.alert_hero_skill);
	}

	@Override
	public final void show() {
		SoundPlayer.play(R.raw.sfx_tips);
		// Button slot 0 is the only action, and its listener just dismisses this dialog.
		setButton(0, "关闭", new HeroSkillCloseClickListener(this));
		ViewUtil.hideChild(root, R.id.requireLayout);
		ViewUtil.hideChild(root, R.id.before);
		ViewUtil.hideChild(root, R.id.after);
		ViewUtil.hideChild(root, R.id.notice);
		ViewUtil.setText(root, R.id.effectDesc, effectDesc);
		// All view changes happen before super.show, so the dialog first appears already filled.
		super.show();
	}
}
