package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.Effect;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

import java.util.Collections;
import java.util.List;

/**
 * A side's skills in a battle (Effect or BattleSkill entries), its troops on the field (Effect:
 * kind and count), and, with a buff id of 0 or more, the city's defence bonus. Join: open -> show.
 */
public final class ShakeEffect extends BaseDialog {

	public ShakeEffect() {
		this(Collections.emptyList(), Collections.emptyList(), -1);
	}

	public ShakeEffect(List skills, List troops, int buffId) {
		super("技能", 0);
		StringBuilder text = new StringBuilder();
		for (Object o : skills) {
			Skill s = o instanceof Effect ? ((Effect) o).getSkill() : ((BattleSkill) o).getSkill();
			if (s != null)
				text.append(s.getName()).append(" Lv").append(s.getLevel()).append("<br/>");
		}
		if (troops != null)
			for (Object o : troops) {
				Effect e = (Effect) o;
				if (e.getProp() != null)
					text.append(e.getProp().getName()).append(" × ").append(e.getCount()).append("<br/>");
			}
		if (buffId >= 0)
			text.append("城防加成");
		ViewUtil.setText(contentView, text.toString(), true);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
