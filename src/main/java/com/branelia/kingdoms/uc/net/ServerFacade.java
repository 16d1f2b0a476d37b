/*
 * Wraps the client's calls to the game server behind one shared facade. Most public methods follow
 * the same pattern: build a request message from their arguments, create an empty response of the
 * matching type, and pass both to the shared Connection's send, which fills the response. They
 * then return the response, one part of it, or nothing. Some methods also copy the reply into
 * shared client state before returning, such as GameState world data, CacheManager reference
 * resolution, the AppContext map view, the server time offset or the stored account. getInstance
 * opens and handshakes the connection lazily, so the facade must be obtained through it before any
 * call. Failures reach the caller as GameException.
 */
package com.branelia.kingdoms.uc.net;

import android.util.Log;

import com.branelia.kingdoms.uc.account.AccountStore;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.WorldData;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.AccountSyncRequest;
import com.branelia.kingdoms.uc.message.ChatListRequest;
import com.branelia.kingdoms.uc.message.ChatListResponse;
import com.branelia.kingdoms.uc.message.GuildInviteRequest;
import com.branelia.kingdoms.uc.message.HeroDecomposeRequest;
import com.branelia.kingdoms.uc.message.HeroInheritRequest;
import com.branelia.kingdoms.uc.message.HeroRebirthRequest;
import com.branelia.kingdoms.uc.message.HeroResultResponse;
import com.branelia.kingdoms.uc.message.KillOrderListRequest;
import com.branelia.kingdoms.uc.message.KillOrderListResponse;
import com.branelia.kingdoms.uc.message.AccountSyncResponse;
import com.branelia.kingdoms.uc.message.AddItemRequest;
import com.branelia.kingdoms.uc.message.AddItemResponse;
import com.branelia.kingdoms.uc.message.AnnouncementRequest;
import com.branelia.kingdoms.uc.message.AnnouncementResponse;
import com.branelia.kingdoms.uc.message.ApplyResult;
import com.branelia.kingdoms.uc.message.AppointRequest;
import com.branelia.kingdoms.uc.message.AppointResponse;
import com.branelia.kingdoms.uc.message.ArmyListRequest;
import com.branelia.kingdoms.uc.message.ArmyListResponse;
import com.branelia.kingdoms.uc.message.AttackFiefRequest;
import com.branelia.kingdoms.uc.message.AttackFiefResponse;
import com.branelia.kingdoms.uc.message.AuthRequest;
import com.branelia.kingdoms.uc.message.AuthResponse;
import com.branelia.kingdoms.uc.message.AutoModeRequest;
import com.branelia.kingdoms.uc.message.AutoModeResponse;
import com.branelia.kingdoms.uc.message.BattleBuyUnitRequest;
import com.branelia.kingdoms.uc.message.BattleConfirmBuyUnitRequest;
import com.branelia.kingdoms.uc.message.BattleDetailsRequest;
import com.branelia.kingdoms.uc.message.BattleDetailsResponse;
import com.branelia.kingdoms.uc.message.BattleListRequest;
import com.branelia.kingdoms.uc.message.BattleListResponse;
import com.branelia.kingdoms.uc.message.BattleRecordsRequest;
import com.branelia.kingdoms.uc.message.BattleRecordsResponse;
import com.branelia.kingdoms.uc.message.BattleUnitRequest;
import com.branelia.kingdoms.uc.message.BindRequest;
import com.branelia.kingdoms.uc.message.BindResponse;
import com.branelia.kingdoms.uc.message.BuildRequest;
import com.branelia.kingdoms.uc.message.BuildResponse;
import com.branelia.kingdoms.uc.message.BuildingActionRequest;
import com.branelia.kingdoms.uc.message.BuildingActionResponse;
import com.branelia.kingdoms.uc.message.BuildingDemolishRequest;
import com.branelia.kingdoms.uc.message.BuildingDemolishResponse;
import com.branelia.kingdoms.uc.message.BuildingLevelCheckRequest;
import com.branelia.kingdoms.uc.message.BuildingLevelCheckResponse;
import com.branelia.kingdoms.uc.message.BuildingLevelClaimRequest;
import com.branelia.kingdoms.uc.message.BuildingLevelClaimResponse;
import com.branelia.kingdoms.uc.message.BuildingLevelRequest;
import com.branelia.kingdoms.uc.message.BuildingLevelSetRequest;
import com.branelia.kingdoms.uc.message.BuildingOrderRequest;
import com.branelia.kingdoms.uc.message.BuildingOrderResponse;
import com.branelia.kingdoms.uc.message.BuildingRepairRequest;
import com.branelia.kingdoms.uc.message.BuildingRepairResponse;
import com.branelia.kingdoms.uc.message.BuyItemRequest;
import com.branelia.kingdoms.uc.message.BuyItemResponse;
import com.branelia.kingdoms.uc.message.CardStateRequest;
import com.branelia.kingdoms.uc.message.CardStateResponse;
import com.branelia.kingdoms.uc.message.ChannelRequest;
import com.branelia.kingdoms.uc.message.ChannelResponse;
import com.branelia.kingdoms.uc.message.ChapterRequest;
import com.branelia.kingdoms.uc.message.ChapterResponse;
import com.branelia.kingdoms.uc.message.ChapterRewardRequest;
import com.branelia.kingdoms.uc.message.ChapterRewardResponse;
import com.branelia.kingdoms.uc.message.ChatSendRequest;
import com.branelia.kingdoms.uc.message.ChatSendResponse;
import com.branelia.kingdoms.uc.message.CityFiefsRequest;
import com.branelia.kingdoms.uc.message.CityFiefsResponse;
import com.branelia.kingdoms.uc.message.CityInfoRequest;
import com.branelia.kingdoms.uc.message.CityInfoResponse;
import com.branelia.kingdoms.uc.message.CityItemsRequest;
import com.branelia.kingdoms.uc.message.CityItemsResponse;
import com.branelia.kingdoms.uc.message.CityLoadRequest;
import com.branelia.kingdoms.uc.message.CityLoadResponse;
import com.branelia.kingdoms.uc.message.CodesRequest;
import com.branelia.kingdoms.uc.message.CodesResponse;
import com.branelia.kingdoms.uc.message.ComplaintRequest;
import com.branelia.kingdoms.uc.message.ComplaintResponse;
import com.branelia.kingdoms.uc.message.CountResponse;
import com.branelia.kingdoms.uc.message.CountryApplyRequest;
import com.branelia.kingdoms.uc.message.CountryApplyResponse;
import com.branelia.kingdoms.uc.message.CountryInfoRequest;
import com.branelia.kingdoms.uc.message.CountryInfoResponse;
import com.branelia.kingdoms.uc.message.CountryJoinRequest;
import com.branelia.kingdoms.uc.message.CountrySlotRequest;
import com.branelia.kingdoms.uc.message.CountrySlotResponse;
import com.branelia.kingdoms.uc.message.CountryStatusRequest;
import com.branelia.kingdoms.uc.message.CreateRoleRequest;
import com.branelia.kingdoms.uc.message.CreateRoleResponse;
import com.branelia.kingdoms.uc.message.DailyRewardRequest;
import com.branelia.kingdoms.uc.message.DailyRewardResponse;
import com.branelia.kingdoms.uc.message.DispatchTroopsRequest;
import com.branelia.kingdoms.uc.message.DispatchTroopsResponse;
import com.branelia.kingdoms.uc.message.DuelAttackRequest;
import com.branelia.kingdoms.uc.message.DungeonActResetRequest;
import com.branelia.kingdoms.uc.message.DungeonClearRequest;
import com.branelia.kingdoms.uc.message.DungeonInfoResponse;
import com.branelia.kingdoms.uc.message.DungeonInfoUpdateResponse;
import com.branelia.kingdoms.uc.message.DungeonResetRequest;
import com.branelia.kingdoms.uc.message.DungeonRewardRequest;
import com.branelia.kingdoms.uc.message.DungeonRewardResponse;
import com.branelia.kingdoms.uc.message.EmptyResponse;
import com.branelia.kingdoms.uc.message.ExchangeRequest;
import com.branelia.kingdoms.uc.message.ExchangeResponse;
import com.branelia.kingdoms.uc.message.FamiliesRequest;
import com.branelia.kingdoms.uc.message.FamiliesResponse;
import com.branelia.kingdoms.uc.message.FamilyInfoSaveRequest;
import com.branelia.kingdoms.uc.message.FavoriteFiefAddRequest;
import com.branelia.kingdoms.uc.message.FavoriteFiefRemoveRequest;
import com.branelia.kingdoms.uc.message.FavoriteFiefsRequest;
import com.branelia.kingdoms.uc.message.FavoriteFiefsResponse;
import com.branelia.kingdoms.uc.message.FeedbackRequest;
import com.branelia.kingdoms.uc.message.FiefAbandonRequest;
import com.branelia.kingdoms.uc.message.FiefActionRequest;
import com.branelia.kingdoms.uc.message.FiefActionResponse;
import com.branelia.kingdoms.uc.message.FiefCheckRequest;
import com.branelia.kingdoms.uc.message.FiefCheckResponse;
import com.branelia.kingdoms.uc.message.FiefCodeRequest;
import com.branelia.kingdoms.uc.message.FiefCodeResponse;
import com.branelia.kingdoms.uc.message.FiefCollectRequest;
import com.branelia.kingdoms.uc.message.FiefCollectResponse;
import com.branelia.kingdoms.uc.message.FiefDefenseRequest;
import com.branelia.kingdoms.uc.message.FiefDefenseResponse;
import com.branelia.kingdoms.uc.message.FiefDetailResponse;
import com.branelia.kingdoms.uc.message.FiefEventRequest;
import com.branelia.kingdoms.uc.message.FiefEventResponse;
import com.branelia.kingdoms.uc.message.FiefGroupsRequest;
import com.branelia.kingdoms.uc.message.FiefGroupsResponse;
import com.branelia.kingdoms.uc.message.FiefItemsRequest;
import com.branelia.kingdoms.uc.message.FiefItemsResponse;
import com.branelia.kingdoms.uc.message.FiefKidsRequest;
import com.branelia.kingdoms.uc.message.FiefKidsResponse;
import com.branelia.kingdoms.uc.message.FiefListRequest;
import com.branelia.kingdoms.uc.message.FiefListResponse;
import com.branelia.kingdoms.uc.message.FiefOverviewRequest;
import com.branelia.kingdoms.uc.message.FiefOverviewResponse;
import com.branelia.kingdoms.uc.message.FiefStateRequest;
import com.branelia.kingdoms.uc.message.FiefStateResponse;
import com.branelia.kingdoms.uc.message.FiefStatusRequest;
import com.branelia.kingdoms.uc.message.FiefStatusResponse;
import com.branelia.kingdoms.uc.message.FiefSyncRequest;
import com.branelia.kingdoms.uc.message.FiefSyncResponse;
import com.branelia.kingdoms.uc.message.FiefTransferRequest;
import com.branelia.kingdoms.uc.message.FiefTransferResponse;
import com.branelia.kingdoms.uc.message.FiefTroopsRequest;
import com.branelia.kingdoms.uc.message.FiefTroopsResponse;
import com.branelia.kingdoms.uc.message.FiefsAtRequest;
import com.branelia.kingdoms.uc.message.FiefsAtResponse;
import com.branelia.kingdoms.uc.message.FiefsByIdRequest;
import com.branelia.kingdoms.uc.message.FiefsByIdResponse;
import com.branelia.kingdoms.uc.message.FlagRequest;
import com.branelia.kingdoms.uc.message.FlagResponse;
import com.branelia.kingdoms.uc.message.FriendListRequest;
import com.branelia.kingdoms.uc.message.FriendListResponse;
import com.branelia.kingdoms.uc.message.GeneralMoveRequest;
import com.branelia.kingdoms.uc.message.GeneralOperationRequest;
import com.branelia.kingdoms.uc.message.GeneralPlacesRequest;
import com.branelia.kingdoms.uc.message.GeneralPlacesResponse;
import com.branelia.kingdoms.uc.message.GeneralsRequest;
import com.branelia.kingdoms.uc.message.GeneralsResponse;
import com.branelia.kingdoms.uc.message.GiftClaimRequest;
import com.branelia.kingdoms.uc.message.GiftClaimResponse;
import com.branelia.kingdoms.uc.message.QuestFinishRequest;
import com.branelia.kingdoms.uc.message.QuestFinishResponse;
import com.branelia.kingdoms.uc.message.GiftItemsRequest;
import com.branelia.kingdoms.uc.message.GiftItemsResponse;
import com.branelia.kingdoms.uc.message.GiftPackRequest;
import com.branelia.kingdoms.uc.message.GiftPackResponse;
import com.branelia.kingdoms.uc.message.GuestLoginRequest;
import com.branelia.kingdoms.uc.message.GuildAidRequest;
import com.branelia.kingdoms.uc.message.GuildApplyRequest;
import com.branelia.kingdoms.uc.message.GuildApproveRequest;
import com.branelia.kingdoms.uc.message.GuildDetailRequest;
import com.branelia.kingdoms.uc.message.GuildDetailResponse;
import com.branelia.kingdoms.uc.message.GuildDonateRequest;
import com.branelia.kingdoms.uc.message.GuildInviteCancelRequest;
import com.branelia.kingdoms.uc.message.GuildLogResponse;
import com.branelia.kingdoms.uc.message.GuildLogsRequest;
import com.branelia.kingdoms.uc.message.GuildQueryRequest;
import com.branelia.kingdoms.uc.message.GuildQueryResponse;
import com.branelia.kingdoms.uc.message.GuildQuitRequest;
import com.branelia.kingdoms.uc.message.GuildSearchRequest;
import com.branelia.kingdoms.uc.message.GuildSearchResponse;
import com.branelia.kingdoms.uc.message.GuildSettingsRequest;
import com.branelia.kingdoms.uc.message.GuildSettingsResult;
import com.branelia.kingdoms.uc.message.GuildSupportRequest;
import com.branelia.kingdoms.uc.message.GuildSupportResponse;
import com.branelia.kingdoms.uc.message.GuildVoiceRequest;
import com.branelia.kingdoms.uc.message.HandshakeRequest;
import com.branelia.kingdoms.uc.message.HandshakeResponse;
import com.branelia.kingdoms.uc.message.HeroAssignRequest;
import com.branelia.kingdoms.uc.message.HeroExpiryRequest;
import com.branelia.kingdoms.uc.message.HeroExpiryResponse;
import com.branelia.kingdoms.uc.message.HeroListRequest;
import com.branelia.kingdoms.uc.message.HeroListResponse;
import com.branelia.kingdoms.uc.message.HeroMoveRequest;
import com.branelia.kingdoms.uc.message.HeroMoveResponse;
import com.branelia.kingdoms.uc.message.HeroTrainRequest;
import com.branelia.kingdoms.uc.message.HeroTrainResponse;
import com.branelia.kingdoms.uc.message.HonorRankRequest;
import com.branelia.kingdoms.uc.message.HonorRankResponse;
import com.branelia.kingdoms.uc.message.ItemCountResponse;
import com.branelia.kingdoms.uc.message.ItemListResponse;
import com.branelia.kingdoms.uc.message.ItemQueryRequest;
import com.branelia.kingdoms.uc.message.ItemQueryResponse;
import com.branelia.kingdoms.uc.message.ItemReportRequest;
import com.branelia.kingdoms.uc.message.JoinResponse;
import com.branelia.kingdoms.uc.message.KingdomJoinRequest;
import com.branelia.kingdoms.uc.message.KingdomJoinResponse;
import com.branelia.kingdoms.uc.message.LayoutRequest;
import com.branelia.kingdoms.uc.message.LayoutResponse;
import com.branelia.kingdoms.uc.message.ListPageRequest;
import com.branelia.kingdoms.uc.message.ListPageResponse;
import com.branelia.kingdoms.uc.message.LoginRequest;
import com.branelia.kingdoms.uc.message.LoginResponse;
import com.branelia.kingdoms.uc.message.LoginRewardRequest;
import com.branelia.kingdoms.uc.message.LogoutRequest;
import com.branelia.kingdoms.uc.message.MachinePlayRequest;
import com.branelia.kingdoms.uc.message.MachinePlayResponse;
import com.branelia.kingdoms.uc.message.MailRequest;
import com.branelia.kingdoms.uc.message.MailResponse;
import com.branelia.kingdoms.uc.message.MissionRequest;
import com.branelia.kingdoms.uc.message.MissionResponse;
import com.branelia.kingdoms.uc.message.ModelPairResponse;
import com.branelia.kingdoms.uc.message.MultiBuyRequest;
import com.branelia.kingdoms.uc.message.MultiBuyResponse;
import com.branelia.kingdoms.uc.message.NearbyRequest;
import com.branelia.kingdoms.uc.message.NearbyResponse;
import com.branelia.kingdoms.uc.message.NoticeRequest;
import com.branelia.kingdoms.uc.message.NoticeResponse;
import com.branelia.kingdoms.uc.message.NpcBattleRequest;
import com.branelia.kingdoms.uc.message.NpcBattleResponse;
import com.branelia.kingdoms.uc.message.NpcChallengeRequest;
import com.branelia.kingdoms.uc.message.NpcMessageRequest;
import com.branelia.kingdoms.uc.message.OfficialActionRequest;
import com.branelia.kingdoms.uc.message.OfficialActionResponse;
import com.branelia.kingdoms.uc.message.OfficialFlagRequest;
import com.branelia.kingdoms.uc.message.OfficialFlagResponse;
import com.branelia.kingdoms.uc.message.OfficialOperationRequest;
import com.branelia.kingdoms.uc.message.OfficialOperationResponse;
import com.branelia.kingdoms.uc.message.OfficialsRequest;
import com.branelia.kingdoms.uc.message.OfficialsResponse;
import com.branelia.kingdoms.uc.message.OrderCancelRequest;
import com.branelia.kingdoms.uc.message.OrderCancelResponse;
import com.branelia.kingdoms.uc.message.OrderLevelRequest;
import com.branelia.kingdoms.uc.message.OrderRequest;
import com.branelia.kingdoms.uc.message.OrderResponse;
import com.branelia.kingdoms.uc.message.PlayerSearchRequest;
import com.branelia.kingdoms.uc.message.PlayerSearchResponse;
import com.branelia.kingdoms.uc.message.ProduceRequest;
import com.branelia.kingdoms.uc.message.ProduceResponse;
import com.branelia.kingdoms.uc.message.ProfileUpdateRequest;
import com.branelia.kingdoms.uc.message.ProfileUpdateResponse;
import com.branelia.kingdoms.uc.message.PushSettingRequest;
import com.branelia.kingdoms.uc.message.QuestRefreshRequest;
import com.branelia.kingdoms.uc.message.QuestRefreshResponse;
import com.branelia.kingdoms.uc.message.RankListRequest;
import com.branelia.kingdoms.uc.message.RankListResponse;
import com.branelia.kingdoms.uc.message.RankRequest;
import com.branelia.kingdoms.uc.message.RankResponse;
import com.branelia.kingdoms.uc.message.RankingInfoRequest;
import com.branelia.kingdoms.uc.message.RankingInfoResponse;
import com.branelia.kingdoms.uc.message.RatioListRequest;
import com.branelia.kingdoms.uc.message.RatioListResponse;
import com.branelia.kingdoms.uc.message.RecordListRequest;
import com.branelia.kingdoms.uc.message.RecordListResponse;
import com.branelia.kingdoms.uc.message.RecruitRequest;
import com.branelia.kingdoms.uc.message.RecruitResult;
import com.branelia.kingdoms.uc.message.RedeemCodeRequest;
import com.branelia.kingdoms.uc.message.RedeemCodeResponse;
import com.branelia.kingdoms.uc.message.RegisterRequest;
import com.branelia.kingdoms.uc.message.RegisterResponse;
import com.branelia.kingdoms.uc.message.RetainerDismissRequest;
import com.branelia.kingdoms.uc.message.RetainerDismissResponse;
import com.branelia.kingdoms.uc.message.RetainerHireRequest;
import com.branelia.kingdoms.uc.message.RetainerHireResponse;
import com.branelia.kingdoms.uc.message.RulersRequest;
import com.branelia.kingdoms.uc.message.RulersResponse;
import com.branelia.kingdoms.uc.message.RuneInlayRequest;
import com.branelia.kingdoms.uc.message.SalaryRequest;
import com.branelia.kingdoms.uc.message.SalaryResponse;
import com.branelia.kingdoms.uc.message.SaveResult;
import com.branelia.kingdoms.uc.message.ServerResponse;
import com.branelia.kingdoms.uc.message.ServerTimeRequest;
import com.branelia.kingdoms.uc.message.ServerTimeResponse;
import com.branelia.kingdoms.uc.message.SessionCheckRequest;
import com.branelia.kingdoms.uc.message.SessionCheckResponse;
import com.branelia.kingdoms.uc.message.ShopRefreshRequest;
import com.branelia.kingdoms.uc.message.ShopRefreshResponse;
import com.branelia.kingdoms.uc.message.ShrineInfoRequest;
import com.branelia.kingdoms.uc.message.ShrineInfoResponse;
import com.branelia.kingdoms.uc.message.ShrineJoinRequest;
import com.branelia.kingdoms.uc.message.ShrineJoinResponse;
import com.branelia.kingdoms.uc.message.ShrineMessagesRequest;
import com.branelia.kingdoms.uc.message.ShrineMessagesResponse;
import com.branelia.kingdoms.uc.message.SignInRequest;
import com.branelia.kingdoms.uc.message.SignInResponse;
import com.branelia.kingdoms.uc.message.SortedListRequest;
import com.branelia.kingdoms.uc.message.SortedListResponse;
import com.branelia.kingdoms.uc.message.SpecialPurchaseRequest;
import com.branelia.kingdoms.uc.message.SpecialPurchaseResponse;
import com.branelia.kingdoms.uc.message.SpeedUpRequest;
import com.branelia.kingdoms.uc.message.SpeedUpResponse;
import com.branelia.kingdoms.uc.message.StatusResponse;
import com.branelia.kingdoms.uc.message.StoneDestroyRequest;
import com.branelia.kingdoms.uc.message.StoneDismantleRequest;
import com.branelia.kingdoms.uc.message.StoneResponse;
import com.branelia.kingdoms.uc.message.SummonRequest;
import com.branelia.kingdoms.uc.message.SummonResponse;
import com.branelia.kingdoms.uc.message.TaskInfoRequest;
import com.branelia.kingdoms.uc.message.TaskInfoResponse;
import com.branelia.kingdoms.uc.message.TeleportRequest;
import com.branelia.kingdoms.uc.message.TeleportResponse;
import com.branelia.kingdoms.uc.message.TileActionRequest;
import com.branelia.kingdoms.uc.message.TileActionResponse;
import com.branelia.kingdoms.uc.message.TroopSetupRequest;
import com.branelia.kingdoms.uc.message.UpgradeRequest;
import com.branelia.kingdoms.uc.message.UpgradeResult;
import com.branelia.kingdoms.uc.message.UseItemRequest;
import com.branelia.kingdoms.uc.message.UseItemResponse;
import com.branelia.kingdoms.uc.message.UserDataRequest;
import com.branelia.kingdoms.uc.message.UserDataResponse;
import com.branelia.kingdoms.uc.message.UserLookupRequest;
import com.branelia.kingdoms.uc.message.UserLookupResponse;
import com.branelia.kingdoms.uc.message.UserQueryRequest;
import com.branelia.kingdoms.uc.message.UserQueryResponse;
import com.branelia.kingdoms.uc.message.VersionCheckRequest;
import com.branelia.kingdoms.uc.message.VersionCheckResponse;
import com.branelia.kingdoms.uc.message.VoiceDonateRequest;
import com.branelia.kingdoms.uc.message.VoiceDonateResponse;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.model.Chapter;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.CityInfo;
import com.branelia.kingdoms.uc.protocol.FiefInfo;
import com.branelia.kingdoms.uc.model.FiefOverview;
import com.branelia.kingdoms.uc.model.GuildDetail;
import com.branelia.kingdoms.uc.model.GuildInfo;
import com.branelia.kingdoms.uc.model.Lair;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.RecordEntry;
import com.branelia.kingdoms.uc.model.ShrineInfo;
import com.branelia.kingdoms.uc.model.SupportInfo;
import com.branelia.kingdoms.uc.model.UserData;
import com.branelia.kingdoms.uc.protocol.FiefTroops;
import com.branelia.kingdoms.uc.protocol.HonorRankResp;
import com.branelia.kingdoms.uc.protocol.LairProto;
import com.branelia.kingdoms.uc.protocol.Location;
import com.branelia.kingdoms.uc.protocol.MachinePlayType;
import com.branelia.kingdoms.uc.protocol.NearbyList;
import com.branelia.kingdoms.uc.protocol.NpcRef;
import com.branelia.kingdoms.uc.protocol.OrderInfo;
import com.branelia.kingdoms.uc.protocol.RankList;
import com.branelia.kingdoms.uc.protocol.RankType;
import com.branelia.kingdoms.uc.protocol.RecordProto;
import com.branelia.kingdoms.uc.protocol.SortType;
import com.branelia.kingdoms.uc.protocol.SortedList;
import com.branelia.kingdoms.uc.protocol.StaticGuildDataType;
import com.branelia.kingdoms.uc.protocol.TileInfo;
import com.branelia.kingdoms.uc.transport.Connection;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One eagerly created instance serves the whole client. Its methods share a single Connection, so
 * the session token and key set during the handshake apply to every later request.
 */
