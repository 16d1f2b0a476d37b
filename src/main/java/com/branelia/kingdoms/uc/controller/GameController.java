package com.branelia.kingdoms.uc.controller;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.UCCallbackListener;

import com.branelia.kingdoms.uc.data.BitmapCache;
import com.branelia.kingdoms.uc.data.ServerListTable;
import com.branelia.kingdoms.uc.engine.WorldView;
import com.branelia.kingdoms.uc.entity.Stage;
import com.branelia.kingdoms.uc.model.ActTypeItem;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.CampaignInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.model.GuildInfo;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BuildingType;
import com.branelia.kingdoms.uc.model.HeroProfile;
import com.branelia.kingdoms.uc.model.ReportData;
import com.branelia.kingdoms.uc.model.SearchCondition;
import com.branelia.kingdoms.uc.query.EnemyQuery;
import com.branelia.kingdoms.uc.storage.AssetStore;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.GuildChatBar;
import com.branelia.kingdoms.uc.ui.MapContainer;
import com.branelia.kingdoms.uc.ui.PopupManager;
import com.branelia.kingdoms.uc.ui.ScrollText;
import com.branelia.kingdoms.uc.ui.StartScreen;
import com.branelia.kingdoms.uc.ui.UiStyle;
import com.branelia.kingdoms.uc.ui.WindowStack;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.map.MapView;
import com.branelia.stats.StatsAgent;

import java.util.List;

/**
 * The game's controller: MainActivity implements it and AppContext.getInstance() hands it out
 * (the first commit also reached it as game.GameApp and activity.GameActivity).
 * Joins, called as -> is: getCurrentWindow, currentPage, getTopPage -> getCurrentPage;
 * inflateViewNoRoot -> inflate; postRunnable -> post; showMessageText -> alert;
 * getMapController -> getMapView; getHomeWindow -> getMainMenu; backToCity -> popToMain;
 * getFileManager, getFileStorage, getAssetStore -> getFileCache; getUiContext -> getContext;
 * getHandler -> getUiHandler; getLoadingScreen -> getScreen; getWindowManager -> getWindowStack;
 * search -> showSearchResult; getString -> getStringById; getDrawable -> getDrawableById;
 * getBitmap -> loadBitmap; showMessage(title, text, onOk, cancel) -> showDialogOpt.
 * getRecorder -> getVoicePlayer.
 * openUser -> showArmy; showUser -> showPlayer;
 * openArmy -> showArmy; closeWindows -> popToMain; getVoiceCache, getImageStore -> getFileCache.
 * showUserInfo, showDetail(ArmyInfo) -> showPlayer; showDetail(int) ->
 * showPlayerById; getCachedImage -> loadBitmapCached; showToast, showError, showMessage(text) ->
 * alert; refreshView, refresh -> refreshTopPage; updateUI, updateData -> showAttr; goBack ->
 * handleBack; getCurPopupUI -> getCurrentPage; closeAllPopups -> getPopupWindow().closeAll();
 * openActType(id) -> showActType(new ActTypeItem(id)); getAccountManager().findByServer ->
 * AccountStore.findByServer.
 * removeContent -> removeContentView; addContent -> addContentView;
 * showMainUi, hideMainUi -> showSystemViews, hideSystemViews; setResult, updateGuildInfo ->
 * showAttr; showGuildData -> showAttrOpt; refreshGuild -> refreshTopPage; openHeroProp ->
 * showEffectSource; openHero -> showBattleLog; openHeroDetail -> showHolder; showAlert ->
 * showDialogOpt; getCurrentPopup -> getPopupWindow().getCurrent(); quit -> confirmExit;
 * openReview(town, stage) -> showEnemyReview(town, new EnemyQuery(stage.getId())).
 * reset -> restartApp; addHeader -> addContentView; goBack -> handleBack.
 */
public interface GameController {
    Context getContext();

    Activity getActivity();

    Resources getResources();

    /** A colour resource's value (the activity's Context.getColor). */
    int getColor(int id);

