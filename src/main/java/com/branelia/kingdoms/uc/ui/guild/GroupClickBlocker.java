/*
 * Group click listener for the enemy review list. It returns true for every click, marking the
 * click handled, so the list never expands or collapses a group in response.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickBlocker
    implements ExpandableListView.OnGroupClickListener
{
    final EnemyReviewPage owner;

    GroupClickBlocker(EnemyReviewPage enemyreviewpage)
    {
        owner = enemyreviewpage;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        return true;
    }
}