public final class ServerFacade {
   /**
    * Built once in the static initializer and never reassigned. Creating it does not open the
    * connection; that happens on the first getInstance call that finds the connection
    * disconnected.
    */
   private static final ServerFacade instance;
   /**
    * Obtained once when the facade is constructed. Every request in this class goes through this
    * object, including the batched loops in getFiefsAt and getFiefsByIds.
    */
   private Connection connection = Connection.getInstance();

   static {
      instance = new ServerFacade();
   }

   /**
    * Private, so the static field is the only instance and callers cannot bypass the connect check
    * in getInstance.
    */
   private ServerFacade() {
   }

   /**
    * Synchronized on the class, so two threads that both see a disconnected connection cannot run
    * the handshake at the same time. If connect throws, the exception reaches the caller and no
    * instance is returned. A later call tries again as long as the connection still reports itself
    * disconnected.
    */
   public static synchronized ServerFacade getInstance() throws GameException {
      if(instance.connection.isDisconnected()) {
         instance.connect();
      }

      return instance;
   }

   /**
    * Runs open and handshake unconditionally, even when the connection is up. It holds the same
    * class lock as getInstance, so it cannot overlap a lazy connect.
    */
   public static synchronized void reconnect() throws GameException {
      instance.connect();
   }

   /**
    * Resolves a channel type and user name to an account. loginByChannel reads a user id of 0 in
    * the result as "no such user".
    */
   private Account loginUser(int type, String user) throws GameException {
      UserLookupRequest req = new UserLookupRequest(type, user);
      UserLookupResponse res = new UserLookupResponse();
      this.connection.send(req, res);
      return res.getAccount();
   }