    <T extends View> T findViewById(int id);

    View inflate(int layoutId);

    View inflateView(int resId, ViewGroup parent);

    View inflateViewNoAttach(int resId, ViewGroup parent);

    void addContentView(View view);

    void removeContentView(View view);

    void detachView(View view);

    Handler getUiHandler();

    void post(Runnable runnable);

    String getStringById(int resId);

    String getStringResource(int id);

    Drawable getDrawableById(int id);

    int findResourceId(String name, String type);

    boolean hasResource(String iconName);

    Bitmap loadBitmap(String name);

    Bitmap loadBitmapById(int resId);

    Bitmap loadBitmapCached(String imageName);

    Bitmap loadScaledBitmap(String imageName, float width, float height);

    Drawable loadDrawable(String fileName);

    Drawable loadDrawableAndCache(String name);

    Drawable loadScaledDrawable(String fileName, int width, int height);

    void alert(String message);

    void showMessage(String message, ActionCallback onOkAction);

    void showSimpleMessage(String message, ActionCallback actionCallback);

    void showDialog(String title, String message, ActionCallback onOk);

    void showDialogOpt(String title, String message, ActionCallback onOk, boolean enableCancel);

    void showDialogFull(String title, String message, String picUrl, ActionCallback onOk,
            boolean enableCancel);

    void setMessageList(List b);

    /** The notices of the messages panel, in a list (ui.NotifyWindow). */
    void openNotifyList();

    /** The notices on the notice button: the heartbeat's and the client's own (ui.NotifyWindow.post). */
    List getMessageList();

    /** The shop: the guild shop of the player's guild, the only shop the client has. */
    void openShop();

    void sendChatMessage(String message);

    void refreshChat();

    void resetTipAndMessages();

    void enterGame();

    void checkDailyReset();

    void restartApp();

    void confirmExit();

    /** The fund (基金) of the function list: bought like a recharge. */
    void openFund();

    /** Draws with a recruit card (an item 1001): the card is used and its result shown. */
    void drawCard(com.branelia.kingdoms.uc.model.ItemInfo card);

    void exitProcess();

    void openUrl(String url);

    void sendStatistics();

    boolean isBackVisible();

    void setBackVisible(boolean toShow);

    boolean isBackEnabled();

    void enableBack();

    void handleBack();

    /** Closes page, with the pages opened over it, as back closes the page on top. */
    void closePage(Page page);

    Page getCurrentPage();

    void pushPage(Page page);

    void popToMain();

    void refreshTopPage();

    void hideSystemViews();

    void showSystemViews();

    void refreshMap(long coord);

    /** The war page's 历史战况: the battle replayed on the combat field. */
    void showHistory(com.branelia.kingdoms.uc.model.BattleInfo battle);

    void refreshMapView();

    void updateLocation(Location location);

    Location getLocation();

    void showRecruitPage();

    void showTrainPage();

    void showTrainPageDefault();

    void showOverviewPage();

    void showAlliancePage();

    void showMenuPage();

    void showGuidePage();

    void showInfoPage();

    void showReportPage();

    void showOptionsPage();

    void showEventPage();

    void showSearchGeneralPage();

    void showFeedbackPage();

    void showArmyListPage();

    void showCamp(short campId);

    void showGuildById(int id);

    void showArmyList(int armyId);

    void showPlayerById(int playerId);

    UiStyle getUiStyle();

    PopupManager getPopupWindow();

    WindowStack getWindowStack();

    /** The world map, null before the game is entered. */
    MapView getMapView();

    BitmapCache getPlayerInfo();

    /** The loading screen of the start; null once the game is entered. */
    StartScreen getScreen();

    AssetStore getFileCache();

    StatsAgent getStatsAgent();

    UCCallbackListener getPayListener();

    void checkNetwork();

    void openSettings();

    void showProfile(HeroProfile profile);

    void showProfileReport(HeroProfile profile, ReportData report);

