package com.branelia.kingdoms.uc.ui.guild;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.model.BuildingType;
import com.branelia.kingdoms.uc.model.CastleInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.BuildingSelectListener;
import com.branelia.kingdoms.uc.ui.CastleView;
import com.branelia.kingdoms.uc.ui.DragLayout;
import com.branelia.kingdoms.uc.ui.HomePanel;
import com.branelia.kingdoms.uc.ui.guide.ActionButtonStep;
import com.branelia.kingdoms.uc.ui.guide.GuideManager;
import com.branelia.kingdoms.uc.ui.guide.MapRefreshTipStep;

/**
 * The city, the bottom of the page stack: the castle's buildings (a tap opens the building: 5410
 * barracks, 5600 tavern, a level with a soul cap (dict 59, GraveReviveScreen's 英魂 count) the
 * grave, others their building list) and the buttons 出征 (the world map, the
 * first time with its refresh tip), 副本 (the act button), 家族 and 菜单. Coming back to it shows
 * the next guide due, else the act button's tip until the first challenge; back here asks to
 * leave the game. A tip line (ui.HomePanel) runs along its top.
 */
public final class CityView extends Page implements BuildingSelectListener {
	public static final int BARRACKS = 5410;
	public static final int TAVERN = 5600;
	private final GameController controller = AppContext.getInstance();
	private ViewGroup view;
	private CastleView castle;
	private final ActionButtonStep actionStep = new ActionButtonStep();
	/** The tip line at the top, a new tip every 10 s. */
	private final HomePanel home = new HomePanel();
	private boolean mapTipShown;

	public void open() {
		if (view == null)
			build();
		controller.pushPage(this);
		controller.addContentView(view);
		controller.setBackVisible(false);
		home.show();
		refresh();
	}

	private void build() {
		DragLayout layout = new DragLayout(controller.getContext(), null);
		AbsoluteLayout bg = new AbsoluteLayout(controller.getContext());
		bg.setId(R.id.bg);
		layout.addView(bg, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
		// the layer's first child holds the two halves of the castle; the buildings follow it
		// (CastleView); the focus light and blink lie over the layer, in the same coordinates
		LinearLayout halves = new LinearLayout(controller.getContext());
		bg.addView(halves, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0));
		int[] ids = { R.id.castle_bg_left, R.id.castle_bg_right, R.id.light, R.id.blink };
		for (int id : ids) {
			ImageView iv = new ImageView(controller.getContext());
			iv.setId(id);
			if (id == R.id.castle_bg_left || id == R.id.castle_bg_right)
				halves.addView(iv);
			else {
				// sized by their backgrounds (CastleView.focusBuilding), shown only while focusing
				iv.setBackgroundResource(id == R.id.light ? R.drawable.castle_light : R.drawable.castle_blink);
				iv.setVisibility(View.GONE);
				layout.addView(iv, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, 0, 0));
			}
		}
		FrameLayout frame = new FrameLayout(controller.getContext());
		frame.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		LinearLayout bar = new LinearLayout(controller.getContext());
		bar.setId(R.id.btnFrame);
		button(bar, R.id.attackBt, "出征");
		button(bar, R.id.actBt, "副本");
		button(bar, R.id.guildBt, "家族");
		button(bar, R.id.mainMenuBt, "菜单");
		frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		frame.addView(home.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		view = frame;
		castle = new CastleView(layout, this, null, false);
	}

	private void button(ViewGroup bar, final int id, String text) {
		Button b = new Button(controller.getContext());
		b.setId(id);
		b.setText(text);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onButton(id);
			}
		});
		if (id == R.id.guildBt)
			b.setOnClickListener(new ButtonClickAdapter(new GuildPage()));
		bar.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	void onButton(int id) {
		if (id == R.id.attackBt) {
			controller.getMapHolder().show();
			if (!mapTipShown) {
				mapTipShown = true;
				new MapRefreshTipStep().show();
			}
		}
		else if (id == R.id.actBt)
			controller.onActButtonClick();
		else
			controller.showMenuPage();
	}

	public CastleView getBuildingLayer() {
		return castle;
	}

	/** Centres the castle on the fief's building bid, when the fief has it. */
	public void scrollToBuilding(int bid) {
		for (Object o : GameState.fiefData.getBuildings()) {
			BuildingLevelInfo b = (BuildingLevelInfo) o;
			if (b.getProp().getBuildingId() == bid) {
				castle.focusBuilding(b, null);
				return;
			}
		}
	}

	public void onBuildingSelected(BuildingLevelInfo b) {
		int bid = b.getProp().getBuildingId();
		if (bid == BARRACKS) {
			new RecruitPage().open();
		} else if (bid == TAVERN) {
			new TavernPanel().open();
		} else if (CacheManager.clientConfigTable.getInt(59, b.getProp().getId()) > 0) {
			new GraveReviveScreen().setGrave(b.getProp());
		} else {
			for (Object o : CacheManager.buildingTypeTable.getSortedTypes())
				if (((BuildingType) o).getType() == b.getProp().getType())
					controller.showBuildingList((BuildingType) o);
		}
	}

	/** A new day: the daily reward is claimed and shown. */
	public void onNewDay() {
		new BackgroundTask() {
			AttrFormatter reward;

			protected void work() throws GameException {
				reward = ServerFacade.getInstance().claimDailyReward();
			}

			protected void onSuccess() {
				GameState.applyResponse(reward);
				if (reward.getMsg() != null)
					controller.alert(reward.getMsg());
			}
		}.start();
	}

	@Override
	public boolean interceptBack() {
		controller.confirmExit();
		return true;
	}

	@Override
	public void refresh() {
		if (view != null) {
			view.bringToFront();
			castle.setCastleData(new CastleInfo(GameState.fiefData.getBuildings()));
		}
		if (!GuideManager.showNextGuide() && actionStep.canChallenge())
			actionStep.show();
	}
}
