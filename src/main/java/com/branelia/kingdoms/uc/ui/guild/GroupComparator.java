/*
 * Orders EnemyGroup objects by ascending type by subtracting the types. With the small codes
 * EnemyReviewPage uses (1, 2, 3), the difference cannot overflow. That page uses this ordering to
 * fix the order of its groups.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.EnemyGroup;

import java.util.Comparator;

final class GroupComparator
    implements Comparator
{
    final EnemyReviewPage owner;

    GroupComparator(EnemyReviewPage enemyreviewpage)
    {
        owner = enemyreviewpage;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        EnemyGroup enemygroup = (EnemyGroup)o1;
        EnemyGroup enemygroup1 = (EnemyGroup)o2;
        return enemygroup.getType() - enemygroup1.getType();
    }
}
