/*
 * Writes the name into each panel's upperSkillName text, on view and also on second when given,
 * and plays the same animation on both. Second is hidden here at the end, and view is hidden by
 * the base class.
 */
package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;

/** A skill's name across the screen, on one name panel or two at once; gone afterwards. */
public class SkillNameAnimation extends BattleAnimation {
	private final View second;
	private final String name;

	public SkillNameAnimation(View view, View second, Animation animation, String name) {
		super(view, animation, false);
		this.second = second;
		this.name = name;
	}

	@Override
	protected void prepare() {
		setName(view);
		if (second != null) {
			setName(second);
			second.setVisibility(View.VISIBLE);
			second.startAnimation(animation);
		}
	}

	private void setName(View panel) {
		View text = panel.findViewById(R.id.upperSkillName);
		// A panel with no such child, or with a child that is not a TextView, keeps its old text.
		// View.findViewById can also match the panel itself.
		if (text instanceof TextView)
			((TextView) text).setText(name);
	}

	@Override
	public void onAnimationEnd(Animation a) {
		if (second != null)
			second.setVisibility(View.INVISIBLE);
		super.onAnimationEnd(a);
	}
}
