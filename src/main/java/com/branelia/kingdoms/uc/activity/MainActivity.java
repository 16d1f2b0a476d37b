/*
 * Runs the game's single Android activity and serves as its GameController, the one object that
 * pages, dialogs and invokers use for views, images, dialogs and navigation. onCreate shows a logo
 * layout, registers the activity with AppContext and posts a StartupTask 200 ms later; initGame
 * then inflates the main layout, loads the server list, shows the start screen and posts a
 * LoadTask. The public init methods (initUiStyle, initViews, initMapViews, initChat,
 * initMessagePanel) create the shared UI objects that most show and open methods use, so they must
 * run before those are called. Navigation runs through one history stack of Page objects that
 * pushPage, handleBack, closePage and popToMain share, and that also decides whether the back
 * button is shown. Bitmaps pass through one BitmapCache, keyed by plain image name in loadBitmap
 * and by ImageUtil-derived keys in the scaled and transformed loaders.
 */
package com.branelia.kingdoms.uc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.stats.StatsAgent;
import com.branelia.stats.StatsReport;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.UcSdkHelper;
import com.branelia.kingdoms.uc.account.AccountStore;
import com.branelia.kingdoms.uc.entity.Stage;
import com.branelia.kingdoms.uc.query.EnemyQuery;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.BitmapCache;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.PropIndex;
import com.branelia.kingdoms.uc.data.ServerListTable;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.engine.HeartbeatTask;
import com.branelia.kingdoms.uc.engine.StyleLoader;
import com.branelia.kingdoms.uc.engine.WorldView;
import com.branelia.kingdoms.uc.invoker.ConnectInvoker;
import com.branelia.kingdoms.uc.invoker.LoginInvoker;
import com.branelia.kingdoms.uc.invoker.PauseInvoker;
import com.branelia.kingdoms.uc.invoker.SettingsInvoker;
import com.branelia.kingdoms.uc.model.ActTypeItem;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BuildingType;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.model.CampaignInfo;
import com.branelia.kingdoms.uc.model.GuildInfo;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.model.HeroProfile;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.ReportData;
import com.branelia.kingdoms.uc.model.SearchCondition;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.sound.SoundManager;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.storage.AssetStore;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.PositionUtils;
import com.branelia.kingdoms.uc.util.ImageUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.CompactUiStyle;
import com.branelia.kingdoms.uc.ui.GuildChatBar;
import com.branelia.kingdoms.uc.ui.IntroWindow;
import com.branelia.kingdoms.uc.ui.ItemSeller;
import com.branelia.kingdoms.uc.ui.MapContainer;
import com.branelia.kingdoms.uc.ui.NotifyWindow;
import com.branelia.kingdoms.uc.ui.PopupManager;
import com.branelia.kingdoms.uc.ui.ScrollText;
import com.branelia.kingdoms.uc.ui.ScrollTextHolder;
import com.branelia.kingdoms.uc.ui.StartScreen;
import com.branelia.kingdoms.uc.ui.UiStyle;
import com.branelia.kingdoms.uc.ui.WindowStack;
import com.branelia.kingdoms.uc.ui.dialog.ConfirmDialog;
import com.branelia.kingdoms.uc.ui.dialog.LoadingDialog;
import com.branelia.kingdoms.uc.ui.dialog.MessageDialog;
import com.branelia.kingdoms.uc.ui.dialog.PrivateMessageDialog;
import com.branelia.kingdoms.uc.ui.dialog.WelcomeDialog;
import com.branelia.kingdoms.uc.ui.guild.ActTypePage;
import com.branelia.kingdoms.uc.ui.guild.ArmyDetailPage;
import com.branelia.kingdoms.uc.ui.guild.ArmyListPage;
import com.branelia.kingdoms.uc.ui.guild.BattleLogScreen;
import com.branelia.kingdoms.uc.ui.guild.CopyListScreen;
import com.branelia.kingdoms.uc.ui.guild.BuildingListPage;
import com.branelia.kingdoms.uc.ui.guild.CampPage;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.ui.guild.EnemyReviewPage;
import com.branelia.kingdoms.uc.ui.guild.EventPage;
import com.branelia.kingdoms.uc.ui.guild.FaqPage;
import com.branelia.kingdoms.uc.ui.guild.GemDetailPage;
import com.branelia.kingdoms.uc.ui.guild.GemInlayPage;
import com.branelia.kingdoms.uc.ui.guild.GemSelectPage;
import com.branelia.kingdoms.uc.ui.guild.GuidePage;
import com.branelia.kingdoms.uc.ui.guild.GuildShopPage;
import com.branelia.kingdoms.uc.ui.guild.HolderPage;
import com.branelia.kingdoms.uc.ui.guild.InfoPage;
import com.branelia.kingdoms.uc.ui.guild.MemberListPage;
import com.branelia.kingdoms.uc.ui.guild.MemberListScreen;
import com.branelia.kingdoms.uc.ui.guild.MenuPage;
import com.branelia.kingdoms.uc.ui.guild.MessagePanel;
import com.branelia.kingdoms.uc.ui.guild.OptionsPage;
import com.branelia.kingdoms.uc.ui.guild.OverviewPage;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.guild.PlayerPage;
import com.branelia.kingdoms.uc.ui.guild.ProfileActionPage;
import com.branelia.kingdoms.uc.ui.guild.ProfileInfoPage;
import com.branelia.kingdoms.uc.ui.guild.ProfilePage;
import com.branelia.kingdoms.uc.ui.guild.ProfileSearchPage;
import com.branelia.kingdoms.uc.ui.guild.RecruitPage;
import com.branelia.kingdoms.uc.ui.guild.ReportPage;
import com.branelia.kingdoms.uc.ui.guild.RoleCreatePage;
import com.branelia.kingdoms.uc.ui.guild.RosterScreen;
import com.branelia.kingdoms.uc.ui.guild.SearchGeneralPage;
import com.branelia.kingdoms.uc.ui.guild.PlayerIdSearchRequest;
import com.branelia.kingdoms.uc.ui.guild.SetoffPage;
import com.branelia.kingdoms.uc.ui.guild.SourcePage;
import com.branelia.kingdoms.uc.ui.guild.TrainPage;
import com.branelia.kingdoms.uc.ui.map.MapView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.Stack;

