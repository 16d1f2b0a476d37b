/*
 * Orders heroes for HeroDevourScreen by HeroUtil.getExp, highest first, by subtracting left from
 * right: comparing a 120 hero with a 300 hero returns 180, so the 300 hero sorts first.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.util.HeroUtil;

import java.util.Comparator;

final class ScoreComparator implements Comparator {
    final HeroDevourScreen screen;

    ScoreComparator(HeroDevourScreen screen) {
        this.screen = screen;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ArmyHolder left = (ArmyHolder) lhs;
        ArmyHolder right = (ArmyHolder) rhs;

        return HeroUtil.getExp(right) - HeroUtil.getExp(left);
    }
}
