package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.HonorRank2;
import com.branelia.kingdoms.uc.widget.BaseListPage;

/**
 * A paged list of one honor rank; context is the rank shown. Join: loadItems -> loadData.
 */
public abstract class BaseListScreen extends BaseListPage {
	protected HonorRank2 context;

	/** Shows the rank's list from its first page. */
	public void open(HonorRank2 rank) {
		context = rank;
		open();
		setTitle(rank.getTitle());
		refreshList();
	}
}