public class MainActivity extends Activity implements GameController {
	/**
	 * Created once by initWorldView and null until then, so the lifecycle methods check for null
	 * before pausing or resuming it.
	 */
	WorldView worldView;
	/**
	 * Set in initGame and handed to the connect and settings invokers; initMapViews sets it to
	 * null, so checkNetwork and openSettings called after that pass null.
	 */
	protected StartScreen screen;
	/**
	 * Looked up in initViews; before that it is null, which isBackVisible guards against.
	 */
	private View backButton;
	View guideView;
	UiStyle uiStyle;
	/**
	 * Created in initMapViews; showAttrOpt forwards every attribute payload to it.
	 */
	private ItemSeller mapPanel;
	AssetStore fileCache;
	private MessagePanel messagePanel;
	ScrollTextHolder scrollHolder;
	private WindowStack windowStack;
	private PopupManager popupWindow;
	private GuildChatBar chatBar;
	private LoadingDialog loadingDialog;
	private CityView mainMenu;
	/**
	 * Holds Page objects with the current page on top; pushPage adds to it and handleBack,
	 * closePage and popToMain remove from it.
	 */
	private Stack history = new Stack();
	private MapContainer mapHolder;
	/**
	 * Shared by every bitmap loader in this class; loadBitmap stores under the plain name, while
	 * the scaled and transformed loaders store under keys built by ImageUtil.
	 */
	private BitmapCache bitmapCache = new BitmapCache();
	@SuppressWarnings("unused")
	private PropIndex cityInfo = new PropIndex();
	/**
	 * When false, handleBack does nothing at all; enableBack is the only method here that sets it.
	 */
	private boolean backEnabled = true;
	/**
	 * Created during construction of the activity, so it is bound to the main thread's looper and
	 * everything passed to post or postDelayed runs on the UI thread.
	 */
	private Handler uiHandler = new Handler();
	private boolean restored = false;
	/**
	 * Starts true and is replaced in initGame by the intent's "autoEnter" extra; restartApp
	 * launches with false.
	 */
	boolean autoEnter = true;

	ServerListTable serverList;
	StatsAgent statsAgent;
	private com.gauss.speex.encode.h voicePlayer;
	/** The map's location updates (initMapViews), removed at destroy. */
	private android.location.LocationListener locationListener;

	/**
	 * Needs no activity instance; it only starts a LoginInvoker.
	 */
	public static void showLoginPage() {
		new LoginInvoker().start();
	}

	/**
	 * Reads autoEnter from the intent first so later steps see the launch choice, then builds the
	 * asset store, server list, stats agent and start screen from the freshly inflated main
	 * layout.
	 */
	static void initGame(MainActivity activity) {
		Intent intent = activity.getIntent();
		if (intent != null)
			activity.autoEnter = intent.getBooleanExtra("autoEnter", true);
		SoundPlayer.init();
		activity.fileCache = new AssetStore(activity);
		ViewGroup root = (ViewGroup) activity.inflate(R.layout.main);
		// handleBack checks this view's visibility to decide whether back means exit.
		activity.guideView = root.findViewById(R.id.guideWindow);
		activity.serverList = new ServerListTable();
		activity.serverList.load();
		// Integer.parseInt throws NumberFormatException if the configured stats id is not a
		// decimal integer, which stops initGame before the start screen is shown.
		activity.statsAgent = new StatsAgent(activity,
				Integer.parseInt(AppContext.statsAppId));
		activity.screen = new StartScreen(root);
		activity.screen.show();
		// Replaces the logo layout set in onCreate; the screen was already told to show on the
		// detached root.
		activity.setContentView(root);
		// Posting rather than running directly lets LoadTask start only after this call returns
		// and the new content view is in place.
		activity.post(new LoadTask(activity));
	}

	/**
	 * 已记录的账号在本地没有有效的用户数据
	 */
	static boolean isAccountMissing() {
		// An account id of 0 means nothing is recorded, so the result is false without loading;
		// otherwise a missing stored account or one with user id 0 counts as missing.
		if (AppContext.accountId != 0) {
			Account user = AccountStore.load();
			if (user == null || user.getUserId() == 0)
				return true;
		}
		return false;
	}

	final void pauseWorldView() {
		if (worldView != null)
			worldView.pause();
	}

	static boolean hasWorldView(MainActivity activity) {
		return activity.worldView != null;
	}

	/**
	 * Returns 0 when no drawable of that name exists, which hasResource and loadBitmap use to fall
	 * back to files.
	 */
	private int findDrawableId(String name) {
		return findResourceId(name, "drawable");
	}

