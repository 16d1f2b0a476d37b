/*
 * When the adapter is created, collects the rune table's entries whose required weight fits the
 * slot. Each row shows the rune's name, its required weight and how many the bag holds. A tap
 * opens RuneInlayDialog for the holder, the slot and that rune.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ItemStack;
import com.branelia.kingdoms.uc.model.InlayEntry;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.dialog.RuneInlayDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * The runes that fit an empty slot (needing no more weight than the slot bears); a tap opens the
 * inlay dialog, whose success leaves this page and the slot's page.
 */
public final class GemInlayPage extends BasePage {
	private ArmyHolder holder;
	private StoneInfo stone;

	public void setup(int type, ArmyHolder holder, StoneInfo stone) {
		// Both fields must be set before open(), because createAdapter filters by this slot's
		// weight.
		this.holder = holder;
		this.stone = stone;
		open();
	}

	@Override
	protected void initView() {
		setTitle("镶嵌符石");
	}

	@Override
	protected String getEmptyText() {
		return "没有可镶嵌的符石";
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.log_item;
			}

			public void bindView(View v, Object item, int position) {
				final InlayEntry rune = (InlayEntry) item;
				// An entry without a skill is shown by its id after "#".
				ViewUtil.setText(v, R.id.name, rune.getSkill() == null ? "#" + rune.getId() : rune.getSkill().getName());
				ItemStack held = GameState.bag.get(rune.getId()); // the rune's stones in the bag (item of its id)
				// A rune that is absent from the bag shows 0 owned.
				ViewUtil.setText(v, R.id.desc, "承重" + rune.getRequiredWeight() + "  拥有" + (held == null ? 0 : held.getCount()));
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						new RuneInlayDialog(holder, stone, rune).show();
					}
				});
			}
		};
		try {
			// The list is built only once, in the table's sorted key order, so it is not
			// refiltered when the bag changes.
			for (Object key : CacheManager.heroRuneEmbeddedTable.sortedKeys()) {
				InlayEntry rune = (InlayEntry) CacheManager.heroRuneEmbeddedTable.getEntry(key);
				// A slot of weight 3 lists runes that require 1, 2 or 3, but not 4.
				if (rune.getRequiredWeight() <= stone.getWeight())
					a.addItem(rune);
			}
		} catch (GameException e) {
			// If reading the table fails, the message is alerted and the page keeps only the
			// entries added before the failure, which may be none.
			controller.alert(e.getMessage());
		}
		return a;
	}
}