   /**
    * Opens the transport, then performs the handshake, whose reply supplies the session token and
    * key used by later requests. Open must come first, because the handshake itself is sent over
    * the opened connection.
    */
   private void connect() throws GameException {
      this.connection.open();
      HandshakeResponse res = new HandshakeResponse();

      try {
         // Token and key are stored only after the handshake reply has been parsed without error.
         // A failed first attempt therefore leaves no session values from that attempt.
         this.connection.send(new HandshakeRequest(), res);
         this.connection.setSession(res.getToken(), res.getKey());
      } catch (GameException ex) {
         // The retry happens only when the wrapped cause is a SocketTimeoutException. A
         // GameException with no cause, or with any other cause, is rethrown unchanged.
         Throwable cause = ex.getCause();
         if(cause == null || !(cause instanceof SocketTimeoutException)) {
            throw ex;
         }

         // on a timeout, retry the handshake once over the fallback route
         this.connection.switchToFallback();
         // The same response object is reused for the second attempt. If this send also fails, its
         // exception propagates and there is no third try.
         this.connection.send(new HandshakeRequest(), res);
         this.connection.setKey(res.getKey());
      }

   }

   /**
    * Forwards all seven arguments unchanged, in the same order, and returns the whole reply so the
    * caller can read every field of the dispatch result.
    */
   public final DispatchTroopsResponse dispatchTroops(int type, long targetId, int levelId, int count, List soldiers, long curBfId, int code) throws GameException {
      DispatchTroopsRequest req = new DispatchTroopsRequest(type, targetId, levelId, count, soldiers, curBfId, code);
      DispatchTroopsResponse res = new DispatchTroopsResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Takes the target fief id and its lord id from detail, so detail must not be null. The request
    * gets the fief id, type, lord id, src, soldiers, battlefield id and code, in that order.
    */
   public final AttackFiefResponse attackFief(FiefInfo detail, int type, int src, List soldiers, long curBfId, int code) throws GameException {
      AttackFiefRequest req = new AttackFiefRequest(detail.getFiefId(), type, detail.getLordId(), src, soldiers, curBfId, code);
      AttackFiefResponse res = new AttackFiefResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Returns the reply's status object. A failed challenge arrives as a GameException from send,
    * not as a special return value.
    */
   public final StatusResponse challengeNpc(NpcRef npcId, String code1, int diff, int tax) throws GameException {
      NpcChallengeRequest req = new NpcChallengeRequest(npcId, code1, diff, tax);
      StatusResponse res = new StatusResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends both sides' ids plus the city id and returns the fief detail reply. No client cache is
    * updated here.
    */
   public final FiefDetailResponse callDuelAttack(int sSid, int dSid, long cityId) throws GameException {
      DuelAttackRequest req = new DuelAttackRequest(sSid, dSid, cityId);
      FiefDetailResponse res = new FiefDetailResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * After the reset, copies each returned lair state into the cached city so the client matches
    * the server. If the city is not cached, the reply is returned with nothing merged. Lairs whose
    * id is not found in the city are skipped. Example: the reply lists lairs 3 and 7 and the city
    * holds only lair 3; only lair 3 is updated.
    */
   public final ItemListResponse callDungeonActReset(int cityId, List ghIds, int resetCnt) throws GameException {
      DungeonActResetRequest req = new DungeonActResetRequest(cityId, ghIds, resetCnt);
      ItemListResponse res = new ItemListResponse();
      this.connection.send(req, res);
      // Read from the shared GameState, so other screens that hold the same CityData see the
      // updated lairs.
      WorldData worldData = GameState.worldData;
      List types = res.getItems();
      CityData city = worldData.getCity(cityId);
      if(city == null) {
         return res;
      } else {
         Iterator iterator = types.iterator();

         while(iterator.hasNext()) {
            // Every reply item is cast to LairProto. The lair id is boxed, hence the intValue call
            // for the city lookup.
            LairProto data2 = (LairProto)iterator.next();
            Lair lair = city.getLair(data2.getLairId().intValue());
            if(lair != null) {
               lair.update(data2);
            }
         }

         return res;
      }
   }

   /**
    * Writes the returned dungeon into the shared world data before returning. Callers that read
    * GameState.worldData right after this call therefore see the cleared state.
    */
   public final DungeonInfoResponse callDungeonClear(int cityId, int lairLevelId, long curBfId, List statics, int code) throws GameException {
      DungeonClearRequest req = new DungeonClearRequest(cityId, lairLevelId, curBfId, statics, code);
      DungeonInfoResponse res = new DungeonInfoResponse();
      this.connection.send(req, res);
      GameState.worldData.updateDungeon(res.getDungeon());
      return res;
   }

   /**
    * Sends the three profile fields as given and returns the reply. Local profile data is not
    * touched here.
    */
   public final ProfileUpdateResponse updateProfile(int bfKids, String items, String fame) throws GameException {
      ProfileUpdateRequest req = new ProfileUpdateRequest(bfKids, items, fame);
      ProfileUpdateResponse res = new ProfileUpdateResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends both id lists as given and returns the reply with the matching records.
    */
   public final FiefKidsResponse queryFiefKids(List bfKids, List xKids) throws GameException {
      FiefKidsRequest req = new FiefKidsRequest(bfKids, xKids);
      FiefKidsResponse res = new FiefKidsResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Submits the item list for one city partition together with the current battlefield id and
    * returns the reply.
    */
   public final CityItemsResponse submitCityItems(long cityId, int partition, List items, long curBfId) throws GameException {
      CityItemsRequest req = new CityItemsRequest(cityId, partition, items, curBfId);
      CityItemsResponse res = new CityItemsResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the code as given; whether it is valid is decided by the server, and a rejection
    * arrives as a GameException.
    */
   public final RedeemCodeResponse redeemCode(String code) throws GameException {
      RedeemCodeRequest req = new RedeemCodeRequest(code);
      RedeemCodeResponse res = new RedeemCodeResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Passes the terms-acceptance flag through as given; no local check is made before sending.
    */
   public final RegisterResponse register(int frNo, String userName, int gender, String recomInfo, boolean isYesTerms) throws GameException {
      RegisterRequest req = new RegisterRequest(frNo, userName, gender, recomInfo, isYesTerms);
      RegisterResponse res = new RegisterResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Applies one state value to every card id in the list and returns the reply.
    */
   public final CardStateResponse setCardState(List cardKids, int state) throws GameException {
      CardStateRequest req = new CardStateRequest(cardKids, state);
      CardStateResponse res = new CardStateResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends one expiry time for the whole list of hero ids and returns the reply.
    */
   public final HeroExpiryResponse extendHeroes(long expiryTime, List heroIds) throws GameException {
      HeroExpiryRequest req = new HeroExpiryRequest(expiryTime, heroIds);
      HeroExpiryResponse res = new HeroExpiryResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Like extendHeroes, but also sends an experience amount and a level for the listed heroes.
    */
   public final HeroTrainResponse trainHeroes(long expiryTime, long exp, List heroIds, int level) throws GameException {
      HeroTrainRequest req = new HeroTrainRequest(expiryTime, exp, heroIds, level);
      HeroTrainResponse res = new HeroTrainResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Resolves the references of the returned fiefs through CacheManager first. Then, only if a map
    * view currently exists, it is given the same resolved list. With no map view the fiefs are
    * still resolved and returned.
    */
   public final FiefListResponse listFiefs(int type, ListData ld) throws GameException {
      FiefListRequest req = new FiefListRequest(type, ld);
      FiefListResponse res = new FiefListResponse();
      this.connection.send(req, res);
      CacheManager.resolveBfRefs(res.getFiefs());
      if(AppContext.getInstance().getMapView() != null) {
         AppContext.getInstance().getMapView().updateFiefs(res.getFiefs());
      }

      return res;
   }

   /**
    * Sends paging and filter values as given (last friend id, battlefield id, option, initial
    * letter, refresh option) and returns the reply.
    */
   public final FriendListResponse listFriends(int lastFfId, long bfId, int opt, int firstLetterOfTid, int refreshOpt) throws GameException {
      FriendListRequest req = new FriendListRequest(lastFfId, bfId, opt, firstLetterOfTid, refreshOpt);
      FriendListResponse res = new FriendListResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the play type and returns the reply with its outcome.
    */
   public final MachinePlayResponse playMachine(MachinePlayType type) throws GameException {
      MachinePlayRequest req = new MachinePlayRequest(type);
      MachinePlayResponse res = new MachinePlayResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends position and item counts as given and returns the recruit result.
    */
   public final RecruitResult recruit(int position, int itemId, int positionNum, int itemNum) throws GameException {
      RecruitRequest req = new RecruitRequest(position, itemId, positionNum, itemNum);
      RecruitResult res = new RecruitResult();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the id and returns the check reply for it.
    */
   public final FiefCheckResponse checkFief(long fcId) throws GameException {
      FiefCheckRequest req = new FiefCheckRequest(fcId);
      FiefCheckResponse res = new FiefCheckResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the fief id, build time and model as given and returns the reply.
    */
   public final BuildResponse build(long fiefId, int buildTime, int model) throws GameException {
      BuildRequest req = new BuildRequest(fiefId, buildTime, model);
      BuildResponse res = new BuildResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * The item ids travel as one string and are sent as given, without parsing or checks here.
    */
   public final GiftItemsResponse giftItems(int userId, int partition, String itemIds) throws GameException {
      GiftItemsRequest req = new GiftItemsRequest(userId, partition, itemIds);
      GiftItemsResponse res = new GiftItemsResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Forwards the tile info, user id, origin minutes, tile id and context id and returns the
    * reply.
    */
   public final TileActionResponse actOnTile(TileInfo ci, int userId, long originMinutes, int tileId, int contextId) throws GameException {
      TileActionRequest req = new TileActionRequest(ci, userId, originMinutes, tileId, contextId);
      TileActionResponse res = new TileActionResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the order info with an expiry time and item count and returns the reply.
    */
   public final OrderResponse placeOrder(OrderInfo oi, long expiryTime, int itemNum) throws GameException {
      OrderRequest req = new OrderRequest(oi, expiryTime, itemNum);
      OrderResponse res = new OrderResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Resolves cache references in both the resource list and the patch list before returning, so
    * callers get resolved entries in either list.
    */
   public final VersionCheckResponse checkVersions(boolean justNewVersions) throws GameException {
      VersionCheckRequest req = new VersionCheckRequest(justNewVersions);
      VersionCheckResponse res = new VersionCheckResponse();
      this.connection.send(req, res);
      CacheManager.resolveRRefs(res.getResources());
      CacheManager.resolveRRefs(res.getPatches());
      return res;
   }

   /**
    * After the server accepts the use, the reply's city update is written into world data under
    * the key seigneurId, before the response is returned.
    */
   public final UseItemResponse useItem(int seigneurId, int itemId, int itemNum, long curBfId, List cardKids, int code, int tid) throws GameException {
      UseItemRequest req = new UseItemRequest(seigneurId, itemId, itemNum, curBfId, cardKids, code, tid);
      UseItemResponse res = new UseItemResponse();
      this.connection.send(req, res);
      GameState.worldData.updateCity(seigneurId, res.getCityUpdate());
      return res;
   }

   /**
    * Returns only the reply's result formatter, not the full response.
    */
   public final AttrFormatter setOfficialValue(int officialId, int value, int type) throws GameException {
      OfficialActionRequest req = new OfficialActionRequest(officialId, value, type);
      OfficialActionResponse res = new OfficialActionResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends type, value, uuid and fief id and returns the reply's result formatter.
    */
   public final AttrFormatter exchange(int type, int value, String uuid, int fiefId) throws GameException {
      ExchangeRequest req = new ExchangeRequest(type, value, uuid, fiefId);
      ExchangeResponse res = new ExchangeResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the target fief and hero id and returns the result formatter.
    */
   public final AttrFormatter moveHero(int targetFiefId, long heroId) throws GameException {
      HeroMoveRequest req = new HeroMoveRequest(targetFiefId, heroId);
      HeroMoveResponse res = new HeroMoveResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the building and order ids and returns the result formatter.
    */
   public final AttrFormatter orderBuilding(long buildingId, int orderId) throws GameException {
      BuildingOrderRequest req = new BuildingOrderRequest(buildingId, orderId);
      BuildingOrderResponse res = new BuildingOrderResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * A null detail sends battlefield id 0; level itself must not be null. The caller's level
    * object is changed in place to the level in the reply, so the caller sees the new level
    * without a second request.
    */
   public final AttrFormatter upgradeBuildingLevel(BuildingLevelInfo level, FiefInfo detail) throws GameException {
      long bfId = detail == null?0L:detail.getFiefId();
      BuildingLevelRequest req = new BuildingLevelRequest(level.getId(), bfId);
      ModelPairResponse res = new ModelPairResponse();
      this.connection.send(req, res);
      level.setLevel(res.getDetail().getLevel());
      return res.getInfo();
   }

   /**
    * On success, replaces the given account with the one built from the reply, then refreshes the
    * official list. On failure, error codes 3 and 4 also clear the cached player. For any failure
    * the login window is shown and the exception is rethrown.
    */
   public final Account login(Account account) throws GameException {
      try {
         LoginRequest req = new LoginRequest(account);
         // The response is created with the outgoing account, so the account returned by
         // getAccount is built from it.
         LoginResponse res = new LoginResponse(account);
         this.connection.send(req, res);
         account = res.getAccount();
      } catch (GameException ex) {
         if(ex.getCode() == 3 || ex.getCode() == 4) {
            GameState.playerData = null;
         }

         // Runs for every login failure, not only codes 3 and 4, so the user always lands back on
         // the login window.
         AppContext.getInstance().getWindowStack().show(AppContext.loginWindow);
         throw ex;
      }

      // Runs only after a successful login. If this refresh throws, the exception reaches the
      // caller even though the server has already accepted the login.
      this.updateOfficials(AppContext.countryId, AppContext.getOfficialIds());
      return account;
   }

   /**
    * The new account from the reply is saved through AccountStore before it is returned, so a
    * later loginByChannel can load it.
    */
   public final Account createRole(String nickName, int cId, int figureId) throws GameException {
      CreateRoleRequest req = new CreateRoleRequest(nickName, cId, figureId);
      CreateRoleResponse res = new CreateRoleResponse();
      this.connection.send(req, res);
      AccountStore.save(res.getAccount());
      return res.getAccount();
   }

   /**
    * Returns only the rank list part of the reply.
    */
   public final RankList getRankList(ListData ld) throws GameException {
      RankListRequest req = new RankListRequest(ld);
      RankListResponse res = new RankListResponse();
      this.connection.send(req, res);
      return res.getRankList();
   }

   /**
    * Returns only the nearby list part of the reply.
    */
   public final NearbyList findNearby(Location loc, ListData offset, int npcId) throws GameException {
      NearbyRequest req = new NearbyRequest(loc, offset, npcId);
      NearbyResponse res = new NearbyResponse();
      this.connection.send(req, res);
      return res.getNearbyList();
   }

   /**
    * Returns only the sorted list part of the reply.
    */
   public final SortedList getSortedList(SortType sortType, ListData offset) throws GameException {
      SortedListRequest req = new SortedListRequest(sortType, offset);
      SortedListResponse res = new SortedListResponse();
      this.connection.send(req, res);
      return res.getSortedList();
   }

   /**
    * Resolves cache references in the message list before returning that same list.
    */
   public final List getShrineMessages(int shrineId, long lastMessageId, int num) throws GameException {
      ShrineMessagesRequest req = new ShrineMessagesRequest(shrineId, lastMessageId, num);
      ShrineMessagesResponse res = new ShrineMessagesResponse();
      this.connection.send(req, res);
      CacheManager.resolveGjRefs(res.getMessages());
      return res.getMessages();
   }

   /**
    * Sends the same request type as loginUser, but returns the reply's user list instead of a
    * single account.
    */
   public final List lookupUsers(int cId, String userName) throws GameException {
      UserLookupRequest req = new UserLookupRequest(cId, userName);
      UserLookupResponse res = new UserLookupResponse();
      this.connection.send(req, res);
      return res.getUsers();
   }

   /**
    * Called by login with the current country id and official ids. Returns the reply's official
    * list.
    */
   public final List updateOfficials(int updateCId, List curOfficialIds) throws GameException {
      OfficialsRequest req = new OfficialsRequest(updateCId, curOfficialIds);
      OfficialsResponse res = new OfficialsResponse();
      this.connection.send(req, res);
      return res.getOfficials();
   }

   /**
    * Returns only the reply's ratio list.
    */
   public final List getRatios(ListData ld, List ratioIds) throws GameException {
      RatioListRequest req = new RatioListRequest(ld, ratioIds);
      RatioListResponse res = new RatioListResponse();
      this.connection.send(req, res);
      return res.getRatios();
   }

   /**
    * Returns only the reply's hero list.
    */
   public final List getHeroList(ListData ld, List puIds, List puHeroIds) throws GameException {
      HeroListRequest req = new HeroListRequest(ld, puIds, puHeroIds);
      HeroListResponse res = new HeroListResponse();
      this.connection.send(req, res);
      return res.getHeroes();
   }

   /**
    * Sends a one-element id list. A reply that names any failed id raises a GameException with a
    * fixed message; a null or empty failed-id list means success.
    */
   public final void addItem(int itemId) throws GameException {
      List ids = new ArrayList(1);
      ids.add(Integer.valueOf(itemId));
      AddItemRequest req = new AddItemRequest(ids);
      AddItemResponse res = new AddItemResponse();
      this.connection.send(req, res);
      List failedIds = res.getFailedIds();
      if(failedIds != null && failedIds.size() > 0) {
         throw new GameException("添加失败，请重试");
      }
   }

   /**
    * Stores the difference between server time and local time in milliseconds. Example: a server
    * time of 1000 s against a local clock of 999,500 ms gives 1,000,000 - 999,500 = 500 ms.
    */
   public final void syncServerTime(int cityId, int type) throws GameException {
      ServerTimeRequest req = new ServerTimeRequest(cityId, type);
      ServerTimeResponse res = new ServerTimeResponse();
      this.connection.send(req, res);
      // Casting to long before multiplying keeps the product from wrapping as 32-bit arithmetic
      // would, for example at 3,000,000 seconds, whose millisecond value is larger than the int
      // range.
      AppContext.serverTimeOffset = (long)res.getServerTime() * 1000L - System.currentTimeMillis();
   }

   /**
    * The empty response only completes the exchange; failure arrives as a GameException from send.
    */
   public final void assignHero(long fiefId, long heroId, int npcId) throws GameException {
      HeroAssignRequest req = new HeroAssignRequest(fiefId, heroId, npcId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Fire-and-check: nothing is returned, and errors come only as exceptions.
    */
   public final void sendNpcMessage(NpcRef npcId, String code) throws GameException {
      NpcMessageRequest req = new NpcMessageRequest(npcId, code);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Passes the address to the connection and sends nothing. It does not reconnect; the current
    * link is unchanged by this call.
    */
   public final void setServerAddress(InetAddress address) {
      this.connection.setServerAddress(address);
   }

   /**
    * Sends the list as given; nothing comes back except a possible exception.
    */
   public final void reportItems(List items) throws GameException {
      ItemReportRequest req = new ItemReportRequest(items);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the fief id, action id and type and returns the reply.
    */
   public final FiefActionResponse fiefAction(long fiefId, int id, int type) throws GameException {
      FiefActionRequest req = new FiefActionRequest(fiefId, id, type);
      FiefActionResponse res = new FiefActionResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * After the reset, the reply's reward is merged into the cached city with this cityId through
    * world data.
    */
   public final DungeonRewardResponse callDungeonReset(int cityId, int lairLevelId, int itemId, int itemNum) throws GameException {
      DungeonResetRequest req = new DungeonResetRequest(cityId, lairLevelId, itemId, itemNum);
      DungeonRewardResponse res = new DungeonRewardResponse();
      this.connection.send(req, res);
      GameState.worldData.updateCity(cityId, res.getReward());
      return res;
   }

   /**
    * Sends the battlefield id with the code and returns the reply.
    */
   public final FiefCodeResponse submitFiefCode(long bfId, int code) throws GameException {
      FiefCodeRequest req = new FiefCodeRequest(bfId, code);
      FiefCodeResponse res = new FiefCodeResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the type, reason id and free text and returns the reply.
    */
   public final ComplaintResponse complain(int type, int reasonId, String reasonDesc) throws GameException {
      ComplaintRequest req = new ComplaintRequest(type, reasonId, reasonDesc);
      ComplaintResponse res = new ComplaintResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the flag, official id and value and returns the reply.
    */
   public final OfficialFlagResponse setOfficialFlag(int flag, int officialId, int value) throws GameException {
      OfficialFlagRequest req = new OfficialFlagRequest(flag, officialId, value);
      OfficialFlagResponse res = new OfficialFlagResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Replaces the fief's groups with the given list on the server and returns the reply.
    */
   public final FiefGroupsResponse setFiefGroups(long fiefId, List groups) throws GameException {
      FiefGroupsRequest req = new FiefGroupsRequest(fiefId, groups);
      FiefGroupsResponse res = new FiefGroupsResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the fief id and returns the status reply.
    */
   public final FiefStatusResponse getFiefStatus(long fiefId) throws GameException {
      FiefStatusRequest req = new FiefStatusRequest(fiefId);
      FiefStatusResponse res = new FiefStatusResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * The request takes its arguments in a different order from this method: fief id, kids,
    * official id, then battlefield id.
    */
   public final AppointResponse appoint(long fiefId, int officialId, List kids, long curBfId) throws GameException {
      AppointRequest req = new AppointRequest(fiefId, kids, officialId, curBfId);
      AppointResponse res = new AppointResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the user id, pack info and auth string and returns the reply. No session state is
    * changed here.
    */
   public final AuthResponse authenticate(int userId, String packInfo, String auth) throws GameException {
      AuthRequest req = new AuthRequest(userId, packInfo, auth);
      AuthResponse res = new AuthResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the three ids as given and returns the reply.
    */
   public final SummonResponse summon(int ocId, int npcFiefId, long callerId) throws GameException {
      SummonRequest req = new SummonRequest(ocId, npcFiefId, callerId);
      SummonResponse res = new SummonResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * ORs 12 into the fief id, which sets the bits with values 4 and 8 before sending. Example: 0
    * becomes 12, 16 becomes 28, and 12 stays 12. Only the local parameter changes; the caller's
    * variable does not.
    */
   public final ShrineInfo getShrineInfo(int shrineId, long fiefId) throws GameException {
      fiefId |= 12L;
      ShrineInfoRequest req = new ShrineInfoRequest(shrineId, fiefId);
      ShrineInfoResponse res = new ShrineInfoResponse();
      this.connection.send(req, res);
      return res.getShrineInfo();
   }

   /**
    * Uses the same request type as setOfficialValue. A call setTaxRate(t) sends exactly what
    * setOfficialValue(t, 1, 0) sends.
    */
   public final AttrFormatter setTaxRate(int taxRate) throws GameException {
      OfficialActionRequest req = new OfficialActionRequest(taxRate, 1, 0);
      OfficialActionResponse res = new OfficialActionResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the account and returns the reply's result formatter. The stored account is not updated
    * here.
    */
   public final AttrFormatter syncAccount(Account account) throws GameException {
      AccountSyncRequest req = new AccountSyncRequest(account);
      AccountSyncResponse res = new AccountSyncResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Mission details are resolved through CacheManager before return. getMission(),
    * getPendingMissions, getArmyOutMissions and getDetailedMissions all build on this.
    */
   public final Mission getMission(int type, int status) throws GameException {
      MissionRequest req = new MissionRequest(type, status);
      MissionResponse res = new MissionResponse();
      this.connection.send(req, res);
      CacheManager.resolveMissionDetails(res.getMission());
      return res.getMission();
   }

   /**
    * Prefers the stored account. If it has neither a user id nor a password, looks up the user on
    * the given channel, then on the default channel. A found user is logged in; otherwise a guest
    * login is sent, and the account with user id 0 is returned.
    */
   public final Account loginByChannel(int cId, String UCUserId) throws GameException {
      Log.e("kingdoms", "login1:channel:" + cId + "   UCUserId:" + UCUserId);

      Account temp = AccountStore.load();
      // A stored account that has a password but user id 0 skips both lookups, so it reaches the
      // guest branch.
      if(temp.getUserId() == 0 && TextUtil2.isEmpty(temp.getPassword())) {
         temp = this.loginUser(cId, UCUserId);
         // no user on the given channel: try the default one
         if(temp.getUserId() == 0) {
            temp = this.loginUser(AppContext.defaultChannel, UCUserId);
         }
      }

      // Saved before login, because login replaces temp with the account built from the reply.
      String password = temp.getPassword();
      if(temp.getUserId() != 0) {
         // Set before login so the cached player already holds this account during the request;
         // login clears it again for error codes 3 and 4.
         GameState.playerData = temp;
         temp = this.login(temp);
      } else {
         GuestLoginRequest req = new GuestLoginRequest();
         EmptyResponse res = new EmptyResponse();
         this.connection.send(req, res);
      }

      // Only a non-empty saved password is copied back; an empty one leaves whatever the returned
      // account holds.
      if(!TextUtil2.isEmpty(password)) {
         temp.setPassword(password);
      }

      return temp;
   }

   /**
    * Returns only the reply's general list.
    */
   public final List getGenerals(List generalIds) throws GameException {
      GeneralsRequest req = new GeneralsRequest(generalIds);
      GeneralsResponse res = new GeneralsResponse();
      this.connection.send(req, res);
      return res.getGenerals();
   }

   /**
    * The reply is parsed but not used; only success or an exception matters to the caller.
    */
   public final void syncFiefs(List bfIds, List pmselfIds) throws GameException {
      FiefSyncRequest req = new FiefSyncRequest(bfIds, pmselfIds);
      FiefSyncResponse res = new FiefSyncResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends one boolean setting; nothing is returned.
    */
   public final void setPushSetting(boolean isForBigPlayers) throws GameException {
      PushSettingRequest req = new PushSettingRequest(isForBigPlayers);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the user, NPC and hero ids and returns the battle reply.
    */
   public final NpcBattleResponse fightNpc(int userId, int npcId, long heroId) throws GameException {
      NpcBattleRequest req = new NpcBattleRequest(userId, npcId, heroId);
      NpcBattleResponse res = new NpcBattleResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the country id and shrine id and returns the reply.
    */
   public final ShrineJoinResponse joinShrine(int cId, int shrineId) throws GameException {
      ShrineJoinRequest req = new ShrineJoinRequest(cId, shrineId);
      ShrineJoinResponse res = new ShrineJoinResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the fief id and count and returns the reply. callBattleConfirmBuyUnit is the separate
    * confirming request.
    */
   public final ItemCountResponse callBattleBuyUnit(long fiefId, int num) throws GameException {
      BattleBuyUnitRequest req = new BattleBuyUnitRequest(fiefId, num);
      ItemCountResponse res = new ItemCountResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends a number and a recipient name and returns the reply.
    */
   public final MailResponse sendMail(int ns, String toName) throws GameException {
      MailRequest req = new MailRequest(ns, toName);
      MailResponse res = new MailResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the session id with a timestamp and returns the reply so the caller can inspect its
    * outcome.
    */
   public final SessionCheckResponse checkSession(int sId, long timestamp) throws GameException {
      SessionCheckRequest req = new SessionCheckRequest(sId, timestamp);
      SessionCheckResponse res = new SessionCheckResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the item list for one fief id and returns the reply.
    */
   public final FiefItemsResponse useFiefItems(long curFdId, List items) throws GameException {
      FiefItemsRequest req = new FiefItemsRequest(curFdId, items);
      FiefItemsResponse res = new FiefItemsResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the battlefield, building and action type and returns the reply.
    */
   public final BuildingActionResponse buildingAction(long bfId, int buildingId, int type) throws GameException {
      BuildingActionRequest req = new BuildingActionRequest(bfId, buildingId, type);
      BuildingActionResponse res = new BuildingActionResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Returns only the overview part of the reply.
    */
   public final FiefOverview getFiefOverview(long fiefId) throws GameException {
      FiefOverviewRequest req = new FiefOverviewRequest(fiefId);
      FiefOverviewResponse res = new FiefOverviewResponse();
      this.connection.send(req, res);
      return res.getOverview();
   }

   /**
    * Sends one production type and returns the result formatter.
    */
   public final AttrFormatter produce(int prodType) throws GameException {
      ProduceRequest req = new ProduceRequest(prodType);
      ProduceResponse res = new ProduceResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * A null or empty input list sends no request and returns a new empty list; otherwise the
    * reply's item list is returned.
    */
   public final List queryItems(List items) throws GameException {
      List result;
      if(items != null && items.size() != 0) {
         ItemQueryRequest req = new ItemQueryRequest(items);
         ItemQueryResponse res = new ItemQueryResponse();
         this.connection.send(req, res);
         result = res.getItems();
      } else {
         result = new ArrayList();
      }

      return result;
   }

   /**
    * Requires a stored account whose user id equals the current player's; otherwise throws with a
    * fixed message. On a match, copies the stored password onto the live player and logs in again.
    * Login failures propagate and show the login window.
    */
   public final void checkAccountPassword() throws GameException {
      Account account = AccountStore.load();
      if(account == null || account.getUserId() != GameState.playerData.getUserId()) {
         throw new GameException("帐号密码错误");
      } else {
         GameState.playerData.setPassword(account.getPassword());
         this.login(GameState.playerData);
      }
   }

   public final void claimLoginReward(int cId, int cp, int loginMonthTimes) throws GameException {
      LoginRewardRequest req = new LoginRewardRequest(cId, cp, loginMonthTimes);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   public final void bindAccount(int cId, String name, String uuid) throws GameException {
      BindRequest req = new BindRequest(cId, name, uuid);
      BindResponse res = new BindResponse();
      this.connection.send(req, res);
   }

   /**
    * Returns the count carried in the reply rather than the response object.
    */
   public final int callBattleConfirmBuyUnit(long fiefId) throws GameException {
      BattleConfirmBuyUnitRequest req = new BattleConfirmBuyUnitRequest(fiefId);
      CountResponse res = new CountResponse();
      this.connection.send(req, res);
      return res.getCount();
   }

   /**
    * Sends the special offer id and the product id and returns the reply.
    */
   public final SpecialPurchaseResponse purchaseSpecial(int spId, long pId) throws GameException {
      SpecialPurchaseRequest req = new SpecialPurchaseRequest(spId, pId);
      SpecialPurchaseResponse res = new SpecialPurchaseResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the battlefield id and action id and returns the reply.
    */
   public final FiefEventResponse triggerFiefEvent(long bfId, int actionId) throws GameException {
      FiefEventRequest req = new FiefEventRequest(bfId, actionId);
      FiefEventResponse res = new FiefEventResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the fief, building and repair type and returns the reply.
    */
   public final BuildingRepairResponse repairBuilding(long fiefId, int buildingId, int type) throws GameException {
      BuildingRepairRequest req = new BuildingRepairRequest(fiefId, buildingId, type);
      BuildingRepairResponse res = new BuildingRepairResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the country id and returns the whole reply.
    */
   public final CountryInfoResponse getCountryInfo(int cId) throws GameException {
      CountryInfoRequest req = new CountryInfoRequest(cId);
      CountryInfoResponse res = new CountryInfoResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the official id, operation id and fief id and returns the result formatter.
    */
   public final AttrFormatter officialOperation(int officialId, int opId, long fiefId) throws GameException {
      OfficialOperationRequest req = new OfficialOperationRequest(officialId, opId, fiefId);
      OfficialOperationResponse res = new OfficialOperationResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Returns only the reply's place list.
    */
   public final List getGeneralPlaces(int cId, int places, int generalId) throws GameException {
      GeneralPlacesRequest req = new GeneralPlacesRequest(cId, places, generalId);
      GeneralPlacesResponse res = new GeneralPlacesResponse();
      this.connection.send(req, res);
      return res.getPlaces();
   }

   /**
    * Splits the positions into requests of at most 25 and joins the replies in request order.
    * Example: 60 positions give slices [0,25), [25,50) and [50,60), so three requests. If any
    * batch fails, the exception propagates and results from earlier batches are dropped.
    */
   public final List getFiefsAt(List positions) throws GameException {
      ArrayList bfArray = new ArrayList();
      // the positions are requested in batches of 25
      int group = 25;

      int count;
      for(int i = 0; i < positions.size(); i += group) {
         // Clamps the slice end to the list size so the last, shorter batch does not run past the
         // end.
         count = i + group > positions.size()?positions.size():i + group;
         // subList is a view of the caller's list, so that list must not be changed structurally
         // while the loop runs.
         List req = positions.subList(i, count);
         FiefsAtRequest res = new FiefsAtRequest(req);
         FiefsAtResponse res1 = new FiefsAtResponse();
         this.connection.send(res, res1);
         bfArray.addAll(res1.getFiefs());
      }

      // Resolution and the map view update run once for the joined list, not per batch. An empty
      // input sends nothing, but still passes an empty list through.
      CacheManager.resolveBfRefs(bfArray);
      if(AppContext.getInstance().getMapView() != null) {
         AppContext.getInstance().getMapView().updateFiefs(bfArray);
      }

      return bfArray;
   }

   /**
    * Sends only when a player with a nonzero user id is cached. It uses post without a response
    * object, so no reply is awaited and no GameException is declared.
    */
   public final void logout() {
      if(GameState.playerData != null && GameState.playerData.getUserId() != 0) {
         LogoutRequest req = new LogoutRequest();
         this.connection.post(req);
      }

   }

   /**
    * Sends the country id and status; nothing is returned.
    */
   public final void setCountryStatus(int cId, int status) throws GameException {
      CountryStatusRequest req = new CountryStatusRequest(cId, status);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the battlefield and building level ids and returns the check reply; claimBuildingLevel
    * and setBuildingLevel are separate requests.
    */
   public final BuildingLevelCheckResponse checkBuildingLevel(long bfId, int buildingLevelId) throws GameException {
      BuildingLevelCheckRequest req = new BuildingLevelCheckRequest(bfId, buildingLevelId);
      BuildingLevelCheckResponse res = new BuildingLevelCheckResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the battlefield, building and type and returns the upgrade result. inlayRune returns
    * the same result type.
    */
   public final UpgradeResult upgrade(long bfId, int buildingId, int type) throws GameException {
      UpgradeRequest req = new UpgradeRequest(bfId, buildingId, type);
      UpgradeResult res = new UpgradeResult();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the country id, status and slot index and returns the reply.
    */
   public final CountrySlotResponse setCountrySlot(int cId, int status, int index) throws GameException {
      CountrySlotRequest req = new CountrySlotRequest(cId, status, index);
      CountrySlotResponse res = new CountrySlotResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the order id and returns the result formatter.
    */
   public final AttrFormatter cancelOrder(int orderId) throws GameException {
      OrderCancelRequest req = new OrderCancelRequest(orderId);
      OrderCancelResponse res = new OrderCancelResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Uses type 1 with status filter 128, then hands the mission to GameState so the army data is
    * updated before return.
    */
   public final Mission getArmyOutMissions() throws GameException {
      Mission mission = this.getMission(1, 128);
      GameState.applyArmyUpdates(mission);
      return mission;
   }

   /**
    * Returns only the troops part of the reply.
    */
   public final FiefTroops getFiefTroops(long fiefId) throws GameException {
      FiefTroopsRequest req = new FiefTroopsRequest(fiefId);
      FiefTroopsResponse res = new FiefTroopsResponse();
      this.connection.send(req, res);
      return res.getTroops();
   }

   /**
    * Same batching as getFiefsAt, but with at most 10 ids per request; for example 23 ids give
    * requests of 10, 10 and 3. The joined list is resolved through CacheManager, but unlike
    * getFiefsAt it is not pushed to the map view.
    */
   public final List getFiefsByIds(List fiefIds) throws GameException {
      ArrayList fiefArray = new ArrayList();
      // the ids are requested in batches of 10
      int group = 10;

      int count;
      for(int i = 0; i < fiefIds.size(); i += group) {
         count = i + group > fiefIds.size()?fiefIds.size():i + group;
         List req = fiefIds.subList(i, count);
         FiefsByIdRequest res = new FiefsByIdRequest(req);
         FiefsByIdResponse res1 = new FiefsByIdResponse();
         this.connection.send(res, res1);
         fiefArray.addAll(res1.getFiefs());
      }

      CacheManager.resolveBfRefs(fiefArray);
      return fiefArray;
   }

   /**
    * Sends the building level and building ids; nothing is returned.
    */
   public final void setBuildingLevel(int buildingLevelId, int buildingId) throws GameException {
      BuildingLevelSetRequest req = new BuildingLevelSetRequest(buildingLevelId, buildingId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the general and the two destination positions and returns the generic reply.
    */
   public final ServerResponse moveGeneral(int generalId, int dstOPos, int dstIPos) throws GameException {
      GeneralMoveRequest req = new GeneralMoveRequest(generalId, dstOPos, dstIPos);
      ServerResponse res = new ServerResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the battlefield and building level ids and returns the claim reply.
    */
   public final BuildingLevelClaimResponse claimBuildingLevel(long bfId, int buildingLevelId) throws GameException {
      BuildingLevelClaimRequest req = new BuildingLevelClaimRequest(bfId, buildingLevelId);
      BuildingLevelClaimResponse res = new BuildingLevelClaimResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Type 1 with status filter 4096, returned as resolved by getMission.
    */
   public final Mission getPendingMissions() throws GameException {
      return this.getMission(1, 4096);
   }

   /**
    * Resolves cache references in the returned entries before returning that same list.
    */
   public final List getCodeEntries(List cCodes) throws GameException {
      CodesRequest req = new CodesRequest(cCodes);
      CodesResponse res = new CodesResponse();
      this.connection.send(req, res);
      CacheManager.resolveGhRefs(res.getEntries());
      return res.getEntries();
   }

   /**
    * Sends only the feedback type; nothing is returned.
    */
   public final void sendFeedback(int type) throws GameException {
      FeedbackRequest req = new FeedbackRequest(type);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the order id and level; nothing is returned.
    */
   public final void setOrderLevel(int orderId, int level) throws GameException {
      OrderLevelRequest req = new OrderLevelRequest(orderId, level);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Counterpart of callFavoriteFiefAdd; getFavoriteFiefs reads the resulting list.
    */
   public final void removeFavoriteFief(long fiefId) throws GameException {
      FavoriteFiefRemoveRequest req = new FavoriteFiefRemoveRequest(fiefId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the fief and building ids and returns the reply.
    */
   public final BuildingDemolishResponse demolishBuilding(long fiefId, int buildingId) throws GameException {
      BuildingDemolishRequest req = new BuildingDemolishRequest(fiefId, buildingId);
      BuildingDemolishResponse res = new BuildingDemolishResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Caches the returned fief together with its troops through CacheManager before returning the
    * full reply.
    */
   public final FiefStateResponse getFiefState(long fiefId) throws GameException {
      FiefStateRequest req = new FiefStateRequest(fiefId);
      FiefStateResponse res = new FiefStateResponse();
      this.connection.send(req, res);
      CacheManager.cacheFiefState(res.getFief(), res.getTroops());
      return res;
   }

   /**
    * Type 1 with status filter 16384. The mission returned by getMission is passed through
    * resolveMissionDetails once more before return.
    */
   public final Mission getDetailedMissions() throws GameException {
      Mission mission = this.getMission(1, 16384);
      CacheManager.resolveMissionDetails(mission);
      return mission;
   }

   /**
    * Returns only the reply's ruler list.
    */
   public final List getRulers(List rulerIds) throws GameException {
      RulersRequest req = new RulersRequest(rulerIds);
      RulersResponse res = new RulersResponse();
      this.connection.send(req, res);
      return res.getRulers();
   }

   /**
    * Sends the country id; nothing is returned. applyCountry is a separate request with a status.
    */
   public final void joinCountry(int cId) throws GameException {
      CountryJoinRequest req = new CountryJoinRequest(cId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the general and operation ids; nothing is returned.
    */
   public final void generalOperation(int generalId, int opId) throws GameException {
      GeneralOperationRequest req = new GeneralOperationRequest(generalId, opId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the fief id with the receiving country id and returns the reply.
    */
   public final FiefTransferResponse transferFief(long fiefId, int countryId) throws GameException {
      FiefTransferRequest req = new FiefTransferRequest(fiefId, countryId);
      FiefTransferResponse res = new FiefTransferResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the country id with a status and returns the reply.
    */
   public final CountryApplyResponse applyCountry(int cId, int status) throws GameException {
      CountryApplyRequest req = new CountryApplyRequest(cId, status);
      CountryApplyResponse res = new CountryApplyResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Takes no arguments; returns the result formatter.
    */
   public final AttrFormatter claimDailyReward() throws GameException {
      DailyRewardRequest req = new DailyRewardRequest();
      DailyRewardResponse res = new DailyRewardResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Returns only the reply's fief list; unlike listFiefs, no cache resolution or map update
    * happens.
    */
   public final List getCityFiefs(int cityCId) throws GameException {
      CityFiefsRequest req = new CityFiefsRequest(cityCId);
      CityFiefsResponse res = new CityFiefsResponse();
      this.connection.send(req, res);
      return res.getFiefs();
   }

   /**
    * Sends the fief id; nothing is returned.
    */
   public final void callFavoriteFiefAdd(long fiefId) throws GameException {
      FavoriteFiefAddRequest req = new FavoriteFiefAddRequest(fiefId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * The automatic flag is an int, sent as given.
    */
   public final AutoModeResponse setAutoMode(long fiefId, int isAutomatic) throws GameException {
      AutoModeRequest req = new AutoModeRequest(fiefId, isAutomatic);
      AutoModeResponse res = new AutoModeResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Takes no arguments; returns the result formatter.
    */
   public final AttrFormatter signIn() throws GameException {
      SignInRequest req = new SignInRequest();
      SignInResponse res = new SignInResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the kingdom and country ids and returns the result formatter.
    */
   public final AttrFormatter joinKingdom(int kingdomId, int countryId) throws GameException {
      KingdomJoinRequest req = new KingdomJoinRequest(kingdomId, countryId);
      KingdomJoinResponse res = new KingdomJoinResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Returns only the city info part of the reply.
    */
   public final CityInfo getCityInfo(int cityId) throws GameException {
      CityInfoRequest req = new CityInfoRequest(cityId);
      CityInfoResponse res = new CityInfoResponse();
      this.connection.send(req, res);
      return res.getCityInfo();
   }

   /**
    * Sends the fief id; nothing is returned and no cache is touched.
    */
   public final void abandonFief(long fiefId) throws GameException {
      FiefAbandonRequest req = new FiefAbandonRequest(fiefId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the fief id and time cost and returns the reply.
    */
   public final SpeedUpResponse speedUp(long fiefId, int timeCost) throws GameException {
      SpeedUpRequest req = new SpeedUpRequest(fiefId, timeCost);
      SpeedUpResponse res = new SpeedUpResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Takes no arguments and returns the whole reply.
    */
   public final GiftPackResponse getGiftPacks() throws GameException {
      GiftPackRequest req = new GiftPackRequest();
      GiftPackResponse res = new GiftPackResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Returns only the chapter part of the reply.
    */
   public final Chapter getChapter(int chapterId) throws GameException {
      ChapterRequest req = new ChapterRequest(chapterId);
      ChapterResponse res = new ChapterResponse();
      this.connection.send(req, res);
      return res.getChapter();
   }

   /**
    * Sends the chapter id and flag and returns the result formatter.
    */
   public final AttrFormatter claimChapterReward(int chapterId, int flag) throws GameException {
      ChapterRewardRequest req = new ChapterRewardRequest(chapterId, flag);
      ChapterRewardResponse res = new ChapterRewardResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the fief id and returns the result formatter.
    */
   public final AttrFormatter collectFief(long fiefId) throws GameException {
      FiefCollectRequest req = new FiefCollectRequest(fiefId);
      FiefCollectResponse res = new FiefCollectResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the order and layout ids and returns the reply.
    */
   public final LayoutResponse applyLayout(long orderId, int layoutId) throws GameException {
      LayoutRequest req = new LayoutRequest(orderId, layoutId);
      LayoutResponse res = new LayoutResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Takes no arguments and returns the whole reply.
    */
   public final RankingInfoResponse getRankingInfo() throws GameException {
      RankingInfoRequest req = new RankingInfoRequest();
      RankingInfoResponse res = new RankingInfoResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the item id and quantity and returns the result formatter.
    */
   public final AttrFormatter buyItem(int itemId, int num) throws GameException {
      BuyItemRequest req = new BuyItemRequest(itemId, num);
      BuyItemResponse res = new BuyItemResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the army id and returns the result formatter.
    */
   public final AttrFormatter finishQuest(int armyId) throws GameException {
      QuestFinishRequest req = new QuestFinishRequest(armyId);
      QuestFinishResponse res = new QuestFinishResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the gift id and returns the result formatter.
    */
   public final AttrFormatter claimGift(long giId) throws GameException {
      GiftClaimRequest req = new GiftClaimRequest(giId);
      GiftClaimResponse res = new GiftClaimResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * The reply is parsed but not returned; only success or an exception matters to the caller.
    */
   public final void selectChannel(int chId) throws GameException {
      ChannelRequest req = new ChannelRequest(chId);
      ChannelResponse res = new ChannelResponse();
      this.connection.send(req, res);
   }

   /**
    * Each call draws a new number from the shared GameState id source, so two page requests never
    * reuse the same value from it.
    */
   public final ListPageResponse getListPage(int sortType, int index) throws GameException {
      int ns = GameState.idSource.nextId();
      ListPageRequest req = new ListPageRequest(ns, sortType, index);
      ListPageResponse res = new ListPageResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the task id and returns the whole reply.
    */
   public final TaskInfoResponse getTaskInfo(int tId) throws GameException {
      TaskInfoRequest req = new TaskInfoRequest(tId);
      TaskInfoResponse res = new TaskInfoResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Converts each returned RecordProto into a RecordEntry in reply order. A null or empty reply
    * list gives a new empty list, and the reply's own list is never returned.
    */
   public final List getRecords() throws GameException {
      RecordListRequest req = new RecordListRequest();
      RecordListResponse res = new RecordListResponse();
      this.connection.send(req, res);
      List list = res.getRecords();
      ArrayList result = new ArrayList();
      if(!CollectionUtil.isEmpty(list)) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            RecordProto r = (RecordProto)iterator.next();
            result.add(RecordEntry.fromProto(r));
         }

         return result;
      } else {
         return result;
      }
   }

   /**
    * Sends the defense id and fief id and returns the reply.
    */
   public final FiefDefenseResponse setFiefDefense(int fdId, int fiefId) throws GameException {
      FiefDefenseRequest req = new FiefDefenseRequest(fdId, fiefId);
      FiefDefenseResponse res = new FiefDefenseResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Takes no arguments and returns the reply's notice list.
    */
   public final List getNotices() throws GameException {
      NoticeRequest req = new NoticeRequest();
      NoticeResponse response = new NoticeResponse();
      this.connection.send(req, response);
      return response.getNotices();
   }

   /**
    * Sends the rank type and returns the reply's rank list.
    */
   public final List getRanks(int type) throws GameException {
      RankRequest req = new RankRequest(type);
      RankResponse res = new RankResponse();
      this.connection.send(req, res);
      return res.getRanks();
   }

   /**
    * After the reward is granted, the cached city's dungeon is cleared. A city missing from world
    * data is skipped, and the reply's info is still returned.
    */
   public final AttrFormatter callDungeonReward(int cityId) throws GameException {
      DungeonRewardRequest req = new DungeonRewardRequest(cityId);
      DungeonInfoUpdateResponse res = new DungeonInfoUpdateResponse();
      this.connection.send(req, res);
      CityData city = GameState.worldData.getCity(cityId);
      if(city != null) {
         city.clearDungeon();
      }

      return res.getInfo();
   }

   /**
    * Takes no arguments and returns the reply's announcement list.
    */
   public final List getAnnouncements() throws GameException {
      AnnouncementRequest req = new AnnouncementRequest();
      AnnouncementResponse res = new AnnouncementResponse();
      this.connection.send(req, res);
      return res.getAnnouncements();
   }

   /**
    * The player's refresh count is reset only after the server accepts the refresh.
    * GameState.playerData must be set at that point.
    */
   public final AttrFormatter refreshQuests() throws GameException {
      QuestRefreshRequest req = new QuestRefreshRequest();
      QuestRefreshResponse res = new QuestRefreshResponse();
      this.connection.send(req, res);
      GameState.playerData.resetRefreshCount();
      return res.getResult();
   }

   /**
    * Sends the retainer id and returns the result formatter.
    */
   public final AttrFormatter dismissRetainer(int retainerId) throws GameException {
      RetainerDismissRequest req = new RetainerDismissRequest(retainerId);
      RetainerDismissResponse res = new RetainerDismissResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Takes no arguments and returns the result formatter.
    */
   public final AttrFormatter collectSalary() throws GameException {
      SalaryRequest req = new SalaryRequest();
      SalaryResponse res = new SalaryResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the destination id and returns the result formatter.
    */
   public final AttrFormatter teleport(int destTeleportPloyId) throws GameException {
      TeleportRequest req = new TeleportRequest(destTeleportPloyId);
      TeleportResponse res = new TeleportResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * The reply is parsed but not returned.
    */
   public final void multiBuy(int multiBuy) throws GameException {
      MultiBuyRequest req = new MultiBuyRequest(multiBuy);
      MultiBuyResponse res = new MultiBuyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the retainer type value and returns the result formatter.
    */
   public final AttrFormatter hireRetainer(int retainerTypeBit) throws GameException {
      RetainerHireRequest req = new RetainerHireRequest(retainerTypeBit);
      RetainerHireResponse res = new RetainerHireResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the flag value and returns the result formatter.
    */
   public final AttrFormatter setFlag(int flag) throws GameException {
      FlagRequest req = new FlagRequest(flag);
      FlagResponse res = new FlagResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the guild id with the applicant's message and returns the apply result.
    */
   public final ApplyResult applyGuild(int guildId, String message) throws GameException {
      GuildApplyRequest req = new GuildApplyRequest(guildId, message);
      ApplyResult res = new ApplyResult();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the guild and user ids; nothing is returned.
    */
   public final void cancelGuildInvite(int guildId, int userId) throws GameException {
      GuildInviteCancelRequest req = new GuildInviteCancelRequest(guildId, userId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Donates to a mission of the player's own guild (guild id 0: the server takes the player's).
    */
   public final ServerResponse donate(int missionId, int tierId) throws GameException {
      // Forwards positionally: missionId becomes the sectionId argument and tierId the missionId
      // argument of the three-argument overload.
      return this.donate(0, missionId, tierId);
   }

   /**
    * Sends the guild, section and mission ids and returns the generic reply.
    */
   public final ServerResponse donate(int guildId, int sectionId, int missionId) throws GameException {
      GuildDonateRequest req = new GuildDonateRequest(guildId, sectionId, missionId);
      ServerResponse res = new ServerResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Returns only the reply's battle list.
    */
   public final List fetchBattleList(List ids) throws GameException {
      BattleListRequest req = new BattleListRequest(ids);
      BattleListResponse res = new BattleListResponse();
      this.connection.send(req, res);
      return res.getBattles();
   }

   /**
    * The battle records of the given fiefs.
    */
   public final List fetchByIds(List fiefIds) throws GameException {
      // Returns only the reply's record list.
      BattleRecordsRequest req = new BattleRecordsRequest(fiefIds);
      BattleRecordsResponse res = new BattleRecordsResponse();
      this.connection.send(req, res);
      return res.getRecords();
   }

   /**
    * Returns only the reply's detail list.
    */
   public final List getBattleDetails(List ids) throws GameException {
      BattleDetailsRequest req = new BattleDetailsRequest(ids);
      BattleDetailsResponse res = new BattleDetailsResponse();
      this.connection.send(req, res);
      return res.getDetails();
   }

   /**
    * Returns the loaded city without storing it in world data; callers that want it cached must do
    * that themselves.
    */
   public final CityData fetchCity(int cityId) throws GameException {
      CityLoadRequest req = new CityLoadRequest(cityId);
      CityLoadResponse res = new CityLoadResponse();
      this.connection.send(req, res);
      return res.getCity();
   }

   /**
    * Returns only the reply's family list.
    */
   public final List fetchFamilies(List ids) throws GameException {
      FamiliesRequest req = new FamiliesRequest(ids);
      FamiliesResponse res = new FamiliesResponse();
      this.connection.send(req, res);
      return res.getFamilies();
   }

   /**
    * Returns only the reply's user list.
    */
   public final List queryUsers(List userIds) throws GameException {
      UserQueryRequest req = new UserQueryRequest(userIds);
      UserQueryResponse res = new UserQueryResponse();
      this.connection.send(req, res);
      return res.getUsers();
   }

   /**
    * Returns the fief ids only; getFiefsByIds can turn them into full fief records.
    */
   public final List getFavoriteFiefs() throws GameException {
      FavoriteFiefsRequest req = new FavoriteFiefsRequest();
      FavoriteFiefsResponse res = new FavoriteFiefsResponse();
      this.connection.send(req, res);
      return res.getFiefIds();
   }

   /**
    * Every mission of the player (type 0, no status filter).
    */
   public final Mission getMission() throws GameException {
      // Delegates to getMission(type, status), so the returned mission is already resolved.
      return this.getMission(0, 0);
   }

   /**
    * Returns only the guild part of the reply.
    */
   public final GuildDetail getGuildInfo(int guildId) throws GameException {
      GuildDetailRequest req = new GuildDetailRequest(guildId);
      GuildDetailResponse res = new GuildDetailResponse();
      this.connection.send(req, res);
      return res.getGuild();
   }

   /**
    * Sends the city id and the fields mask and returns only the guild info.
    */
   public final GuildInfo queryGuildInfo(int cityId, long fields) throws GameException {
      GuildQueryRequest req = new GuildQueryRequest(cityId, fields);
      GuildQueryResponse res = new GuildQueryResponse();
      this.connection.send(req, res);
      return res.getGuildInfo();
   }

   /**
    * Sends the type and fields values and returns only the user data.
    */
   public final UserData queryUserData(int type, int fields) throws GameException {
      UserDataRequest req = new UserDataRequest(type, fields);
      UserDataResponse res = new UserDataResponse();
      this.connection.send(req, res);
      return res.getUserData();
   }

   /**
    * One page of a guild's logs of the given kind, older than time; event 0 takes every event.
    */
   public final GuildLogResponse getGuildLogs(StaticGuildDataType type, int guildId, long time, int pageSize, int event) throws GameException {
      // The response is built with the same type as the request, so it knows which kind of log it
      // parses.
      GuildLogsRequest req = new GuildLogsRequest(type, guildId, time, pageSize, event);
      GuildLogResponse res = new GuildLogResponse(type);
      this.connection.send(req, res);
      return res;
   }

   /**
    * Reuses the upgrade result type for the rune inlay and returns it whole.
    */
   public final UpgradeResult inlayRune(long playerId, long heroId, long runeId) throws GameException {
      RuneInlayRequest req = new RuneInlayRequest(playerId, heroId, runeId);
      UpgradeResult res = new UpgradeResult();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Returns only the reply's troop list.
    */
   public final List loadArmyList(int ownerId) throws GameException {
      ArmyListRequest req = new ArmyListRequest(ownerId);
      ArmyListResponse res = new ArmyListResponse();
      this.connection.send(req, res);
      return res.getTroops();
   }

   /**
    * Returns only the support info part of the reply.
    */
   public final SupportInfo loadGuildSupport(int supportType) throws GameException {
      GuildSupportRequest req = new GuildSupportRequest(supportType);
      GuildSupportResponse res = new GuildSupportResponse();
      this.connection.send(req, res);
      return res.getSupportInfo();
   }

   public final HonorRankResp queryHonorRank(int rankType, ListData ld) throws GameException {
      // Always sends id 0. This matches queryRank called with a type whose number equals rankType
      // and id 0.
      HonorRankRequest req = new HonorRankRequest(rankType, ld, 0);
      HonorRankResponse res = new HonorRankResponse();
      this.connection.send(req, res);
      return res.getRank();
   }

   /**
    * The rank of one guild or player: the reply's info.
    */
   public final HonorRankResp queryRank(RankType type, ListData ld, int id) throws GameException {
      // Converts the enum to its wire number before sending; the id selects the guild or player.
      HonorRankRequest req = new HonorRankRequest(type.getNumber(), ld, id);
      HonorRankResponse res = new HonorRankResponse();
      this.connection.send(req, res);
      return res.getRank();
   }

   /**
    * Sends the guild id; nothing is returned and no local guild data is cleared.
    */
   public final void quitGuild(int guildId) throws GameException {
      GuildQuitRequest req = new GuildQuitRequest(guildId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Sends the guild id and refresh type and returns the result formatter.
    */
   public final AttrFormatter refreshShop(int guildId, int refreshType) throws GameException {
      ShopRefreshRequest req = new ShopRefreshRequest(guildId, refreshType);
      ShopRefreshResponse res = new ShopRefreshResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the unit and guild ids and returns the join reply.
    */
   public final JoinResponse requestAid(int unitId, long guildId) throws GameException {
      GuildAidRequest req = new GuildAidRequest(unitId, guildId);
      JoinResponse res = new JoinResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * The troop id of the player's side in a battle.
    */
   public final int resolveId(int battleId) throws GameException {
      // The id comes back in the count field of a CountResponse, the same reply type used by
      // callBattleConfirmBuyUnit.
      BattleUnitRequest req = new BattleUnitRequest(battleId);
      CountResponse res = new CountResponse();
      this.connection.send(req, res);
      return res.getCount();
   }

   /**
    * Sends the guild id, name, level, intro and rank and returns the save result.
    */
   public final SaveResult saveFamilyInfo(int guildId, String name, int level, String intro, int rank) throws GameException {
      FamilyInfoSaveRequest req = new FamilyInfoSaveRequest(guildId, name, level, intro, rank);
      SaveResult res = new SaveResult();
      this.connection.send(req, res);
      return res;
   }

   /**
    * The hero list and count list are sent as given; no local check matches their lengths.
    */
   public final void saveTroopSetup(List heroes, List counts) throws GameException {
      TroopSetupRequest req = new TroopSetupRequest(heroes, counts);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Returns only the reply's guild list.
    */
   public final List searchGuilds(ListData ld, List conditions) throws GameException {
      GuildSearchRequest req = new GuildSearchRequest(ld, conditions);
      GuildSearchResponse res = new GuildSearchResponse();
      this.connection.send(req, res);
      return res.getGuilds();
   }

   /**
    * Sends paging, user id and keyword and returns the reply's player list.
    */
   public final List searchPlayers(ListData ld, int userId, String keyword) throws GameException {
      PlayerSearchRequest req = new PlayerSearchRequest(ld, userId, keyword);
      PlayerSearchResponse res = new PlayerSearchResponse();
      this.connection.send(req, res);
      return res.getPlayers();
   }

   /**
    * Sends the chat type, target, content and media type and returns the result formatter.
    */
   public final AttrFormatter sendChatMessage(int chatType, long targetId, String content, int mediaType) throws GameException {
      ChatSendRequest req = new ChatSendRequest(chatType, targetId, content, mediaType);
      ChatSendResponse res = new ChatSendResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the guild settings and returns the result object.
    */
   public final GuildSettingsResult updateGuildSettings(int guildId, String name, int count, boolean visible, int setting) throws GameException {
      GuildSettingsRequest req = new GuildSettingsRequest(guildId, name, count, visible, setting);
      GuildSettingsResult res = new GuildSettingsResult();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends the guild id and donation type and returns the reply.
    */
   public final VoiceDonateResponse donateVoice(int guildId, int donateType) throws GameException {
      VoiceDonateRequest req = new VoiceDonateRequest(guildId, donateType);
      VoiceDonateResponse res = new VoiceDonateResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Sends one boolean; nothing is returned.
    */
   public final void setGuildVoice(boolean open) throws GameException {
      GuildVoiceRequest req = new GuildVoiceRequest(open);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Shares StoneResponse with dismantleStone; only the request type differs between the two.
    */
   public final StoneResponse destroyStone(long heroId, long stoneId) throws GameException {
      StoneDestroyRequest req = new StoneDestroyRequest(heroId, stoneId);
      StoneResponse res = new StoneResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Same arguments as destroyStone, sent as a dismantle request.
    */
   public final StoneResponse dismantleStone(long heroId, long stoneId) throws GameException {
      StoneDismantleRequest req = new StoneDismantleRequest(heroId, stoneId);
      StoneResponse res = new StoneResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * Answers a player's application to the guild: type 1 approves, type 2 refuses.
    */
   public final ServerResponse handleGuildApply(int guildId, int userId, int type) throws GameException {
      // Sends the guild id, applicant id and decision type and returns the generic reply.
      GuildApproveRequest req = new GuildApproveRequest(guildId, userId, type);
      ServerResponse res = new ServerResponse();
      this.connection.send(req, res);
      return res;
   }

   /**
    * The messages of a chat channel to a target, newer than sinceTime (0: from the start), at most pageSize.
    */
   public final List getChatMessages(int chatType, long targetId, int sinceTime, int pageSize) throws GameException {
      // Returns only the reply's message list; sinceTime is an int here, while targetId is a long.
      ChatListRequest req = new ChatListRequest(chatType, targetId, sinceTime, pageSize);
      ChatListResponse res = new ChatListResponse();
      this.connection.send(req, res);
      return res.getMessages();
   }

   /**
    * Sends the hero id list and returns the result formatter.
    */
   public final AttrFormatter decomposeHeroes(List heroIds) throws GameException {
      HeroDecomposeRequest req = new HeroDecomposeRequest(heroIds);
      HeroResultResponse res = new HeroResultResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends one hero id and returns the result formatter.
    */
   public final AttrFormatter rebirthHero(long heroId) throws GameException {
      HeroRebirthRequest req = new HeroRebirthRequest(heroId);
      HeroResultResponse res = new HeroResultResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Source hero first, target second, in the same order as the request.
    */
   public final AttrFormatter inheritHero(long fromHeroId, long toHeroId) throws GameException {
      HeroInheritRequest req = new HeroInheritRequest(fromHeroId, toHeroId);
      HeroResultResponse res = new HeroResultResponse();
      this.connection.send(req, res);
      return res.getResult();
   }

   /**
    * Sends the guild and user ids; cancelGuildInvite sends the same pair to withdraw the invite.
    */
   public final void inviteGuild(int guildId, int userId) throws GameException {
      GuildInviteRequest req = new GuildInviteRequest(guildId, userId);
      EmptyResponse res = new EmptyResponse();
      this.connection.send(req, res);
   }

   /**
    * Takes no arguments and returns the reply's order list.
    */
   public final List getKillOrders() throws GameException {
      KillOrderListRequest req = new KillOrderListRequest();
      KillOrderListResponse res = new KillOrderListResponse();
      this.connection.send(req, res);
      return res.getOrders();
   }
}