	/**
	 * Screens narrower than 480 always get CompactUiStyle. Wider screens get it only when
	 * Build.MANUFACTURER matches, ignoring case, one entry of the pipe-separated list in client
	 * config row 99999, column 1; otherwise they get UiStyle. The style must be set before
	 * StyleLoader.load, and mainMenu is created here, so enterGame and checkDailyReset need this
	 * to have run.
	 */
	public final void initUiStyle() {
		UiStyle style = null;
		if (AppContext.screenWidth >= 480) {
			// split takes a regular expression, so the pipe is escaped; an unescaped "|" would
			// match the empty string and split between every character.
			String[] black = CacheManager.clientConfigTable.getText(99999, 1).split("\\|");
			for (String item : black) {
				if (Build.MANUFACTURER.equalsIgnoreCase(item)) {
					style = new CompactUiStyle();
					break;
				}
			}
			if (style == null)
				style = new UiStyle();
		} else {
			style = new CompactUiStyle();
		}
		uiStyle = style;
		StyleLoader.load();
		mainMenu = new CityView();
	}

	@Override
	public final PopupManager getPopupWindow() {
		return popupWindow;
	}

	@Override
	public final WindowStack getWindowStack() {
		return windowStack;
	}

	@Override
	public final void enterGame() {
		if (GameState.playerData.getUserId() <= 0) {
			new RoleCreatePage().open();
		} else if (!GameState.flags.introSeen
				&& (GameState.playerData.getExp() == 0 && GameState.playerData.getLevel() <= 3)) {
			new IntroWindow().open();
		} else {
			worldView.resume();
			// EnterGameTask runs on its own thread, so the menu opens without waiting for it.
			new Thread(new EnterGameTask(this)).start();
			UcSdkHelper.onEnterGame();
			mainMenu.open();
			// When bit 1 of the player flags is set, the welcome dialog shows if the notice has
			// not been shown yet, otherwise the daily reset check runs; when the bit is clear
			// neither happens.
			if (TextUtil2.isBitSet(GameState.playerData.getFlags(), 1)) {
				if (!GameState.hasShownNotice())
					new WelcomeDialog().show();
				else
					checkDailyReset();
			}
			// One HeartbeatTask is posted to run after 60000 ms, that is one minute, on the UI
			// handler.
			uiHandler.postDelayed(new HeartbeatTask(), 60000);
			SoundManager.getInstance().playMusic(R.raw.game_default);
		}
	}

	@Override
	public final void checkDailyReset() {
		// Compares the stored reset time with now by calendar day; on a new day the menu is told
		// and the time is saved, so a second call on the same day does nothing.
		if (!DateUtils.isSameDay(new Date(fileCache.getLastResetTime()), new Date())) {
			mainMenu.onNewDay();
			fileCache.saveResetTime();
		}
	}

	/**
	 * 检测网络是否无可用连接
	 */
	public final void checkNetwork() {
		// An empty network type is taken as no connection: the user sees a message saying no
		// network is available and the start screen is told the connection failed, and no
		// ConnectInvoker starts.
		if (TextUtil2.isEmpty(AppContext.getNetworkType())) {
			showMessage("无可用的网络连接，请确认开启网络重试", null);
			screen.onConnectFailed();
		} else {
			new ConnectInvoker(screen).start();
		}
	}

	public final void openSettings() {
		new SettingsInvoker(screen).start();
	}

	@Override
	public final UiStyle getUiStyle() {
		return uiStyle;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}

	@Override
	public final void showRecruitPage() {
		new RecruitPage().open();
	}

	@Override
	public final void showTrainPage() {
		new TrainPage().open();

	}

	@Override
	public final void showTrainPageDefault() {
		new TrainPage((byte) 0).open();

	}

	@Override
	public final BitmapCache getPlayerInfo() {
		return bitmapCache;
	}

	@Override
	public final WorldView getWorldView() {
		return worldView;
	}

	@Override
	public final ScrollText getScrollText() {
		return scrollHolder.getScrollText();
	}

	@Override
	public final boolean isBackVisible() {
		// False while backButton is still null, that is before initViews.
		return backButton != null ? ViewUtil.isVisible(backButton) : false;
	}

	@Override
	public final void showOverviewPage() {
		new OverviewPage().open();

	}

	@Override
	public final void showAlliancePage() {
		new CampPage().open();
	}

	@Override
	public final boolean isBackEnabled() {
		return backEnabled;
	}

	@Override
	public final void enableBack() {
		backEnabled = true;
	}