    void showProfileAction(HeroProfile profile);

    void showProfileInfo(HeroProfile profile);

    void showProfileSearch(HeroProfile profile);

    void showArmy(ArmyInfo army);

    void showPlayer(ArmyInfo armyInfo);

    /** Asks for a private message to the player and sends it. */
    void sendMessage(ArmyInfo armyInfo);

    void sendArmyStats(ArmyInfo army);

    void showBuildingList(BuildingType type);

    void showActType(ActTypeItem type);

    void showRoster(ActTypeItem type);

    void showSearchResult(SearchCondition condition);

    void onActButtonClick();

    void showArmyDetail(Army army);

    /** Shows an action's result (its message and gains) and applies it. */
    void showAttr(AttrFormatter payload);

    /** Like showAttr; chkOpt and urgent as the map panel takes them. */
    void showAttrOpt(AttrFormatter payload, boolean chkOpt, boolean urgent);

    void showMemberList(CityData cityData);

    void showEffectSource(EffectSource src);

    void showBattleLog(BattleLog b);

    void showHolder(ArmyHolder hero);

    void showSetoff(CampaignInfo enemy, Stage callback);

    /** The city screen, the game's home (null before the game is entered). */
    CityView getMainMenu();

    /** The world map's holder, null before the game is entered. */
    MapContainer getMapHolder();

    WorldView getWorldView();

    /** Builds the world from the login's missions. */
    void initWorldView(Mission currentMission);

    ScrollText getScrollText();

    GuildChatBar getTipWindow();

    /** The server list. */
    ServerListTable getServerList();

    /** The voice recorder/player of the chat. */
    com.gauss.speex.encode.h getVoicePlayer();

    void setVoicePlayer(com.gauss.speex.encode.h voicePlayer);

    void showGemInlay(int type, ArmyHolder armyHolder, StoneInfo hero);

    void showGemSelect(ArmyHolder holder, StoneInfo hero);

    void showGemDetail(ArmyHolder hero);

    void showEnemyReview(CampaignInfo enemy, EnemyQuery callback);

    void showGang(GuildInfo gang);

    void showGuild(CityData data);

    void showReport(ReportData w);

    /** An icon by its id: the bitmap "icon_" + id, as AttrFormatter.getIconName names it. */
    default Bitmap getIcon(int iconId) {
        return loadBitmap("icon_" + iconId);
    }

    /** Battle changes for the player and the war page (data.BattleInfoCache, BattleSyncTask). */
    default com.branelia.kingdoms.uc.data.BattleNotifier getBattleNotifier() {
        return BATTLE_NOTIFIER;
    }

    com.branelia.kingdoms.uc.data.BattleNotifier BATTLE_NOTIFIER = new com.branelia.kingdoms.uc.data.BattleNotifier();

    /**
     * The war page (ui.guild.WarInfoPage) when it is the page on top, else null; known by its
     * class name, so the controller does not depend on that page.
     */
    default Page getWarWindow() {
        Page p = getCurrentPage();
        return p != null && p.getClass().getSimpleName().equals("WarInfoPage") ? p : null;
    }

    /** The new requests to join the player's guild (data.ItemRefreshTask): notices (ui.GuildApplyNotice). */
    default com.branelia.kingdoms.uc.ui.NotifyWindow getItemCache() {
        return new com.branelia.kingdoms.uc.ui.NotifyWindow();
    }

    /** Another guild's member list (ui.guild.GuildInfo), from its detail. */
    default void openOtherGuildMembers(com.branelia.kingdoms.uc.model.GuildDetail guild) {
        showGang(GuildInfo.fromDetail(guild));
    }

    /** The regions the fief details named (message.FiefDetailResponse). */
    default com.branelia.kingdoms.uc.data.RegionManager getRegionManager() {
        return REGION_MANAGER;
    }

    com.branelia.kingdoms.uc.data.RegionManager REGION_MANAGER = new com.branelia.kingdoms.uc.data.RegionManager();
}
