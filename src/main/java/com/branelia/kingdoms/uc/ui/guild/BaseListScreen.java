package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.HonorRankKind;
import com.branelia.kingdoms.uc.widget.BaseListPage;

/**
 * A paged list of one honor rank; context is the rank shown. Join: loadItems -> loadData.
 */
public abstract class BaseListScreen extends BaseListPage {
	protected HonorRankKind context;

	/** Shows the rank's list from its first page. */
	public void open(HonorRankKind rank) {
		context = rank;
		open();
		setTitle(rank.getTitle());
		refreshList();
	}
}