	@Override
	public final void restartApp() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("autoEnter", false);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		exitProcess();
	}

	@Override
	public final Handler getUiHandler() {
		return uiHandler;
	}

	@Override
	public final MapView getMapView() {
		// Null before initMapViews creates mapHolder.
		return mapHolder == null ? null : mapHolder.getMapView();
	}

	@Override
	public final StartScreen getScreen() {
		return screen;
	}

	@Override
	public final void showMenuPage() {
		new MenuPage().open();
	}

	@Override
	public final int findResourceId(String name, String type) {
		Resources res = getResources();
		int pos = name.indexOf(".");
		if (pos != -1)
			name = name.substring(0, pos);
		if (TextUtil2.isBlank(name))
			return 0;
		return res.getIdentifier(name, type, getPackageName());
	}

	@Override
	public final Bitmap loadBitmapById(int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		// Drawables that are not BitmapDrawable, such as shapes, yield null.
		if (drawable instanceof BitmapDrawable)
			return ((BitmapDrawable) drawable).getBitmap();
		return null;
	}

	@Override
	public final Bitmap loadScaledBitmap(String imageName, float width, float height) {
		Bitmap result;
		if ((int) width == 100 && (int) height == 100) {
			result = this.loadBitmap(imageName);
		} else {
			String key = ImageUtil.getScaledKey(imageName, (int) width, (int) height);
			result = bitmapCache.get(key);
			if (result == null) {
				result = ImageUtil.readCached(key);
				if (result != null) {
					bitmapCache.put(key, result);
					return result;
				}
				result = this.loadBitmap(imageName);
				result = ImageUtil.scale(result, imageName, width, height);
				if (result == null)
					return null;
				bitmapCache.put(key, result);
				return result;
			}
		}
		return result;
	}

	@Override
	public final Drawable loadDrawable(String fileName) {
		Bitmap bitmap = this.loadBitmap(fileName);
		if (bitmap != null)
			return new BitmapDrawable(this.getResources(), bitmap);
		else
			return null;
	}

	@Override
	public final Drawable loadScaledDrawable(String fileName, int width, int height) {
		Bitmap bitmap = this.loadScaledBitmap(fileName, width, height);
		if (bitmap != null)
			return new BitmapDrawable(this.getResources(), bitmap);
		else
			return null;
	}

	@Override
	public final View inflateView(int resId, ViewGroup parent) {
		// With attachToRoot true the inflated views are added to parent and the returned view is
		// parent itself; inflateViewNoAttach returns the inflated root instead.
		return getLayoutInflater().inflate(resId, parent, true);
	}

	@Override
	public final void confirmExit() {
		// handleBack ends here when the guide view is visible or history is empty; ExitListener
		// gets the SDK's answer.
		UcSdkHelper.exit(this, new ExitListener(this));
	}

	@Override
	public final void openFund() {
		new com.branelia.kingdoms.uc.ui.dialog.RechargeDialog().show();
	}

	@Override
	public final void drawCard(com.branelia.kingdoms.uc.model.ItemInfo card) {
		// A null card does nothing; otherwise the item id is sent as a string to UseItemInvoker.
		if (card != null)
			new com.branelia.kingdoms.uc.invoker.UseItemInvoker(null, GameState.playerData.getUser(), 1,
					String.valueOf(card.getItemId())).start();
	}

	@Override
	public final void showGemInlay(int type, ArmyHolder armyHolder, StoneInfo hero) {
		GemInlayPage dlg = new GemInlayPage();
		dlg.setup(type, armyHolder, hero);
	}

	@Override
	public final void refreshMap(long coord) {
		// Clears pages above the main view first so the map is not covered, then centres it on
		// coord; mapHolder must exist, so initMapViews must have run.
		popToMain();
		mapHolder.show();
		getMapView().moveTo(coord, true, true);
	}

	/** 历史战况: the battle replayed (战斗回放) on the combat field, its sides and their troops as its detail (the war page's load) gives them. */
	@Override
	public final void showHistory(com.branelia.kingdoms.uc.model.BattleInfo battle) {
		// The message names the battle's tile id, and the two ArmyData sides come straight from
		// the detail's attacker, defender and their troop lists.
		AttrFormatter result = new AttrFormatter();
		result.setMsg("战场：" + battle.getTileId());
		com.branelia.kingdoms.uc.model.BattleDetail d = battle.getDetail();
		com.branelia.kingdoms.uc.model.ArmyData atk = new com.branelia.kingdoms.uc.model.ArmyData(d.getAttacker(), d.getAttackTroops()),
				def = new com.branelia.kingdoms.uc.model.ArmyData(d.getDefender(), d.getDefendTroops());
		atk.setHeroes(new java.util.ArrayList()); // the detail names no general: 检阅 shows the sides as fought
		def.setHeroes(new java.util.ArrayList());
		new com.branelia.kingdoms.uc.ui.guild.CombatFieldView().startBattle(new com.branelia.kingdoms.uc.invoker.MarchInvoker.Fight(
				new com.branelia.kingdoms.uc.model.BattleSide(null, atk, def), result));
	}

	/**
	 * 更新当前座标
	 */
	@Override
	public final void updateLocation(Location location) {
		// A null location is ignored. The coordinates are encoded and decoded through
		// PositionUtils and written back in degrees (the decoded values are divided by 1E06), so
		// the map receives only what survives that round trip; mapHolder must exist.
		if (location != null) {
			long coord = PositionUtils.encode(location);
			location.setLatitude(PositionUtils.getLatitude(coord) / 1E06);
			location.setLongitude(PositionUtils.getLongitude(coord) / 1E06);
			mapHolder.getMapView().setLocation(location);
		}
	}

	@Override
	public final void removeContentView(View view) {
		// A null view is ignored.
		if (view != null)
			((ViewGroup) findViewById(R.id.contentWindow)).removeView(view);
	}

	@Override
	public final void setVoicePlayer(com.gauss.speex.encode.h voicePlayer) {
		this.voicePlayer = voicePlayer;
	}

	@Override
	public final void showEffectSource(EffectSource src) {
		SourcePage page = new SourcePage();
		page.open(src);
	}

	@Override
	public final void showProfile(HeroProfile s) {
		// If a ProfilePage is on top, handleBack closes it first so profile pages replace each
		// other; if back is disabled or the page intercepts it, the new page opens on top anyway.
		if (getCurrentPage() != null && getCurrentPage() instanceof ProfilePage)
			handleBack();
		new ProfilePage().open(s);
	}

	@Override
	public final void showProfileReport(HeroProfile s, ReportData b) {
		if (getCurrentPage() != null && getCurrentPage() instanceof ProfilePage)
			handleBack();
		new ProfilePage().open(s, b);
	}

	@Override
	public final void showArmy(ArmyInfo b) {
		if (chatBar != null && chatBar.getNotice() != null) {
			// The ids are compared with intValue because == on two boxed Integers would compare
			// object identity.
			if (chatBar.getNotice().getId().intValue() == b.getId().intValue()) {
				chatBar.reset();
			}
		}
		new PlayerPage().open(b.getId().intValue());
	}

	@Override
	public final void showBuildingList(BuildingType type) {
		new BuildingListPage().setBuildingType(type);
	}

	@Override
	public final void showEnemyReview(CampaignInfo enemy, EnemyQuery callback) {
		new EnemyReviewPage().setEnemy(enemy, callback);
	}

	@Override
	public final void showActType(ActTypeItem type) {
		new ActTypePage().open(type);
	}

	@Override
	public final void showRoster(ActTypeItem type) {
		new RosterScreen().setRoster(type);
	}

	@Override
	public final void showHolder(ArmyHolder hero) {
		new HolderPage().open(hero);
	}

	@Override
	public final void showGemSelect(ArmyHolder holder, StoneInfo hero) {
		GemSelectPage page = new GemSelectPage();
		page.setup(holder, hero);
	}

	@Override
	public final void showBattleLog(BattleLog b) {
		SourcePage page = new SourcePage();
		page.open(b);
	}

	@Override
	public final void showGang(GuildInfo gang) {
		new MemberListScreen().setGang(gang);
	}

	@Override
	public final void showReport(ReportData w) {
		new ReportPage().open(w);
	}

	@Override
	public final void showArmyDetail(Army army) {
		new ArmyDetailPage().open(army);
	}

	@Override
	public final void showAttr(AttrFormatter payload) {
		// Shorthand for showAttrOpt with both flags set to true.
		showAttrOpt(payload, true, true);
	}

	@Override
	public final void showAttrOpt(AttrFormatter payload, boolean chkOpt, boolean urgent) {
		// Requires initMapViews to have created mapPanel.
		mapPanel.sell(payload, chkOpt, urgent);
	}

	@Override
	public final void showMemberList(CityData cityData) {
		MemberListPage page = new MemberListPage();
		page.setGuild(cityData);
	}

	@Override
	public final void initWorldView(Mission currentMission) {
		// Only the first call creates the view; later calls ignore their mission.
		if (worldView == null)
			worldView = new WorldView(currentMission);
	}

	@Override
	public final void showSearchResult(SearchCondition condition) {
		new PlayerIdSearchRequest(condition).reload();
	}

	@Override
	public final void pushPage(Page page) {
		// Only the top is compared, so pushing the current page again does nothing, while a page
		// deeper in the stack can be pushed a second time. The old top gets onLeave before the new
		// page is pushed.
		if (history.empty() || history.peek() != page) {
			if (!history.empty())
				((Page) history.peek()).onLeave();
			history.push(page);
			ViewUtil.show(backButton);
		}
	}

	@Override
	public final void post(Runnable runnable) {
		uiHandler.post(runnable);
	}

	@Override
	public final void showMessage(String message, ActionCallback onOkAction) {
		// Goes through showDialogOpt with an empty title and cancel enabled, ending in a centred
		// ConfirmDialog with an empty picture URL.
		showDialogOpt("", message, onOkAction, true);
	}

	@Override
	public final void showDialog(String title, String message,
			ActionCallback onOk) {
		// Uses MessageDialog, unlike showDialogOpt and showDialogFull, which use ConfirmDialog.
		new MessageDialog().show(title, message, onOk);
	}

	@Override
	public final void showDialogOpt(String title, String message,
			ActionCallback onOk, boolean enableCancel) {
		showDialogFull(title, message, "", onOk, enableCancel);
	}

	@Override
	public final void showDialogFull(String title, String message,
			String picUrl, ActionCallback onOk, boolean enableCancel) {
		new ConfirmDialog().show(title, message, Gravity.CENTER, picUrl, onOk, enableCancel);
	}

	@Override
	public final void setMessageList(List b) {
		// messagePanel exists only after initMessagePanel.
		messagePanel.setMessages(b);
	}

	@Override
	public final List getMessageList() {
		return messagePanel.getMessages();
	}

	@Override
	public final void openNotifyList() {
		new NotifyWindow().show(messagePanel.getMessages());
	}

	@Override
	public final void openShop() {
		// Without a city the user is told to join a family before using the family shop.
		if (GameState.cityCache.getCity() == null)
			alert("加入家族后才能进入家族商店");
		else
			new GuildShopPage().setGuild(GameState.cityCache.getCity());
	}

	@Override
	public final void showCamp(short campId) {
		new CampPage().open(campId);
	}

	@Override
	public final void setBackVisible(boolean toShow) {
		if (toShow)
			ViewUtil.show(backButton);
		else
			ViewUtil.hide(backButton);
	}

	@Override
	public final MapContainer getMapHolder() {
		return mapHolder;
	}

	@Override
	public final void hideSystemViews() {
		// showSystemViews undoes this, but restores the notice layout only if the notice icon
		// button is visible.
		ViewUtil.hide(findViewById(R.id.systemAnnonce));
		ViewUtil.hide(findViewById(R.id.systemGoback));
		ViewUtil.hide(findViewById(R.id.noticIconLayout));
	}

	@Override
	public final void showSystemViews() {
		ViewUtil.show(findViewById(R.id.systemAnnonce));
		ViewUtil.show(findViewById(R.id.systemGoback));
		if (ViewUtil.isVisible(findViewById(R.id.noticIconBtn)))
			ViewUtil.show(findViewById(R.id.noticIconLayout));
	}

	@Override
	public final void sendStatistics() {
		// statsAgent is null before initGame, in which case nothing is sent; the report itself
		// goes through a new StatsReport.
		if (statsAgent != null) {
			StatsReport report = new StatsReport();
			report.send(GameState.playerData.getAccount());
		}
	}

	@Override
	public final StatsAgent getStatsAgent() {
		return statsAgent;
	}

	public final ServerInfo getDefaultServer() {
		// Prefers the server saved in AppContext.serverId and falls back to the table's first
		// entry when that lookup gives null.
		ServerInfo defaultServer = serverList.loadSegment(AppContext.serverId);

		if (defaultServer == null)
			defaultServer = serverList.getFirst();

		return defaultServer;
	}

	@Override
	public final ServerListTable getServerList() {
		return serverList;
	}

	/**
	 * 创建桌面快捷方式
	 */
	public final void createShortcut() {

		// Asks the launcher, by broadcast, to add a home-screen shortcut; "duplicate" false asks
		// it not to add a second one.
		Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcutIntent.putExtra("duplicate", false);
		// 快捷方式名称
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources()
				.getString(R.string.app_name));
		Parcelable iconResource = Intent.ShortcutIconResource.fromContext(this,
				R.drawable.icon);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				iconResource);

		// The shortcut's target relaunches this activity the way the launcher icon would.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(this, MainActivity.class);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		// 发送广播
		sendBroadcast(shortcutIntent);
	}

	@Override
	public final UCCallbackListener getPayListener() {
		return ucPayListener;
	}

	@Override
	public final com.gauss.speex.encode.h getVoicePlayer() {
		return voicePlayer;
	}

	@Override
	public final Drawable getDrawableById(int id) {
		return getResources().getDrawable(id);

	}

	@Override
	public final Drawable loadDrawableAndCache(String name) {

		// Only the plain-name entry is dropped, so loadBitmap rereads the image from resources or
		// file; scaled entries under ImageUtil keys stay cached.
		bitmapCache.remove(name);
		return loadDrawable(name);
	}

	@Override
	public final View inflateViewNoAttach(int resId, ViewGroup parent) {
		return getLayoutInflater().inflate(resId, parent, false);
	}

	@Override
	public final void exitProcess() {
		// Killing the process ends it without finishing the activity, so onDestroy and its cleanup
		// do not run.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	@Override
	public final void addContentView(View view) {
		ViewGroup parent = (ViewGroup) findViewById(R.id.contentWindow);
		// A view already in contentWindow is skipped, since adding a view that already has a
		// parent throws IllegalStateException.
		if (parent.indexOfChild(view) == -1)
			parent.addView(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
	}

	@Override
	public final void showProfileAction(HeroProfile b) {
		new ProfileActionPage().open(b);
	}

	@Override
	public final void sendArmyStats(ArmyInfo army) {
		new StatsReport().send(army);
	}

	@Override
	public final void showSetoff(CampaignInfo enemy, Stage callback) {
		SetoffPage setoffPage = new SetoffPage();
		setoffPage.setup(enemy, callback);
	}

	@Override
	public final void showGemDetail(ArmyHolder hero) {
		GemDetailPage detailPage = new GemDetailPage();
		detailPage.setGem(hero);
	}

	public UCCallbackListener ucLoginListener = new UcLoginListener(this);
	public UCCallbackListener ucLogoutListener = new UcLogoutListener(this);

	public UCCallbackListener ucPayListener = new UcPayListener(this);

	@Override
	public final void showGuild(CityData data) {
		// Any chat data in the chat bar is reset first; the guild opens only if it is still the
		// player's guild, otherwise the user is told they are no longer in that family.
		if (chatBar != null && chatBar.getChatData() != null) {
			chatBar.reset();
		}
		if (GameState.guildState.getGuildId() != data.getId()) {
			showMessage("你已经不在该家族中,不能执行该操作", null);
		} else {
			new com.branelia.kingdoms.uc.ui.guild.GuildInfo().loadGuild(data.getId());
		}

	}

	@Override
	public final void showSimpleMessage(String message,
			ActionCallback actionCallback) {
		showDialog(message, null, actionCallback);
	}

	/** 获取R.string里定义ID对应的字符串，去掉前3个字符 **/
	@Override
	public final String getStringResource(int id) {
		// Strings of 3 or more characters lose the first 3, so "ab_Hello" becomes "Hello"; shorter
		// strings come back whole, and a null text gives "".
		CharSequence cs = this.getResources().getText(id);
		String str = "";
		if (cs != null) {
			str = cs.toString();
			if (str.length() >= 3) {
				str = str.substring(3, str.length());
				str = "" + str;
			}
		}
		return str;
	}

	@Override
	public final void closePage(Page page) {
		// Pops and closes every page above the given one, then handleBack closes that page under
		// its usual rules. For [City, A, B, C], closePage(A) closes C and B, then handleBack takes
		// A. If the page is not in history, nothing is popped and handleBack acts on the current
		// top.
		while (history.contains(page) && history.peek() != page)
			((Page) history.pop()).onClose();
		handleBack();
	}

	@Override
	public final void handleBack() {
		if (backEnabled) {
			// A visible guide window or an empty history makes back mean exit.
			if (ViewUtil.isVisible(guideView) || history.empty()) {
				confirmExit();
			} else {
				Account player = GameState.playerData;
				Page page = (Page) history.peek();
				// A page that intercepts back stays on the stack untouched.
				if (page.interceptBack())
					return;
				page = (Page) history.pop();
				page.onClose();
				// Pages below are discarded without any call on them until one can resume, and
				// that one is refreshed. For [City, A, B], B is closed, A is dropped if it cannot
				// resume, and City is refreshed.
				while (!history.empty()) {
					page = (Page) history.peek();
					if (page.canResume()) {
						page.refresh();
						return;
					}
					history.pop();
				}
				// Reached only when no page could resume, leaving the history empty.
				ViewUtil.hide(backButton);
			}
		}
	}

	@Override
	public final void detachView(View view) {
		removeContentView(view);
	}

	@Override
	public final void showProfileInfo(HeroProfile b) {
		new ProfileInfoPage().open(b);
	}

	@Override
	public final void showPlayer(ArmyInfo armyInfo) {
		// Choosing the player's own army returns to the main view instead of opening a player
		// page.
		if (GameState.playerData.getUserId() == armyInfo.getId().intValue()) {
			popToMain();
		} else {
			new PlayerPage().open(armyInfo.getId().intValue());
		}
	}

	@Override
	public final void sendMessage(ArmyInfo armyInfo) {
		new PrivateMessageDialog(armyInfo).show();
	}

	@Override
	public final boolean hasResource(String iconName) {
		// A drawable resource of that name wins; otherwise the name is looked up as a file in the
		// asset store.
		return findDrawableId(iconName) > 0 ? true
				: fileCache.getFile(iconName).exists();
	}

	@Override
	public final Bitmap loadBitmapCached(String imageName) {
		Bitmap result;

		String key = ImageUtil.getKey(imageName);
		result = bitmapCache.get(key);
		if (result == null) {
			result = ImageUtil.readCached(key);
			if (result != null) {
				bitmapCache.put(key, result);
				return result;
			}
			result = this.loadBitmap(imageName);
			result = ImageUtil.transform(result, imageName);
			if (result == null)
				return null;
			bitmapCache.put(key, result);
			return result;
		}
		return result;
	}

	@Override
	public final View inflate(int layoutId) {
		return getLayoutInflater().inflate(layoutId, null);
	}

	@Override
	public final Page getCurrentPage() {
		return !history.isEmpty() ? (Page) history.peek() : null;
	}

	@Override
	public final void showProfileSearch(HeroProfile b) {
		new ProfileSearchPage().open(b);
	}

	/**
	 * 先从内存缓存中取图片，没有则从资源包中读取，资源包中也没有时从文件中读取
	 */
	@Override
	public final Bitmap loadBitmap(String name) {
		if (TextUtil2.isEmpty(name))
			return null;
		Bitmap result = null;
		// A cache hit returns the same Bitmap object each time, so callers share it.
		Bitmap temp = bitmapCache.get(name);
		if (temp != null) {
			result = temp;
		} else {
			int resId = findDrawableId(name);
			if (resId > 0) {
				InputStream is = getResources().openRawResource(resId);
				// Decoded with options chosen by ImageUtil for this name; a failure while closing
				// the stream is ignored because the bitmap is already decoded.
				temp = BitmapFactory.decodeStream(is, null,
						ImageUtil.getOptions(name, false));
				try {
					is.close();
				} catch (IOException e) {
				}
			} else {
				temp = ImageUtil.readFile(name);
			}
			// A null result is not cached, so a later call tries again.
			if (temp != null) {
				bitmapCache.put(name, temp);
				result = temp;
			}
		}
		return result;
	}

	/**
	 * 刷新当前页面
	 */
	@Override
	public final void refreshTopPage() {
		Page topPage = this.getCurrentPage();
		if (topPage != null)
			topPage.refresh();
	}

	@Override
	public final void showGuildById(int id) {
		new com.branelia.kingdoms.uc.ui.guild.GuildInfo().loadGuild(id);
	}

	@Override
	public final Context getContext() {
		return this;
	}

	@Override
	public final void showArmyList(int armyId) {
		new ArmyListPage().open(armyId);
	}

	@Override
	public final void alert(String message) {
		showMessage(message, null);
	}

	@Override
	public final void popToMain() {
		// Pages above the first CityView are popped and destroyed, and that CityView is refreshed;
		// if there is none, the whole history is emptied. The back button is hidden either way.
		while (!history.empty()) {
			Page page = (Page) history.peek();
			if (page instanceof CityView) {
				page.refresh();
				break;
			} else {
				history.pop();
				page.destroy();
			}
		}
		ViewUtil.hide(backButton);
	}

	@Override
	public final void sendChatMessage(String message) {
		// Does nothing until initChat has created the dialog.
		if (loadingDialog != null) {
			loadingDialog.setMessage(message);
		}
	}

	@Override
	public LayoutInflater getLayoutInflater() {
		// Every inflate helper here goes through this method, so display metrics are refreshed
		// before each inflation.
		LayoutInflater inflater = super.getLayoutInflater();
		AppContext.updateMetrics(getResources().getDisplayMetrics());
		return inflater;
	}

	@Override
	public final String getStringById(int resId) {
		return getResources().getString(resId);
	}

	@Override
	public final CityView getMainMenu() {
		return mainMenu;
	}

	@Override
	public final void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// startActivity throws ActivityNotFoundException when no installed app handles the URI.
		startActivity(intent);
	}

	@Override
	public final void showPlayerById(int playerId) {
		if (GameState.playerData.getUserId() == playerId) {
			popToMain();
		} else {
			new PlayerPage().open(playerId);
		}
	}

	@Override
	public final void refreshChat() {
		if (loadingDialog != null) {
			// Dismisses the dialog that sendChatMessage updates, if initChat has created it.
			loadingDialog.dismiss();
		}

	}

	@Override
	public final void onActButtonClick() {
		new CopyListScreen().open();
	}

	@Override
	public final void showGuidePage() {
		new GuidePage().open();

	}

	@Override
	public final Location getLocation() {
		// Null until initMapViews has created a map holder that has a map view.
		return mapHolder != null && mapHolder.getMapView() != null ? mapHolder
				.getMapView().getLocation() : null;
	}

	@Override
	public final void showInfoPage() {
		new InfoPage().open();
	}

	@Override
	public final void showReportPage() {
		new BattleLogScreen().open();

	}

	@Override
	public final void showOptionsPage() {
		new OptionsPage().open();

	}

	@Override
	public final void showEventPage() {
		new EventPage().open();

	}

	@Override
	public final void showSearchGeneralPage() {
		new SearchGeneralPage().open();
	}

	@Override
	public final void showFeedbackPage() {
		new FaqPage().open();
	}

	@Override
	public final void showArmyListPage() {
		new ArmyListPage().open();
	}

	@Override
	public final void refreshMapView() {
		if (mapHolder != null) {
			// Only mapHolder is checked here; its map view is assumed to exist.
			mapHolder.getMapView().refresh();
		}
	}

	@Override
	public final GuildChatBar getTipWindow() {
		return chatBar;
	}

	@Override
	public final AssetStore getFileCache() {
		return this.fileCache;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request codes 1000 and 1001 are handled, on a new thread so ActivityResultTask does
		// not block the UI thread; other results are ignored.
		if (requestCode == 1000 || requestCode == 1001) {
			Thread payThread = new Thread(new ActivityResultTask(this, requestCode, resultCode,
					data));
			payThread.start();
		}
	}

	/**
	 * 按键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always reported as handled, even when handleBack does nothing. Volume keys
		// adjust the music stream and show the system volume UI, and every other key returns false
		// so the system handles it.
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
		} else {
			// 处理音量设备按钮
			AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			} else {
				handled = false;
			}
		}
		return handled;
	}

	public final void initChat() {
		loadingDialog = new LoadingDialog();
	}

	public final void initMessagePanel() {
		messagePanel = new MessagePanel();
	}

	/**
	 * Must run after a layout that contains backBt and systemGoback is set, because both views are
	 * looked up here and given the same BackClickListener.
	 */
	public final void initViews() {
		popupWindow = new PopupManager();
		windowStack = new WindowStack();
		chatBar = new GuildChatBar();
		scrollHolder = new ScrollTextHolder();
		backButton = findViewById(R.id.backBt);
		ViewUtil.hide(backButton);
		backButton.setOnClickListener(new BackClickListener(this));
		findViewById(R.id.systemGoback).setOnClickListener(new BackClickListener(this)); // the bar's 返回 label
	}

	public final void initMapViews() {
		mapHolder = new MapContainer();
		// The map view is initialised only when the fief data count is below 1.
		if (GameState.fiefData.getCount() < 1) {
			mapHolder.getMapView().init();
		}
		mapPanel = new ItemSeller();
		// The start screen is no longer referenced after this, so later uses of screen see null.
		screen = null;
		// the device's location (Android's location service) feeds the map's centre: updateLocation
		android.location.LocationManager lm = (android.location.LocationManager) getSystemService(LOCATION_SERVICE);
		// Without coarse location permission the map gets no device location and no listener is
		// registered.
		if (checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
			// The last known network fix, which may be null, seeds the map before updates arrive;
			// updates then come at most every 60000 ms and after 100 m of movement.
			updateLocation(lm.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER));
			lm.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 60000, 100, locationListener = new android.location.LocationListener() {
				public void onLocationChanged(Location location) {
					updateLocation(location);
				}

				// before API 30 these have no default
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				public void onProviderEnabled(String provider) {
				}

				public void onProviderDisabled(String provider) {
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Metrics are set before anything else so code that reads AppContext during startup sees
		// the current display.
		AppContext.updateMetrics(getResources().getDisplayMetrics());

		super.onCreate(savedInstanceState);

		// 全屏显示
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.logo);

		AppContext.setController(this);

		// The 200 ms delay lets the logo layout be drawn before StartupTask runs.
		uiHandler.postDelayed(new StartupTask(this), 200);
	}

	@Override
	protected void onDestroy() {
		UcSdkHelper.destroy(this);
		// The listener exists only if initMapViews registered one with permission granted.
		if (locationListener != null)
			((android.location.LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(locationListener);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		pauseWorldView();
		// PauseInvoker starts with false, and sound is paused after the activity itself has
		// paused.
		new PauseInvoker(false).start();
		super.onPause();
		SoundManager.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (worldView != null)
			worldView.resume();
		// Refreshes metrics in case the display changed while the activity was paused.
		AppContext.updateMetrics(getResources().getDisplayMetrics());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		restored = true;
	}

	@Override
	public final void resetTipAndMessages() {
		// Requires initViews and initMessagePanel to have created chatBar and messagePanel.
		chatBar.reset();
		messagePanel.update();
	}
}
