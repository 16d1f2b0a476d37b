package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BattleSide;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/**
 * A battle's outcome over its field background: the gains or losses (an AttrFormatter's lines),
 * and the two sides' armies to review. A battle replayed from the cache comes back to the log.
 */
public final class BattleResultPage extends BasePage {
	private BattleSide side;
	private Object result;
	private boolean fromCache;
	private String background;

	public void open(BattleSide side, Object result, boolean fromCache, String background) {
		this.side = side;
		this.result = result;
		this.fromCache = fromCache;
		this.background = background;
		open();
	}

	/** Battles have settled: the result shown is redrawn when it is the current page. */
	public static void update(List ended, List changed) {
		if (AppContext.getInstance().getCurrentPage() instanceof BattleResultPage && !changed.isEmpty())
			AppContext.getInstance().refreshTopPage();
	}

	@Override
	protected void initView() {
		setTitle(fromCache ? "战斗回放" : "战斗结果");
		ViewUtil.setBackground(content, background);
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(context);
		if (result instanceof AttrFormatter) {
			AttrFormatter f = (AttrFormatter) result;
			StringBuilder sb = new StringBuilder(f.getMsg() == null ? "" : f.getMsg());
			if (!f.getItems().isEmpty())
				sb.append("<br/>").append(TextUtil2.formatItems(f.getItems()));
			ViewUtil.setRichText(text, sb.toString());
		}
		body.addView(text);
		Button atk = new Button(context);
		atk.setText("检阅进攻方");
		atk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new ArmyReviewPage().setArmy(side.getAtkInfo());
			}
		});
		body.addView(atk);
		Button def = new Button(context);
		def.setText("检阅防守方");
		def.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new ArmyHeroPage().open(side.getDefInfo());
			}
		});
		body.addView(def);
		contentView.addView(body);
	}
}
