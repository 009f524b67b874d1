/*
 * Backend replacement for the app's server (not the real service): a small HTTP server on this
 * machine that answers the calls the app makes at start-up and login, computed from the request and
 * the state held here (accounts, sessions and tokens, profiles, remote config, chats and IM
 * messages). JDK only.
 *
 * Run by hand:  java stubs/server/backend/BackendServer.java [port]      (default port 18080, 127.0.0.1)
 * Keep state across runs:  java -Dbackend.state=/tmp/backend.json stubs/server/backend/BackendServer.java
 * In-process:   BackendServer s = BackendServer.start(0); ... s.getPort() ... s.stop();
 *
 * Answer form (what com.obvovik.net.request.RequestWithJsonDataReturn reads), always HTTP 200:
 *   {"code": 0, "message": "ok", "serverTime": ms, "extData": {"remoteConfigHash": h, "inDevMode": b},
 *    "data": {...}}
 * A refused request carries a code other than 0/200 and its "message", without "data".
 * HTTP errors are not used for refusals: the app's HttpCall turns a non-2xx status into an
 * IOException, and the code would be lost.
 *
 * Codes: 0 ok; 1000 access token expired and 1001 not logged in (both make the app open login,
 * NetworkErrorRouter); 400 bad request; 404 unknown path; 10001.. errors the user should see (the
 * app toasts codes >= 10000): 10001 bad phone number, 10002 wrong verification code, 10003 no valid
 * code sent, 10004 code requested too often, 10005 bad profile value, 10006 no such user,
 * 10007 bad vendor login, 10008 account not linked, 10009 bad upload request. The IM link (/nim/...)
 * refuses with the IM SDK's codes: 302 wrong IM account or token, 417 not the account's logged-in
 * IM client (never logged in, logged out by a login elsewhere, or the account is not enabled).
 *
 * The access token is read from (first found): header "Access-Token", header
 * "Authorization: Bearer <t>", cookie "polaris_token", parameter "accessToken", parameter "token"
 * (not on vendor-login, where "token" is the vendor's token).
 *
 * Uploads (AliOSSUploadManager, then the OSS client pointed at this server): upload/get-upload-info
 * hands a signed-in user a new object path in the bucket "amo-media"; the OSS client's PUT of that
 * path (path style, /amo-media/<path>) stores the file, a GET serves it back. set-profile takes
 * as "avatar" only the URL of an avatar picture that the user has uploaded here; user/set-photos keeps the album
 * (photos: album pictures uploaded here, in slot order), which user/profile answers; risk-control/check-photo passes those.
 * user/labels answers the label catalogue (labels.tsv); set-profile's chooseLabelIds keeps the user's
 * labels, which user/profile answers grouped by type.
 *
 * Chats (caller's session required): /api/im/create-chat (toUid, createFrom) gets or creates the 1:1
 * chat between the caller and toUid (one per pair, chatId "c<n>"); /api/polaris/chat-info-list
 * (chatIds, comma separated; empty: all) lists the caller's chats. A chat as seen by one member
 * names the other: chatId, type SINGLE, userAccid/toUserAccid (the peer's IM account, its uid),
 * name, icon, status, ext, and toUser (the peer's uid, name, avatar, sex, ...). /admin/chat (chatId, or uid and toUid;
 * status; muteSeconds) sets the chat's status bits and a mute, answered as status and ext's countDown {duration}.
 *
 * New-girl guide (caller's session): a woman whose profile set-profile completes starts at step 2 (the
 * chat part); the first account that writes to her becomes its chat's peer. /api/polaris/new-girl-guide/
 * cur-step answers {showGuide, curStep, toUid}; complete-step (step) moves past that step, as cur-step.
 *
 * Verification (caller's session): /verify/avatar (unverifiedAvatar, a photo URL; targetUid: for that
 * account) keeps the request and puts the account under review ("verifying") until a reviewer's
 * /admin/account verify=success|failed, which decides its pending requests; /verify/result answers
 * {result, needUploadAvatar}, /new-girl-guide/status {verifySuccess, cellphoneBindSuccess}.
 *
 * IM link for the IM SDK stand-in (no session; an account's IM account "accid" is its uid):
 *   /nim/login  accid, token, clientId: token is the account's current "nim" token from
 *               /api/im/token-refresh; clientId becomes the account's logged-in client, and the
 *               client it replaces is kicked. Answers {serverTime}.
 *   /nim/send   accid, clientId, uuid, sessionId (the receiver's accid), sessionType (P2P), content,
 *               attach (JSON text): stores the message once per sender and uuid (seq, uuid, from, to,
 *               time, content, attach, sessionType) and the chat of the pair if none. Answers {time};
 *               an unknown receiver is refused with 10006.
 *   /nim/poll   accid, clientId, after (seq; -1: the account's delivery cursor), wait (ms, default
 *               20000, at most 30000): after >= 0 acknowledges the messages up to it (it becomes the
 *               cursor); answers {messages, kicked, cursor} with the messages to accid after the
 *               cursor, once there are any or the client is kicked or the wait is over. A waiting
 *               poll holds no lock: other requests go on (the worker pool grows as needed).
 * Messages are kept in the state, so a receiver that was away gets them at its next poll.
 * A send with sessionType ChatRoom (sessionId: a party room) goes to each other member in the room's voice channel,
 * with the room ("room") in the message; the server tells a room of seat changes and invitations the same way.
 *
 * Reports and feedback (caller's session): /api/polaris/feedback/submit (msg, images: URLs of the
 * caller's uploads) keeps a report of objectId (reportType, reason) or, without reportType, a
 * feedback, which also enters the caller's thread with support; feedback/history and
 * feedback/messages list them, newest first. Feedback, its history, thread and picture uploads also
 * answer a request without a token (the login screen's Help) as its device's, by the Device-Id header
 * that the app sends. Support staff: /admin/feedback-reply (uid, text; or deviceId, text) adds
 * a reply to that thread; /admin/reports (uid) lists uid's reports.
 *
 * Stickers (caller's session required): /api/polaris/chat/search-sticker (keyword, page from 0) lists
 * 20 a page {list: [{desc, url, thumbUrl}], hasMore} of the catalogue stickers.tsv beside this file
 * (description TAB picture file) whose description holds the keyword; GET /sticker/<file> serves
 * the picture from stickers/ (plain one-colour placeholder GIFs).
 * Likes and cards (session): card/recommend-list answers the registered accounts that the caller hasn't liked,
 * card/like (toUid) keeps the like (pushing firstUserLikesNotice, and cardMatchSuccess to both on a mutual like), and
 * like/list answers who liked the caller, dimmed with hideView for a non-VIP.
 * Quick statements (session required): quick-statement/amo-list and /list answer the default
 * statements of quick-statements.txt beside this file; /list adds the
 * caller's own sentences (with their ids), which /submit (id, statement) adds or changes.
 * chat/translate (messageId, text) answers a translation stand-in: the text marked "[translated] ".
 * Gifts (session): get-gift-list, get-backpack-gift-list and send-free-gift answer from the catalogue
 * gifts.tsv beside this file (pictures in gift-icon/, GET /gift-icon/<file>) and each account's coins
 * (0 at first) and backpack; a sent gift reaches both chats as an IM message of payload type 1003.
 * /admin/grant (uid, coins, giftId, count; vipType, vipDays) adds coins and backpack gifts, or VIP (told to the app as
 * userBuyVipSuccess), as support staff would.
 * Visitors (session): user/profile of another user records a visit of the caller; visitor/recent-list answers the users
 * who visited the caller, visitor/list the rows (user, updateTime, visitTimes, hideView: true without VIP), newest first.
 * /admin/push (uid, push: a push's JSON, key and its fields) sends it to the account's app (IM broadcast), as a
 * push console would, and answers the receipts that the app sent back (event/receipt, for needReceipt).
 * Coins (session): coin/balance answers the caller's coins with the coin products of products.tsv beside this
 * file; pay/google-pay-verify grants a product's coins once for a purchase that Google Play's records hold for
 * the caller (/play/purchase stands in for those records: the tests' billing stand-in makes one when paid);
 * for a VIP product (a vipType) it grants that VIP for the product's term ("N month(s)": N x 30 days, from the
 * end of a running one) and pushes the new config to the account's app (appUserConfigUpdate, through the IM
 * link as a broadcast message). pay/privilege-products (vipType) answers its products and the privileges.tsv rows.
 * Pay ways (session): pay-way-list and pay-method-list answer from pay-ways.tsv beside this file (by pay-way type,
 * a product's kind); pay/prepare makes an unpaid order for a third-party way and answers its pay page, GET
 * /pay-page/<orderId> on this server (no third-party pay service is reachable: the page only leads back).
 * get-mall-gift-list answers the backpack mall's gifts of mall-gifts.tsv beside this file (gift id, store productId,
 * productCode, shown price); they are bought with the store (pay-way-list), and google-pay-verify puts a paid one in the
 * backpack.
 * Intimacy (session): each pair's chat keeps a value that a text message (/nim/send, type 1000) raises
 * by 1 and a sent gift by its coin price; intimacy/info (toUid) answers it with the level from the
 * thresholds of intimacy-levels.tsv beside this file (least value TAB level name).
 * Deep relationship (session): each pair's chat keeps the level reached and whose gift waits for an answer.
 * depth/send-gift (toUid, text) sends the next level's gift of depth-gifts.tsv (level, sender's sex, gift code,
 * coins), paid with coins (110008 when they don't cover it), or answers the other's waiting gift for free, which
 * reaches that level; the gift goes to both chats as IM payload type 10117 with its card (attrs.cardMessage:
 * depthStatus 2 asks for the answer, 1 says it is reached). chat/user-info (toUid) answers the user, depthInfo
 * and whether the caller may write (not past the last intimacy level without a deep relationship: 20023);
 * depth/wish-list the heart texts of depth-wishes.txt.
 * dynamic-resource/get lists the gift animations of animations.tsv (files in gift-anim/, GET /gift-anim/<file>).
 * Calls (session): call/get-bytedance-token hands the RTC engine its login token, call/get-call-params
 * (type, toUid) a new channel with a room token for each side (a voice call only while the caller has free
 * call time left, else 110003, on which the app offers call cards: call/card-list), call/hangup (channelId) ends the call
 * and sends its record (IM type 10015) from the caller to both chats. /rtc/login, /rtc/send,
 * /rtc/join, /rtc/leave, /rtc/publish and /rtc/poll stand in for the RTC engine's own service (not the app's
 * server): messages outside rooms, and who joins or leaves a room or mutes its audio, told to the other engines.
 * Party rooms (session): voice-room/admin-list answers the room's administrators, whom /admin/room-admin (roomId, uid)
 * adds; room-info gives the owner the room data page (roomDataUrl, pages/room-data.html).
 * Party rooms (session): get-gift-list-broadcast answers the room's gift panel as get-gift-list; voice-room/shared-list
 * and share-to-users send the room's card (IM type 10128) to chat partners; game/list and game/single answer the games
 * of games.tsv (pages in games/, GET /game-page/<file>); coin/exchange turns coins into game coins and back (one for one),
 * coin/record and game-coin/record list those changes.
 * Daily sign-in (session): sign-in/sign-in signs the caller in for the server clock's day (a second time that day:
 * 20101) for the coins of sign-in-rewards.tsv beside this file (the daily row, and a box's row when this month's
 * count reaches its days); sign-in/history answers this month's count, the boxes and each month's signed days.
 * Private album (session): privacy-media/upload (type, urls of the caller's privacy_media uploads) adds items pending
 * review, up to private-media.tsv's most per type (20102); /admin/privacy-media-review (uid, id, pass) is the reviewer's
 * verdict; privacy-media/album (toUid) lists them, /delete (ids) and /remove (id) drop them; privacy-media/send (ids,
 * toUid) sends passed ones to toUid's chat, locked (IM type 12001, no url); private-photo/see (fromUid, mediaId)
 * answers the url to that receiver, who pays the type's coins once (110008 when short).
 * AI photo album (session): ai/get-info-pkg answers {infoItems: [{avatarUrl, photoList}]} of ai-info-pkgs.tsv beside
 * this file (avatar file TAB comma-separated photo files, all in gift-icon/).
 *
 * System properties: backend.state (file to load and save), backend.accessTtl and
 * backend.refreshTtl (seconds), backend.smsEcho (true: the send-code answer carries the code, since
 * no SMS is sent), backend.ossEnable (remote config served through the "oss" file), backend.devMode
 * (extData.inDevMode), backend.quiet (no request log).
 */
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String API = "/api/polaris";
    public static final String COOKIE_NAME = "polaris_token";

    // Answer codes (see the header comment).
    public static final int OK = 0;
    public static final int BAD_REQUEST = 400;
    public static final int NOT_FOUND = 404;
    public static final int TOKEN_EXPIRED = 1000;
    public static final int NOT_LOGGED_IN = 1001;
    public static final int BAD_PHONE = 10001;
    public static final int WRONG_CODE = 10002;
    public static final int NO_CODE = 10003;
    public static final int TOO_OFTEN = 10004;
    public static final int BAD_PROFILE_VALUE = 10005;
    public static final int NO_SUCH_USER = 10006;
    static final int FREE_CHATS_PER_DAY = 5;
    public static final int BAD_VENDOR_LOGIN = 10007;
    public static final int NOT_LINKED = 10008;
    public static final int BAD_UPLOAD = 10009;
    public static final int BAD_INVITE = 10010;
    public static final int IM_BAD_TOKEN = 302;
    public static final int IM_NOT_LOGGED_IN = 417;

    /** The bucket that upload/get-upload-info hands out; objects live under /BUCKET/<path>. */
    public static final String BUCKET = "amo-media";
    static final long MAX_UPLOAD_BYTES = 20L * 1024 * 1024;
    static final Set<String> UPLOAD_CATEGORIES = Set.of("avatar", "album", "feedback", "privacy_media", "report", "chat_image",
            "chat_audio");

    static final long SMS_TTL_MS = 5 * 60_000L;
    static final long SMS_RESEND_MS = 60_000L;
    static final int SMS_MAX_ATTEMPTS = 5;
    static final long ONLINE_WINDOW_MS = 5 * 60_000L;
    static final long POLL_WAIT_MS = 20_000L;
    static final long POLL_MAX_WAIT_MS = 30_000L;
    /** Kicked IM clients kept per account (their polls hear that they were kicked). */
    static final int IM_KICKED_KEPT = 10;

    /** Profile fields the app reads (UserProfileData) and may set through set-profile. */
    static final List<String> PROFILE_FIELDS = List.of("name", "avatar", "sex", "birthday", "height", "weight",
            "soliloquy", "province", "city", "county", "livePlace", "profession", "size", "glamorPlace",
            "annualIncome", "educationDegree", "emotionStatus", "inhabitStatus", "premaritalLiving",
            "acceptDates", "house", "car", "drink", "cookLevel", "chooseLabelIds");

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final boolean quiet = Boolean.getBoolean("backend.quiet");
    private final boolean smsEcho = !"false".equals(System.getProperty("backend.smsEcho"));
    private final boolean ossEnable = Boolean.getBoolean("backend.ossEnable");
    private final boolean devMode = Boolean.getBoolean("backend.devMode");
    private final long accessTtlMs = Long.getLong("backend.accessTtl", 7 * 86400L) * 1000L;
    private final long refreshTtlMs = Long.getLong("backend.refreshTtl", 30 * 86400L) * 1000L;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private volatile long clockOffsetMs;
    /** Wakes the polls that wait for IM changes; imVersion (guarded by it) counts the changes. */
    private final Object imSignal = new Object();
    private long imVersion;

    // ---------------------------------------------------------------- start / stop

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.err.println("[backend] listening on http://127.0.0.1:" + server.getPort()
                + (server.state.file != null ? " (state file " + server.state.file + ")" : ""));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port); state file from -Dbackend.state. */
    public static BackendServer start(int port) throws IOException {
        String file = System.getProperty("backend.state");
        return start(port, file == null || file.isEmpty() ? null : Paths.get(file));
    }

    /** Starts a server on 127.0.0.1:port; stateFile (may be null) is loaded now and saved on change. */
    public static BackendServer start(int port, Path stateFile) throws IOException {
        BackendServer server = new BackendServer(port, stateFile);
        server.http.start();
        return server;
    }

    private BackendServer(int port, Path stateFile) throws IOException {
        state = new State(stateFile);
        state.load();
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AtomicInteger n = new AtomicInteger();
        // Not a fixed pool: each IM poll holds its worker while it waits.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Stops listening and releases the worker threads. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Moves this server's clock (token and code expiry) forward, for tests. */
    public void advanceClock(long millis) {
        clockOffsetMs += millis;
    }

    long now() {
        return System.currentTimeMillis() + clockOffsetMs;
    }

    // ---------------------------------------------------------------- routes

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    private void registerRoutes() {
        routes.put(API + "/remote-config/get-oss-info", this::ossInfo);
        routes.put(API + "/remote-config/get-remote-configs", this::remoteConfigs);
        routes.put(API + "/login/send-code", this::sendCode);
        routes.put(API + "/login/login-by-code", this::loginByCode);
        routes.put(API + "/login/vendor-login", this::vendorLogin);
        routes.put(API + "/login/refresh-token", this::refreshToken);
        routes.put(API + "/login/quick-login", this::quickLogin);
        routes.put(API + "/login/logout", this::logout);
        routes.put(API + "/user/profile", this::userProfile);
        routes.put(API + "/user/infos", this::userInfos);
        routes.put(API + "/visitor/recent-list", r -> Map.of("list", state.visits.getOrDefault(requireSession(r).uid, List.of()).stream()
                .map(v -> profileJson(state.accounts.get(str(v.get("uid"))))).toList()));
        routes.put(API + "/visitor/list", this::visitorList);
        routes.put(API + "/user/set-profile", this::setProfile);
        routes.put(API + "/user/set-photos", this::setPhotos);
        routes.put(API + "/risk-control/check-photo", this::checkPhoto);
        routes.put(API + "/user/labels", r -> { requireSession(r); return Map.of("labels", labelGroups(null)); });
        routes.put(API + "/user/config", this::userConfig);
        routes.put(API + "/user/delete-account", this::deleteAccount);
        routes.put(API + "/user/extend", this::userExtend);
        routes.put(API + "/user/bind-invite", this::bindInvite);
        routes.put(API + "/upload/get-upload-info", this::uploadInfo);
        routes.put(API + "/union-user/list", this::unionList);
        routes.put(API + "/union-user/remove", this::unionRemove);
        routes.put(API + "/like/list", this::likeList);
        routes.put(API + "/card/recommend-list", this::cardList);
        routes.put(API + "/card/like", this::cardLike);
        routes.put(API + "/state/sync", this::stateSync);
        routes.put(API + "/state/report", this::stateReport);
        routes.put("/api/im/token-refresh", this::imTokenRefresh);
        routes.put("/api/im/create-chat", this::createChat);
        routes.put(API + "/chat-info-list", this::chatInfoList);
        routes.put("/admin/chat", this::adminChat);
        routes.put(API + "/chat/search-sticker", this::searchSticker);
        routes.put(API + "/new-girl-guide/cur-step", this::guideCurStep);
        routes.put(API + "/new-girl-guide/complete-step", this::guideCompleteStep);
        routes.put(API + "/new-girl-guide/status", this::guideStatus);
        routes.put(API + "/verify/avatar", this::verifyAvatar);
        routes.put(API + "/verify/result", this::verifyResult);
        routes.put("/nim/login", this::nimLogin);
        routes.put("/nim/send", this::nimSend);
        routes.put("/nim/poll", this::nimPoll);
        routes.put("/admin/remote-config", this::adminRemoteConfig);
        routes.put("/admin/account", this::adminAccount);
        routes.put("/admin/sms", this::adminSms);
        routes.put("/admin/clock", this::adminClock);
        routes.put(API + "/quick-statement/amo-list", this::amoQuickStatements);
        routes.put(API + "/quick-statement/list", this::quickStatements);
        routes.put(API + "/quick-statement/submit", this::submitQuickStatement);
        routes.put(API + "/chat/translate", this::translate);
        routes.put(API + "/get-gift-list", this::giftList);
        routes.put(API + "/get-backpack-gift-list", this::backpackGifts);
        routes.put(API + "/get-mall-gift-list", this::mallGifts);
        routes.put(API + "/send-free-gift", this::sendGift);
        routes.put(API + "/intimacy/info", this::intimacyInfo);
        routes.put(API + "/chat/user-info", this::chatUserInfo);
        routes.put(API + "/dynamic-resource/get", this::dynamicResources);
        routes.put("/admin/grant", this::adminGrant);
        routes.put(API + "/pay/pay-way-list", this::payWays);
        routes.put(API + "/depth/wish-list", this::depthWishes);
        routes.put(API + "/depth/send-gift", this::depthSendGift);
        routes.put(API + "/coin/balance", this::coinBalance);
        routes.put(API + "/pay/google-pay-verify", this::googlePayVerify);
        routes.put(API + "/pay/result-report", this::payResultReport);
        routes.put(API + "/pay/order-query", this::payResultReport);
        routes.put("/play/purchase", this::playPurchase);
        routes.put(API + "/pay/discount-products", this::discountProducts);
        routes.put(API + "/pay/pay-method-list", this::payMethods);
        routes.put(API + "/pay/prepare", this::payPrepare);
        routes.put(API + "/call/get-bytedance-token", this::rtcToken);
        routes.put(API + "/call/get-call-params", this::callParams);
        routes.put(API + "/call/hangup", this::hangup);
        routes.put("/rtc/login", this::rtcLogin);
        routes.put("/rtc/send", this::rtcSend);
        routes.put("/rtc/join", this::rtcJoin);
        routes.put("/rtc/leave", this::rtcLeave);
        routes.put("/rtc/poll", this::rtcPoll);
        routes.put(API + "/pay/privilege-products", this::privilegeProducts);
        routes.put(API + "/voice-room/edit-profile", this::roomEditProfile);
        routes.put(API + "/voice-room/list", this::roomList);
        routes.put(API + "/voice-room/check-join", this::roomCheckJoin);
        routes.put(API + "/voice-room/room-info", this::roomInfo);
        routes.put(API + "/voice-room/mic-queue", this::roomMicQueue);
        routes.put("/rtc/publish", this::rtcPublish);
        routes.put(API + "/voice-room/apply-mic", this::roomApplyMic);
        routes.put(API + "/voice-room/mic-queue-op", this::roomMicQueueOp);
        routes.put(API + "/voice-room/invite-mic", this::roomInviteMic);
        routes.put(API + "/voice-room/invite-reply", this::roomInviteReply);
        routes.put(API + "/voice-room/admin-list", this::roomAdminList);
        routes.put("/admin/room-admin", this::adminRoomAdmin);
        routes.put(API + "/call/card-list", this::callCards);
        routes.put(API + "/feedback/submit", this::feedbackSubmit);
        routes.put(API + "/feedback/history", r -> Map.of("list", reversed(state.feedbacks.getOrDefault(feedbackSender(r), List.of())), "hasMore", false));
        routes.put(API + "/feedback/messages", r -> Map.of("list", reversed(state.feedbackMessages.getOrDefault(feedbackSender(r), List.of())), "hasMore", false));
        routes.put("/admin/feedback-reply", this::adminFeedbackReply);
        routes.put("/admin/reports", r -> state.reports.getOrDefault(r.param("uid"), List.of()));
        routes.put("/admin/push", this::adminPush);
        routes.put(API + "/event/receipt", this::eventReceipt);
        routes.put(API + "/get-gift-list-broadcast", this::giftList);
        routes.put(API + "/voice-room/shared-list", this::roomSharedList);
        routes.put(API + "/voice-room/share-to-users", this::roomShareToUsers);
        routes.put(API + "/game/list", this::gameList);
        routes.put(API + "/game/single", this::gameSingle);
        routes.put(API + "/coin/exchange", this::coinExchange);
        routes.put(API + "/coin/record", this::coinRecord);
        routes.put(API + "/game-coin/record", this::gameCoinRecord);
        routes.put(API + "/sign-in/sign-in", this::signIn);
        routes.put(API + "/sign-in/history", this::signInHistory);
        routes.put(API + "/privacy-media/album", this::privateAlbum);
        routes.put(API + "/privacy-media/upload", this::privateUpload);
        routes.put(API + "/privacy-media/delete", r -> privateDelete(r, r.param("ids")));
        routes.put(API + "/privacy-media/remove", r -> privateDelete(r, r.param("id")));
        routes.put(API + "/privacy-media/send", this::privateSend);
        routes.put(API + "/private-photo/see", this::privateSee);
        routes.put("/admin/privacy-media-review", this::adminPrivateReview);
        routes.put(API + "/ai/get-info-pkg", this::aiInfoPkgs);
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/" + BUCKET + "/")) {
            object(ex, path.substring(BUCKET.length() + 2));
            return;
        }
        if (path.startsWith("/sticker/")) {
            picture(ex, "stickers", path.substring("/sticker/".length()));
            return;
        }
        if (path.startsWith("/game-page/")) {
            gamePage(ex, path.substring("/game-page/".length()));
            return;
        }
        if (path.startsWith("/pay-page/")) {
            payPage(ex, path.substring("/pay-page/".length()));
            return;
        }
        if (path.startsWith("/page/")) { // plain web pages (pages/), which call the app's JS bridge
            picture(ex, "pages", path.substring("/page/".length()));
            return;
        }
        if (path.startsWith("/gift-icon/")) {
            picture(ex, "gift-icon", path.substring("/gift-icon/".length()));
            return;
        }
        if (path.startsWith("/gift-anim/")) {
            picture(ex, "gift-anim", path.substring("/gift-anim/".length()));
            return;
        }
        Map<String, Object> answer;
        try {
            Req r = Req.read(ex);
            Handler h = routes.get(path);
            if (h == null && path.startsWith(API + "/remote-config/oss/")) {
                h = this::ossFile;
            }
            if (h == null) {
                System.err.println("[backend] unknown path: " + ex.getRequestMethod() + " " + path
                        + " params=" + r.params.keySet());
                throw new ApiError(NOT_FOUND, "no such api: " + path);
            }
            Object result = run(h, r);
            while (result == WAIT) {
                awaitImChange(r);
                result = run(h, r);
            }
            answer = result instanceof Raw ? ((Raw) result).body : envelope(OK, "ok", result);
        } catch (ApiError e) {
            answer = envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = envelope(500, "server error: " + e, null);
        }
        if (!quiet) {
            System.err.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + answer.get("code"));
        }
        byte[] body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object run(Handler h, Req r) throws ApiError {
        synchronized (state) {
            Object result = h.handle(r);
            state.saveIfChanged();
            return result;
        }
    }

    private Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("serverTime", now());
        Map<String, Object> ext = new LinkedHashMap<>();
        synchronized (state) {
            ext.put("remoteConfigHash", state.remoteConfigHash());
        }
        ext.put("inDevMode", devMode);
        m.put("extData", ext);
        if (code == OK) {
            m.put("data", data == null ? new LinkedHashMap<>() : data);
        }
        return m;
    }

    // ---------------------------------------------------------------- remote config

    /** configUrl of RemoteConfigRequest: where the config is; NewReadFromRemoteHandler reads it. */
    private Object ossInfo(Req r) {
        String hash = state.remoteConfigHash();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ossEnable", ossEnable);
        d.put("ossUrl", "http://" + r.host() + API + "/remote-config/oss/" + hash + ".json");
        d.put("hash", hash);
        return d;
    }

    /** legacyUrl: the whole config map (plus its "hash") as "data". */
    private Object remoteConfigs(Req r) {
        Map<String, Object> d = new LinkedHashMap<>(state.remoteConfig);
        d.put("hash", state.remoteConfigHash());
        return d;
    }

    /**
     * The "oss" file: the config map at top level with its "hash". It also carries "code": 0,
     * because the app reads it through the same request layer, which refuses an answer without one.
     */
    private Object ossFile(Req r) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", OK);
        body.putAll(state.remoteConfig);
        body.put("hash", state.remoteConfigHash());
        return new Raw(body);
    }

    // ---------------------------------------------------------------- phone login

    private Object sendCode(Req r) throws ApiError {
        String cc = countryCode(r);
        String phone = cellphone(r);
        String key = cc + "-" + phone;
        long now = now();
        SmsCode old = state.smsCodes.get(key);
        if (old != null && now - old.sentAt < SMS_RESEND_MS) {
            long wait = (SMS_RESEND_MS - (now - old.sentAt) + 999) / 1000;
            throw new ApiError(TOO_OFTEN, "please wait " + wait + " s before asking for another code");
        }
        SmsCode c = new SmsCode();
        c.code = String.format("%04d", random.nextInt(10000));
        c.sentAt = now;
        c.expiresAt = now + SMS_TTL_MS;
        state.smsCodes.put(key, c);
        System.err.println("[backend] verification code for +" + cc + " " + phone + ": " + c.code);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("countryCode", cc);
        d.put("cellphone", phone);
        d.put("registered", state.phoneIndex.containsKey(key));
        d.put("expireIn", SMS_TTL_MS / 1000);
        d.put("resendIn", SMS_RESEND_MS / 1000);
        if (smsEcho) {
            d.put("code", c.code);
        }
        return d;
    }

    private Object loginByCode(Req r) throws ApiError {
        String cc = countryCode(r);
        String phone = cellphone(r);
        String code = r.param("code").trim();
        if (!code.matches("\\d{4}")) {
            throw new ApiError(WRONG_CODE, "the verification code has 4 digits");
        }
        String key = cc + "-" + phone;
        SmsCode c = state.smsCodes.get(key);
        if (c == null || now() > c.expiresAt) {
            state.smsCodes.remove(key);
            throw new ApiError(NO_CODE, "no valid verification code for this number, ask for a new one");
        }
        if (!c.code.equals(code)) {
            c.attempts++;
            if (c.attempts >= SMS_MAX_ATTEMPTS) {
                state.smsCodes.remove(key);
                throw new ApiError(WRONG_CODE, "wrong verification code, ask for a new one");
            }
            throw new ApiError(WRONG_CODE, "wrong verification code (" + (SMS_MAX_ATTEMPTS - c.attempts) + " tries left)");
        }
        state.smsCodes.remove(key);
        String uid = state.phoneIndex.get(key);
        boolean created = uid == null;
        Account a;
        if (created) {
            a = state.newAccount("cellphone", now());
            a.countryCode = cc;
            a.cellphone = phone;
            state.phoneIndex.put(key, a.uid);
        } else {
            a = state.accounts.get(uid);
        }
        state.changed();
        return login(r, a, "cellphone", created, false);
    }

    // ---------------------------------------------------------------- vendor login

    private Object vendorLogin(Req r) throws ApiError {
        String type = r.param("type").trim().toLowerCase(Locale.ROOT);
        String id = r.param("thirdPartyId").trim();
        if (type.isEmpty() || !type.matches("[a-z0-9_.-]{1,32}")) {
            throw new ApiError(BAD_VENDOR_LOGIN, "missing or bad login type");
        }
        if (id.isEmpty()) {
            throw new ApiError(BAD_VENDOR_LOGIN, "missing third-party account id");
        }
        String key = type + ":" + id;
        String uid = state.vendorIndex.get(key);
        boolean created = uid == null;
        Account a;
        if (created) {
            a = state.newAccount(type, now());
            a.vendorIds.add(key);
            state.vendorIndex.put(key, a.uid);
        } else {
            a = state.accounts.get(uid);
        }
        String vendorToken = r.param("token");
        if (!vendorToken.isEmpty()) {
            a.vendorTokens.put(key, vendorToken);
        }
        state.changed();
        return login(r, a, type, created, true);
    }

    // ---------------------------------------------------------------- login common

    /** The login answer: account status, flags, the user, and (for an enabled account) new tokens. */
    private Map<String, Object> login(Req r, Account a, String loginType, boolean created, boolean vendor) throws ApiError {
        String deviceId = r.param("deviceId");
        if (!deviceId.isEmpty()) {
            state.devices.computeIfAbsent(deviceId, k -> new LinkedHashSet<>()).add(a.uid);
        }
        String adjustId = r.param("adjustId");
        if (!adjustId.isEmpty()) {
            a.adjustId = adjustId;
        }
        if (bool(r.param("unionUserLogin"))) {
            // Adding an account: linked to the account of the session that asks, when there is one.
            Session caller = session(r, !vendor);
            if (caller != null && !caller.uid.equals(a.uid)) {
                state.link(state.accounts.get(caller.uid), a);
            }
        }
        a.lastLoginAt = now();
        a.lastLoginType = loginType;
        state.changed();

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("status", a.status);
        d.put("disableMessage", a.disableMessage);
        d.put("uid", a.uid);
        d.put("loginType", loginType);
        d.put("isNewUser", created);
        d.put("hasSetProfile", a.hasSetProfile());
        d.put("phoneNo", a.cellphone);
        d.put("countryCode", a.countryCode);
        d.put("deviceUnique", deviceUnique(deviceId, a.uid));
        d.put("mainLantaRen", a.mainLantaRen);
        d.put("registerTime", a.createdAt);
        d.put("user", userJson(a));
        if (Account.ENABLE.equals(a.status)) {
            d.put("tokenInfo", tokenInfo(state.newSession(a.uid, deviceId, now(), accessTtlMs, refreshTtlMs), r));
        }
        return d;
    }

    private boolean deviceUnique(String deviceId, String uid) {
        Set<String> uids = state.devices.get(deviceId);
        return !deviceId.isEmpty() && uids != null && uids.size() == 1 && uids.contains(uid);
    }

    /** The token_info object that UserData.saveTokenInfo / UserInfo2.update read. */
    private Map<String, Object> tokenInfo(Session s, Req r) {
        long now = s.createdAt;
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("accessToken", s.accessToken);
        t.put("refreshToken", s.refreshToken);
        t.put("secretKey", s.secretKey);
        t.put("accessTokenLiveTime", Math.max(0, (s.accessExpiresAt - now) / 1000));
        t.put("refreshTokenLiveTime", Math.max(0, (s.refreshExpiresAt - now) / 1000));
        t.put("accessTokenExpireTime", s.accessExpiresAt);
        t.put("refreshTokenExpireTime", s.refreshExpiresAt);
        String host = r.hostName();
        Map<String, Object> cookie = new LinkedHashMap<>();
        cookie.put("name", COOKIE_NAME);
        cookie.put("path", "/");
        Map<String, Object> domains = new LinkedHashMap<>();
        domains.put("api", host);
        cookie.put("domains", domains);
        cookie.put("viteCookieDomain", host);
        t.put("cookie", cookie);
        return t;
    }

    private Object refreshToken(Req r) throws ApiError {
        String rt = r.param("refreshToken");
        Session s = rt.isEmpty() ? null : state.byRefresh(rt);
        if (s == null) {
            throw new ApiError(NOT_LOGGED_IN, "unknown refresh token, please log in");
        }
        if (now() > s.refreshExpiresAt) {
            state.revoke(s);
            throw new ApiError(NOT_LOGGED_IN, "refresh token expired, please log in");
        }
        Account a = state.accounts.get(s.uid);
        if (a == null || !Account.ENABLE.equals(a.status)) {
            state.revoke(s);
            throw new ApiError(NOT_LOGGED_IN, "account is not enabled, please log in");
        }
        state.revoke(s);
        Session n = state.newSession(s.uid, s.deviceId, now(), accessTtlMs, refreshTtlMs);
        Map<String, Object> d = tokenInfo(n, r);
        d.put("uid", s.uid);
        return d;
    }

    private Object quickLogin(Req r) throws ApiError {
        Session caller = requireSession(r);
        String target = r.param("uid").isEmpty() ? r.param("targetUid") : r.param("uid");
        Account t = requireAccount(target);
        Account self = state.accounts.get(caller.uid);
        if (!t.uid.equals(self.uid) && (self.unionGroup == null || !self.unionGroup.equals(t.unionGroup))) {
            throw new ApiError(NOT_LINKED, "this account is not linked to yours");
        }
        return login(r, t, "token", false, false);
    }

    private Object logout(Req r) {
        int revoked = 0;
        Set<Session> found = new LinkedHashSet<>();
        String at = r.param("accessToken");
        String rt = r.param("refreshToken");
        if (!at.isEmpty() && state.sessions.get(at) != null) {
            found.add(state.sessions.get(at));
        }
        if (!rt.isEmpty() && state.byRefresh(rt) != null) {
            found.add(state.byRefresh(rt));
        }
        String header = r.accessToken(true);
        if (header != null && state.sessions.get(header) != null) {
            found.add(state.sessions.get(header));
        }
        for (Session s : found) {
            state.revoke(s);
            revoked++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("revoked", revoked);
        return d;
    }

    // ---------------------------------------------------------------- users

    private Object userProfile(Req r) throws ApiError {
        Session s = requireSession(r);
        String uid = r.param("uid").isEmpty() ? s.uid : r.param("uid");
        Account a = requireAccount(uid);
        if (!uid.equals(s.uid)) {
            recordVisit(s.uid, uid);
        }
        return profileJson(a);
    }

    /** visitor opened uid's page: its one entry in uid's visitors moves to the top, with the time and how often. */
    private void recordVisit(String visitor, String uid) {
        List<Map<String, Object>> list = state.visits.computeIfAbsent(uid, k -> new ArrayList<>());
        Map<String, Object> v = list.stream().filter(m -> visitor.equals(m.get("uid"))).findFirst()
                .orElseGet(() -> new LinkedHashMap<>(Map.of("uid", visitor, "times", 0L)));
        list.remove(v);
        v.put("times", num(v.get("times")) + 1);
        v.put("time", now());
        list.add(0, v);
        state.changed();
    }

    /** The caller's visitors, newest first, as rows (user, updateTime, visitTimes); without VIP each row is hidden (hideView). */
    private Object visitorList(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> v : state.visits.getOrDefault(a.uid, List.of())) {
            rows.add(Map.of("user", profileJson(state.accounts.get(str(v.get("uid")))), "updateTime", v.get("time"),
                    "visitTimes", v.get("times"), "hideView", vip(a).isEmpty()));
        }
        return Map.of("list", rows, "hasMore", false);
    }

    /** The profiles of the comma-separated uids in "ids"; unknown uids are left out. */
    private Object userInfos(Req r) throws ApiError {
        requireSession(r);
        List<Object> users = new ArrayList<>();
        for (String uid : r.param("ids").split(",")) {
            Account a = state.accounts.get(uid.trim());
            if (a != null) {
                users.add(profileJson(a));
            }
        }
        return users;
    }

    private Object setProfile(Req r) throws ApiError {
        Session s = requireSession(r);
        Account a = state.accounts.get(s.uid);
        boolean registered = a.hasSetProfile();
        Map<String, String> updates = new LinkedHashMap<>();
        for (String f : PROFILE_FIELDS) {
            if (r.params.containsKey(f)) {
                updates.put(f, r.param(f).trim());
            }
        }
        if (updates.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "nothing to set; fields: " + PROFILE_FIELDS);
        }
        for (Map.Entry<String, String> e : updates.entrySet()) {
            checkProfileValue(a, e.getKey(), e.getValue());
        }
        a.profile.putAll(updates);
        if (!registered && a.hasSetProfile() && a.profile.get("sex").equals("WOMAN")) {
            a.guideStep = 2; // a woman who has just registered starts the new-girl guide at its chat part
        }
        state.changed();
        Map<String, Object> d = profileJson(a);
        d.put("hasSetProfile", a.hasSetProfile());
        d.put("registerTime", a.createdAt);
        d.put("mainLantaRen", a.mainLantaRen);
        d.put("verify", a.verify);
        d.put("vipType", vip(a));
        return d;
    }

    /** photos (comma-joined URLs in slot order; "" clears): the caller's album, of pictures that it uploaded here for it. */
    private Object setPhotos(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        List<String> photos = albumPhotos(r.param("photos").trim());
        for (String url : photos) {
            if (!albumPicture(a, url)) {
                throw new ApiError(BAD_PROFILE_VALUE, "an album photo must be a picture that you have uploaded: " + url);
            }
        }
        a.profile.put("photos", String.join(",", photos));
        state.changed();
        return Map.of("photos", photos);
    }

    /** url, userId (the caller's): the photo check (RiskControlData); an album picture of the caller's uploads passes, any other fails primary. */
    private Object checkPhoto(Req r) throws ApiError {
        boolean own = albumPicture(state.accounts.get(requireSession(r).uid), r.param("url"));
        String why = own ? "" : "This photo was not uploaded by you to your album";
        return Map.of("url", r.param("url"), "primary", own, "secondary", true, "toast", why, "message", why, "reviewing", false);
    }

    private static List<String> albumPhotos(String joined) {
        return joined.isEmpty() ? List.of() : List.of(joined.split(","));
    }

    private boolean albumPicture(Account a, String url) {
        Media m = state.media.get(mediaPath(url));
        return m != null && m.bytes != null && m.uid.equals(a.uid) && m.category.equals("album");
    }

    /** The groups of labels.tsv (type, typeName, id, labelName): all, or those of the comma-separated ids. */
    private static List<Object> labelGroups(String ids) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<String> chosen = ids == null ? null : List.of(ids.split(","));
        for (String[] f : table("labels.tsv", 4)) {
            if (chosen == null || chosen.contains(f[2])) {
                Map<String, Object> g = groups.computeIfAbsent(f[0], t -> new LinkedHashMap<>(Map.of("type", t, "typeName", f[1],
                        "personalityLabels", new ArrayList<>())));
                ((List<Object>) g.get("personalityLabels")).add(Map.of("id", f[2], "labelName", f[3]));
            }
        }
        return new ArrayList<>(groups.values());
    }

    private void checkProfileValue(Account a, String field, String value) throws ApiError {
        switch (field) {
            case "name":
                if (value.isEmpty() || value.length() > 30) {
                    throw new ApiError(BAD_PROFILE_VALUE, "the name must have 1 to 30 characters");
                }
                break;
            case "sex":
                if (!value.equals("MAN") && !value.equals("WOMAN")) {
                    throw new ApiError(BAD_PROFILE_VALUE, "sex must be MAN or WOMAN");
                }
                String old = a.profile.getOrDefault("sex", "");
                if (!old.isEmpty() && !old.equals(value)) {
                    throw new ApiError(BAD_PROFILE_VALUE, "sex can't be changed once set");
                }
                break;
            case "birthday":
                LocalDate date;
                try {
                    date = LocalDate.parse(value);
                } catch (DateTimeParseException e) {
                    throw new ApiError(BAD_PROFILE_VALUE, "birthday must be yyyy-MM-dd");
                }
                if (Period.between(date, today()).getYears() < 18) {
                    throw new ApiError(BAD_PROFILE_VALUE, "you must be 18 or older");
                }
                break;
            case "avatar":
                Media m = state.media.get(mediaPath(value));
                if (m == null || m.bytes == null || !m.uid.equals(a.uid) || !m.category.equals("avatar")) {
                    throw new ApiError(BAD_PROFILE_VALUE, "the avatar must be a picture that you have uploaded");
                }
                break;
            default:
                if (value.length() > 500) {
                    throw new ApiError(BAD_PROFILE_VALUE, field + " is too long");
                }
        }
    }

    private LocalDate today() {
        return java.time.Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** The User object (User.fromJson / toJson keys). */
    private Map<String, Object> userJson(Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", a.uid);
        u.put("uid", a.uid);
        u.put("name", a.profile.getOrDefault("name", ""));
        u.put("avatar", a.profile.getOrDefault("avatar", ""));
        u.put("sex", a.profile.getOrDefault("sex", "").isEmpty() ? "UNKNOWN" : a.profile.get("sex"));
        u.put("age", age(a));
        u.put("birthday", a.profile.getOrDefault("birthday", ""));
        return u;
    }

    private String age(Account a) {
        String b = a.profile.getOrDefault("birthday", "");
        if (b.isEmpty()) {
            return "";
        }
        try {
            return String.valueOf(Period.between(LocalDate.parse(b), today()).getYears());
        } catch (DateTimeParseException e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- likes and cards

    /**
     * like/list (page from 0): the accounts that liked the caller, latest first, 20 a page {list: [{user, onlineInfo,
     * showHiIcon, isDimmed}], totalNum, hideView, hasMore}; for a non-VIP the rows are dimmed and hideView is set.
     */
    private Object likeList(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        boolean hide = vip(a).isEmpty();
        List<Account> likers = new ArrayList<>();
        for (Account o : state.accounts.values()) {
            if (o.liked.contains(a.uid)) likers.add(0, o);
        }
        int from = (int) longParam(r, "page", 0) * 20, to = Math.min(likers.size(), from + 20);
        List<Object> list = new ArrayList<>();
        for (Account o : likers.subList(Math.min(from, to), to)) {
            list.add(Map.of("user", userJson(o), "showHiIcon", true, "isDimmed", hide,
                    "onlineInfo", Map.of("online", o.foreground, "statusDesc", o.foreground ? "Online" : "")));
        }
        return Map.of("list", list, "totalNum", likers.size(), "hideView", hide, "hasMore", to < likers.size());
    }

    /** card/recommend-list: the registered accounts other than the caller that it hasn't liked, newest first {list: [user and its labels]}. */
    @SuppressWarnings("unchecked")
    private Object cardList(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        List<Object> list = new ArrayList<>();
        for (Account o : state.accounts.values()) {
            if (!o.uid.equals(a.uid) && o.hasSetProfile() && !a.liked.contains(o.uid)) {
                Map<String, Object> u = userJson(o);
                List<Object> labels = new ArrayList<>();
                labelGroups(o.profile.getOrDefault("chooseLabelIds", "")).forEach(g -> labels.addAll((List<Object>) ((Map<String, Object>) g).get("personalityLabels")));
                u.put("labels", labels);
                list.add(0, u);
            }
        }
        return Map.of("list", list);
    }

    /**
     * card/like (toUid): the caller likes toUid, kept once; the first like tells toUid (firstUserLikesNotice with the
     * liker), and when toUid has liked the caller too, both get the match (cardMatchSuccess: fromUser themselves, toUser
     * the other). Answers {match}.
     */
    private Object cardLike(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Account to = requireAccount(r.param("toUid"));
        boolean match = to.liked.contains(a.uid);
        if (!to.uid.equals(a.uid) && !a.liked.contains(to.uid)) {
            a.liked.add(to.uid);
            state.changed();
            pushToApp(to, new LinkedHashMap<>(Map.of("key", "firstUserLikesNotice", "user", userJson(a),
                    "title", "New like", "content", a.profile.getOrDefault("name", "") + " likes you")));
            if (match) {
                pushToApp(a, new LinkedHashMap<>(Map.of("key", "cardMatchSuccess", "fromUser", userJson(a), "toUser", userJson(to))));
                pushToApp(to, new LinkedHashMap<>(Map.of("key", "cardMatchSuccess", "fromUser", userJson(to), "toUser", userJson(a))));
            }
        }
        return Map.of("match", match);
    }

    /** The profile object UserProfileData reads: the user's keys at top level plus profile fields. */
    private Map<String, Object> profileJson(Account a) {
        Map<String, Object> d = userJson(a);
        for (String f : PROFILE_FIELDS) {
            d.putIfAbsent(f, a.profile.getOrDefault(f, ""));
        }
        d.put("photos", albumPhotos(a.profile.getOrDefault("photos", "")));
        d.put("photosRiskControlDetails", new ArrayList<>());
        d.put("labels", labelGroups(a.profile.getOrDefault("chooseLabelIds", "")));
        Map<String, Object> mission = new LinkedHashMap<>();
        mission.put("photoAlbum", mission(false));
        mission.put("transcribeVoice", mission(false));
        mission.put("basicInfo", mission(a.hasSetProfile() && !a.profile.getOrDefault("height", "").isEmpty()
                && !a.profile.getOrDefault("weight", "").isEmpty()));
        mission.put("addLabel", mission(false));
        mission.put("selfInfo", mission(!a.profile.getOrDefault("soliloquy", "").isEmpty()));
        d.put("missionInfo", mission);
        return d;
    }

    private static Map<String, Object> mission(boolean complete) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("complete", complete);
        m.put("missionText", "");
        return m;
    }

    /** The user config (UserExtra.parseConfig keys: top-level permission/missionInfo, the rest in config). */
    private Object userConfig(Req r) throws ApiError {
        Session s = requireSession(r);
        Account a = state.accounts.get(s.uid);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("verify", a.verify);
        c.put("fullVerify", a.fullVerify);
        c.put("uniqueDevice", deviceUnique(s.deviceId, a.uid));
        c.put("vipType", vip(a));
        c.put("membershipOpen", a.membershipOpen);
        c.put("quickReply", a.quickReply);
        c.put("showLantaRen", a.mainLantaRen);
        c.put("baseSetting", new LinkedHashMap<>(a.baseSetting));
        c.put("userGroup", new LinkedHashMap<>());
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("permission", new ArrayList<>());
        d.put("missionInfo", profileJson(a).get("missionInfo"));
        d.put("config", c);
        return d;
    }

    /** The user extend info: her own invite code (made at first ask) and whether she may still enter a friend's. */
    private Object userExtend(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        if (a.inviteCode.isEmpty()) {
            a.inviteCode = randomHex(3).toUpperCase(Locale.ROOT);
            state.changed();
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("inviteCode", a.inviteCode);
        d.put("entranceShow", a.invitedBy.isEmpty());
        d.put("customSwitch", 0);
        return d;
    }

    /** Binds the caller to the account whose invite code she enters, once; an unknown or her own code is refused. */
    private Object bindInvite(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        String code = r.param("inviteCode").trim();
        if (!a.invitedBy.isEmpty()) {
            throw new ApiError(BAD_INVITE, "you have already entered an invite code");
        }
        Account inviter = state.accounts.values().stream().filter(o -> o.inviteCode.equalsIgnoreCase(code) && !code.isEmpty())
                .findFirst().orElse(null);
        if (inviter == null || inviter == a) {
            throw new ApiError(BAD_INVITE, "invalid invite code: " + code);
        }
        a.invitedBy = inviter.uid;
        state.changed();
        return new LinkedHashMap<>(Map.of("inviter", inviter.uid));
    }

    /**
     * The caller deletes her own account: it is cancelled (a login answers that status, with no
     * tokens), its tokens are revoked and its links dropped.
     */
    private Object deleteAccount(Req r) throws ApiError {
        Session s = requireSession(r);
        Account a = state.accounts.get(s.uid);
        a.status = "cancellation";
        state.unlink(a);
        state.revokeAll(a.uid);
        state.changed();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", a.uid);
        d.put("status", a.status);
        return d;
    }

    // ---------------------------------------------------------------- uploads

    /** Where the caller's file goes: a new path of hers in the bucket, kept until the PUT fills it. */
    private Object uploadInfo(Req r) throws ApiError {
        String category = r.param("category").toLowerCase(Locale.ROOT);
        String owner = category.equals("feedback") ? feedbackSender(r) : requireSession(r).uid;
        String mediaType = r.param("mediaType").toUpperCase(Locale.ROOT);
        String ext = r.param("fileExtension").toLowerCase(Locale.ROOT);
        if (!UPLOAD_CATEGORIES.contains(category)) {
            throw new ApiError(BAD_UPLOAD, "unknown upload category: " + category);
        }
        if (!Set.of("IMAGE", "VIDEO", "AUDIO").contains(mediaType)) {
            throw new ApiError(BAD_UPLOAD, "mediaType must be IMAGE, VIDEO or AUDIO");
        }
        if (!ext.matches("[a-z0-9]{0,8}")) {
            throw new ApiError(BAD_UPLOAD, "bad file extension");
        }
        Media m = new Media();
        m.uid = owner;
        m.category = category;
        m.mediaType = mediaType;
        m.createdAt = now();
        String path = category + "/" + owner + "/" + randomHex(12) + (ext.isEmpty() ? "" : "." + ext);
        state.media.put(path, m);
        state.changed();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("path", path);
        d.put("urlPre", "http://" + r.host() + "/" + BUCKET);
        d.put("bucket", BUCKET);
        return d;
    }

    /** The object path of a URL of this server's bucket ("" for any other URL). */
    static String mediaPath(String url) {
        int i = url.indexOf("/" + BUCKET + "/");
        return i < 0 || !url.startsWith("http") ? "" : url.substring(i + BUCKET.length() + 2);
    }

    /** The OSS object calls: PUT of a path handed out and not yet filled, GET of a stored one. */
    private void object(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readNBytes((int) MAX_UPLOAD_BYTES + 1);
        }
        int status;
        byte[] answer = new byte[0];
        String type = "application/xml";
        String etag = null;
        synchronized (state) {
            Media m = state.media.get(path);
            if ("PUT".equals(method)) {
                if (m == null || m.bytes != null) {
                    status = 403;
                    answer = ossError("AccessDenied", "no upload was asked for this path, or it is done").getBytes(StandardCharsets.UTF_8);
                } else if (body.length == 0 || body.length > MAX_UPLOAD_BYTES) {
                    status = 400;
                    answer = ossError("InvalidArgument", "the file is empty or too large").getBytes(StandardCharsets.UTF_8);
                } else {
                    m.bytes = body;
                    String ct = ex.getRequestHeaders().getFirst("Content-Type");
                    m.contentType = ct == null ? "application/octet-stream" : ct;
                    state.changed();
                    state.saveIfChanged();
                    status = 200;
                    etag = m.etag();
                }
            } else if (("GET".equals(method) || "HEAD".equals(method)) && m != null && m.bytes != null) {
                status = 200;
                answer = m.bytes;
                type = m.contentType;
                etag = m.etag();
            } else {
                status = 404;
                answer = ossError("NoSuchKey", "no such object").getBytes(StandardCharsets.UTF_8);
            }
        }
        if (!quiet) {
            System.err.println("[backend] " + method + " /" + BUCKET + "/" + path + " -> " + status);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("x-oss-request-id", randomHex(12));
        if (etag != null) {
            ex.getResponseHeaders().set("ETag", etag);
        }
        boolean head = "HEAD".equals(method) || answer.length == 0;
        ex.sendResponseHeaders(status, head ? -1 : answer.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(answer);
            }
        }
    }

    private static String ossError(String code, String message) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message></Error>";
    }

    private Object unionList(Req r) throws ApiError {
        Session s = requireSession(r);
        Account self = state.accounts.get(s.uid);
        List<Object> list = new ArrayList<>();
        for (Account a : state.group(self)) {
            Map<String, Object> e = userJson(a);
            e.put("loginType", a.lastLoginType);
            e.put("current", a.uid.equals(self.uid));
            e.put("status", a.status);
            list.add(e);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", list);
        return d;
    }

    private Object unionRemove(Req r) throws ApiError {
        Session s = requireSession(r);
        Account self = state.accounts.get(s.uid);
        String uid = r.param("uid");
        Account t = requireAccount(uid);
        if (t.uid.equals(self.uid) || self.unionGroup == null || !self.unionGroup.equals(t.unionGroup)) {
            throw new ApiError(NOT_LINKED, "this account is not linked to yours");
        }
        state.unlink(t);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", t.uid);
        d.put("remaining", state.group(self).size());
        return d;
    }

    private Object stateSync(Req r) throws ApiError {
        Session s = requireSession(r);
        return stateJson(state.accounts.get(s.uid));
    }

    private Object stateReport(Req r) throws ApiError {
        Session s = requireSession(r);
        String v = r.param("state");
        if (!v.equals("0") && !v.equals("1")) {
            throw new ApiError(BAD_REQUEST, "state must be 0 or 1");
        }
        Account a = state.accounts.get(s.uid);
        a.foreground = v.equals("1");
        a.lastReportAt = now();
        state.changed();
        return stateJson(a);
    }

    private Map<String, Object> stateJson(Account a) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", a.uid);
        d.put("state", a.foreground ? 1 : 0);
        d.put("lastReportTime", a.lastReportAt);
        d.put("online", a.lastReportAt > 0 && now() - a.lastReportAt < ONLINE_WINDOW_MS);
        return d;
    }

    /** IM token (EnsureTokenCallback stores "data"; CredentialStore reads account/accid and token). */
    private Object imTokenRefresh(Req r) throws ApiError {
        Session s = requireSession(r);
        String vendor = firstNonEmpty(r.param("vendorType"), r.param("vendor"), r.param("type"), "nim");
        String token = randomHex(16);
        Account a = state.accounts.get(s.uid);
        a.imTokens.put(vendor, token);
        state.changed();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("account", a.uid);
        d.put("accid", a.uid);
        d.put("token", token);
        d.put("vendorType", vendor);
        return d;
    }

    // ---------------------------------------------------------------- stickers

    /** The folder of this file, with the catalogues: stickers.tsv (description, picture file in stickers/), quick-statements.txt. */
    static Path dataDir() {
        Path here = Paths.get("stubs/server/backend");
        return Files.isDirectory(here) ? here : Paths.get("../stubs/server/backend");
    }

    /** keyword, page (from 0): 20 a page of the stickers whose description holds the keyword. */
    private Object searchSticker(Req r) throws ApiError {
        requireSession(r);
        String keyword = r.param("keyword").trim().toLowerCase(Locale.ROOT);
        long page = longParam(r, "page", 0);
        List<Object> found = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(dataDir().resolve("stickers.tsv"), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 2 && !keyword.isEmpty() && f[0].toLowerCase(Locale.ROOT).contains(keyword)) {
                    String url = "http://" + r.host() + "/sticker/" + f[1];
                    found.add(new LinkedHashMap<>(Map.of("desc", f[0], "url", url, "thumbUrl", url)));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        int from = (int) Math.min(found.size(), page * 20);
        int to = Math.min(found.size(), from + 20);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("list", new ArrayList<>(found.subList(from, to)));
        d.put("hasMore", to < found.size());
        return d;
    }

    /** A picture of a catalogue: the file name in folder beside this file (stickers/, gift-icon/). */
    private void picture(HttpExchange ex, String folder, String name) throws IOException {
        Path file = dataDir().resolve(folder).resolve(name).normalize();
        boolean ok = file.startsWith(dataDir().resolve(folder)) && Files.isRegularFile(file);
        byte[] body = ok ? Files.readAllBytes(file) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", folder.equals("pages") ? "text/html; charset=utf-8" : "image/gif");
        ex.sendResponseHeaders(ok ? 200 : 404, ok ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- chats

    /** The 1:1 chat of the caller and toUid, made on the first call. */
    private Object createChat(Req r) throws ApiError {
        Session s = requireSession(r);
        String to = r.param("toUid").trim();
        if (!state.accounts.containsKey(to)) {
            throw new ApiError(NO_SUCH_USER, "no such user: " + to);
        }
        if (to.equals(s.uid)) {
            throw new ApiError(BAD_REQUEST, "a chat needs another user");
        }
        return chatJson(state.chatBetween(s.uid, to, r.param("createFrom"), now()), s.uid);
    }

    /** The caller's chats among the comma-separated "chatIds" (all of them when empty). */
    private Object chatInfoList(Req r) throws ApiError {
        Session s = requireSession(r);
        String ids = r.param("chatIds").trim();
        Collection<Chat> chats = state.chats.values();
        if (!ids.isEmpty()) {
            Set<Chat> asked = new LinkedHashSet<>();
            for (String id : ids.split(",")) {
                Chat c = state.chats.get(id.trim());
                if (c != null) {
                    asked.add(c);
                }
            }
            chats = asked;
        }
        List<Object> list = new ArrayList<>();
        for (Chat c : chats) {
            if (c.has(s.uid)) {
                list.add(chatJson(c, s.uid));
            }
        }
        return list;
    }

    /**
     * The real service's moderation: the chat (chatId, or the pair uid and toUid) gets the status bits (status: 4, 8,
     * 16, which ChatInfo.hasFlag reads) and, with muteSeconds, a mute that runs that long from now.
     */
    private Object adminChat(Req r) throws ApiError {
        String id = r.param("chatId").isEmpty() ? state.chatIndex.getOrDefault(state.pair(r.param("uid"), r.param("toUid")), "") : r.param("chatId");
        Chat c = state.chats.get(id);
        if (c == null) {
            throw new ApiError(NOT_FOUND, "no such chat");
        }
        c.status = longParam(r, "status", c.status);
        c.muteUntil = r.param("muteSeconds").isEmpty() ? c.muteUntil : now() + longParam(r, "muteSeconds", 0) * 1000;
        state.changed();
        return c.toMap();
    }

    // ---------------------------------------------------------------- quick statements, translate

    /** The default quick statements: quick-statements.txt beside this file, one a line. */
    static List<String> defaultStatements() {
        try {
            return Files.readAllLines(dataDir().resolve("quick-statements.txt"), StandardCharsets.UTF_8).stream()
                    .filter(l -> !l.isBlank()).toList();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The default statements as the keys of statementsMap (AmoQuickStatementsEvent). */
    private Object amoQuickStatements(Req r) throws ApiError {
        requireSession(r);
        Map<String, Object> map = new LinkedHashMap<>();
        for (String st : defaultStatements()) {
            map.put(st, st);
        }
        return Map.of("type", "quickStatement", "statementsMap", map);
    }

    /** The default statements (no id) and the caller's own sentences (their ids), QuickStatementsEventNew. */
    private Object quickStatements(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        List<Object> list = new ArrayList<>();
        for (String st : defaultStatements()) {
            list.add(Map.of("type", "quickStatement", "statement", st));
        }
        a.sentences.forEach((id, st) -> list.add(Map.of("id", id, "type", "custom", "statement", st)));
        return Map.of("addCustom", "top", "aiRecommend", 0, "list", list);
    }

    /** Adds the caller's sentence ("statement"), or changes the one with the given "id". */
    private Object submitQuickStatement(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        String st = r.param("statement").trim();
        if (st.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "empty statement");
        }
        String id = r.param("id").trim();
        a.sentences.put(id.isEmpty() ? "s" + (a.sentences.size() + 1) : id, st);
        state.changed();
        return true;
    }

    /** Translation stand-in: the text marked as translated (no translation service here). */
    private Object translate(Req r) throws ApiError {
        requireSession(r);
        return Map.of("messageId", r.param("messageId"), "translateText", "[translated] " + r.param("text"));
    }

    /** The chat as its member viewer sees it: named after the other member. */
    private Map<String, Object> chatJson(Chat c, String viewer) {
        Account p = state.accounts.get(c.peer(viewer));
        Map<String, Object> user = userJson(p);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("chatId", c.chatId);
        d.put("type", "SINGLE");
        d.put("userAccid", p.uid);
        d.put("toUserAccid", p.uid);
        d.put("groupId", "");
        d.put("name", user.get("name"));
        d.put("icon", user.get("avatar"));
        d.put("status", c.status);
        // a running mute's time left, which the app counts down (BlockedChatInterceptor)
        long left = (c.muteUntil - now() + 999) / 1000;
        d.put("ext", left > 0 ? Map.of("countDown", Map.of("duration", left)) : new LinkedHashMap<>());
        Map<String, Object> u = new LinkedHashMap<>();
        for (String k : List.of("uid", "id", "name", "avatar", "sex")) {
            u.put(k, user.get(k));
        }
        u.put("nameColor", false);
        u.put("newLabel", false);
        u.put("vipType", p.vipType);
        u.put("depthStatus", 0);
        u.put("depthLevel", 0);
        d.put("toUser", u);
        return d;
    }

    // ---------------------------------------------------------------- IM link (the IM SDK stand-in)

    private Object nimLogin(Req r) throws ApiError {
        Account a = state.accounts.get(r.param("accid"));
        String token = a == null ? "" : a.imTokens.getOrDefault("nim", "");
        if (token.isEmpty() || !token.equals(r.param("token"))) {
            throw new ApiError(IM_BAD_TOKEN, "wrong IM account or token");
        }
        if (!Account.ENABLE.equals(a.status)) {
            throw new ApiError(IM_BAD_TOKEN, "account is not enabled");
        }
        String clientId = r.param("clientId");
        if (clientId.isEmpty() || clientId.length() > 64) {
            throw new ApiError(BAD_REQUEST, "missing or bad clientId");
        }
        if (!a.imClient.isEmpty() && !a.imClient.equals(clientId)) {
            a.imKicked.add(a.imClient);
            if (a.imKicked.size() > IM_KICKED_KEPT) {
                a.imKicked.remove(0);
            }
        }
        a.imKicked.remove(clientId);
        a.imClient = clientId;
        state.changed();
        imChanged();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("serverTime", now());
        return d;
    }

    private Object nimSend(Req r) throws ApiError {
        Account a = imLoggedIn(r);
        String uuid = r.param("uuid");
        if (uuid.isEmpty() || uuid.length() > 64) {
            throw new ApiError(BAD_REQUEST, "missing or bad uuid");
        }
        if ("ChatRoom".equals(r.param("sessionType"))) {
            return roomChatSend(a.uid, uuid, r.param("sessionId"), r.param("attach"), null);
        }
        if (!"P2P".equals(r.param("sessionType"))) {
            throw new ApiError(BAD_REQUEST, "only P2P and ChatRoom sessions are served");
        }
        Account to = state.accounts.get(r.param("sessionId"));
        if (to == null || to == a) {
            throw new ApiError(NO_SUCH_USER, "no such receiver: " + r.param("sessionId"));
        }
        ImMessage m = state.imByUuid.get(a.uid + "/" + uuid);
        if (m == null) {
            m = new ImMessage();
            m.seq = state.nextSeq++;
            m.uuid = uuid;
            m.from = a.uid;
            m.to = to.uid;
            m.time = now();
            m.content = r.param("content");
            m.attach = r.param("attach");
            m.sessionType = "P2P";
            state.addImMessage(m);
            Chat chat = state.chatBetween(a.uid, to.uid, "message", m.time);
            if (m.attach.contains("\"type\":1000")) {
                chat.intimacy++;
            }
            if (to.guideStep > 0 && to.guideUid.isEmpty()) {
                to.guideUid = a.uid; // the guide's chat is with the first one who writes to her
            }
            state.changed();
            imChanged();
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("time", m.time);
        return d;
    }

    /** The caller's new-girl guide: showGuide, curStep (0: none, 100: ended) and toUid, its chat's peer. */
    private Object guideCurStep(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("showGuide", a.guideStep > 0 && a.guideStep < 100 && !a.guideUid.isEmpty());
        d.put("curStep", a.guideStep);
        d.put("toUid", a.guideUid);
        return d;
    }

    private Object guideStatus(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        return new LinkedHashMap<>(Map.of("verifySuccess", "success".equals(a.verify), "cellphoneBindSuccess", !a.cellphone.isEmpty()));
    }

    private Object verifyAvatar(Req r) throws ApiError {
        Session s = requireSession(r);
        String uid = r.param("targetUid").isEmpty() ? s.uid : r.param("targetUid");
        Account a = state.accounts.get(uid);
        if (a == null || r.param("unverifiedAvatar").isEmpty()) {
            throw new ApiError(BAD_REQUEST, "needs unverifiedAvatar and a known targetUid");
        }
        a.verifyRequests.add(new LinkedHashMap<>(Map.of("avatar", r.param("unverifiedAvatar"), "by", s.uid, "status", "verifying", "at", now())));
        a.verify = "verifying";
        state.changed();
        return new LinkedHashMap<>(Map.of("verify", a.verify, "status", a.verify, "message", ""));
    }

    private Object verifyResult(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        return new LinkedHashMap<>(Map.of("result", a.verify, "needUploadAvatar", a.profile.getOrDefault("avatar", "").isEmpty()));
    }

    /** step (a guide stage done; 100: the guide ended) moves the caller's guide past it; answers as cur-step. */
    private Object guideCompleteStep(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        long step = longParam(r, "step", 0);
        if (a.guideStep > 0 && step >= a.guideStep) {
            a.guideStep = step >= 9 ? 100 : (int) step + 1; // 9, all chat stages done, is the last
            state.changed();
        }
        return guideCurStep(r);
    }

    /** The messages to accid after the cursor; waits (see pollWaits) while there are none. */
    private Object nimPoll(Req r) throws ApiError {
        Account a = state.accounts.get(r.param("accid"));
        boolean kicked = a != null && a.imKicked.contains(r.param("clientId"));
        if (!kicked) {
            a = imLoggedIn(r);
        }
        long after = longParam(r, "after", -1);
        long cursor = after >= 0 ? Math.min(after, state.nextSeq - 1) : a.imCursor;
        List<Object> messages = new ArrayList<>();
        if (!kicked) {
            if (cursor > a.imCursor) {
                a.imCursor = cursor;
                state.changed();
            }
            for (ImMessage m : state.imMessages) {
                if (m.seq > cursor && (m.to.equals(a.uid) || m.echo && m.from.equals(a.uid))) {
                    messages.add(m.toMap());
                }
            }
            if (messages.isEmpty() && pollWaits(r)) {
                return WAIT;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("messages", messages);
        d.put("kicked", kicked);
        d.put("cursor", cursor);
        return d;
    }

    /** The account of an IM request from its logged-in client (accid, clientId). */
    private Account imLoggedIn(Req r) throws ApiError {
        Account a = state.accounts.get(r.param("accid"));
        String clientId = r.param("clientId");
        if (a == null || clientId.isEmpty() || !clientId.equals(a.imClient) || !Account.ENABLE.equals(a.status)) {
            throw new ApiError(IM_NOT_LOGGED_IN, "this client is not logged in to IM");
        }
        return a;
    }

    /**
     * For a poll with nothing to answer yet: whether its wait goes on (its first call starts it).
     * Notes the IM version it saw, so that a change made before it waits still wakes it.
     */
    private boolean pollWaits(Req r) throws ApiError {
        if (r.waitUntil == 0) {
            long wait = Math.max(0, Math.min(longParam(r, "wait", POLL_WAIT_MS), POLL_MAX_WAIT_MS));
            r.waitUntil = System.currentTimeMillis() + wait;
        }
        synchronized (imSignal) {
            r.imVersion = imVersion;
        }
        return System.currentTimeMillis() < r.waitUntil;
    }

    /** Called with the state's lock held after an IM change: wakes the waiting polls. */
    private void imChanged() {
        synchronized (imSignal) {
            imVersion++;
            imSignal.notifyAll();
        }
    }

    /** Waits, holding no lock of the state, until an IM change after the one r saw or r's deadline. */
    private void awaitImChange(Req r) {
        synchronized (imSignal) {
            long left;
            while (imVersion == r.imVersion && (left = r.waitUntil - System.currentTimeMillis()) > 0) {
                try {
                    imSignal.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    r.waitUntil = -1;
                    return;
                }
            }
        }
    }

    // ---------------------------------------------------------------- gifts

    /** The catalogue gifts.tsv beside this file: id, giftKey, name, coin price, picture in gift-icon/, label (normal, lucky); by id. */
    private Map<String, Map<String, Object>> gifts(Req r) {
        Map<String, Map<String, Object>> gifts = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(dataDir().resolve("gifts.tsv"), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 6) {
                    gifts.put(f[0], new LinkedHashMap<>(Map.of("id", f[0], "giftKey", f[1], "name", f[2],
                            "coin", Long.parseLong(f[3]), "icon", "http://" + r.host() + "/gift-icon/" + f[4], "label", f[5])));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return gifts;
    }

    /**
     * toUid, from, label (default normal): the catalogue's gifts of that label with the caller's coinBalance; a gift
     * the balance covers is paid with coins (discountType depreciate).
     */
    private Object giftList(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        String label = r.param("label").isEmpty() ? "normal" : r.param("label");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : gifts(r).values()) {
            if (!label.equals(g.get("label"))) {
                continue;
            }
            g.put("discountType", num(g.get("coin")) <= a.coins ? "depreciate" : "");
            g.put("productInfo", Map.of("productId", "gift_" + g.get("id"), "productCode", "gift_" + g.get("id")));
            list.add(g);
        }
        return new LinkedHashMap<>(Map.of("normalGifts", list, "coinBalance", a.coins));
    }

    /** The caller's backpack: {list: [gift with relationId (its gift id) and count]}. */
    private Object backpackGifts(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Map<String, Map<String, Object>> gifts = gifts(r);
        List<Object> list = new ArrayList<>();
        a.backpack.forEach((id, count) -> {
            Map<String, Object> g = gifts.getOrDefault(id, new LinkedHashMap<>(Map.of("id", id)));
            g.put("relationId", id);
            g.put("count", count);
            list.add(g);
        });
        return new LinkedHashMap<>(Map.of("list", list));
    }

    /** The gift id of mall-gifts.tsv that the store's productCode buys, or "". */
    private String mallGiftOf(String productCode) {
        try {
            for (String line : Files.readAllLines(dataDir().resolve("mall-gifts.tsv"), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 4 && f[2].equals(productCode)) {
                    return f[0];
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return "";
    }

    /** The mall: {list: [gift with productInfo (productId, productCode, price) and productDesc]} of mall-gifts.tsv. */
    private Object mallGifts(Req r) throws ApiError {
        requireSession(r);
        Map<String, Map<String, Object>> gifts = gifts(r);
        List<Object> list = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(dataDir().resolve("mall-gifts.tsv"), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 4 && gifts.containsKey(f[0])) {
                    Map<String, Object> g = gifts.get(f[0]);
                    g.put("productInfo", Map.of("productId", f[1], "productCode", f[2], "price", f[3]));
                    g.put("productDesc", f[3]);
                    list.add(g);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new LinkedHashMap<>(Map.of("list", list));
    }

    /**
     * toUid, giftId, giftFrom (package: one of the backpack, by relationId; else paid with coins, 110008 when
     * they don't cover it): the gift message (payload type 1003) goes to toUid through IM, and to the sender's
     * own client as a message sent elsewhere would.
     */
    private Object sendGift(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Account to = state.accounts.get(r.param("toUid"));
        Map<String, Object> g = gifts(r).get(r.param("giftId"));
        if (to == null || to == a || g == null) {
            throw new ApiError(NO_SUCH_USER, "no such receiver or gift");
        }
        if ("package".equals(r.param("giftFrom"))) {
            long left = a.backpack.getOrDefault(r.param("giftId"), 0L) - 1;
            if (left < 0) {
                throw new ApiError(BAD_REQUEST, "not in the backpack");
            }
            if (left == 0) {
                a.backpack.remove(r.param("giftId"));
            } else {
                a.backpack.put(r.param("giftId"), left);
            }
        } else if (a.coins < num(g.get("coin"))) {
            throw new ApiError(110008, "not enough coins");
        } else {
            a.coins -= num(g.get("coin"));
        }
        ImMessage m = userMessage("gift-", a.uid, to.uid);
        Map<String, Object> attrs = new LinkedHashMap<>(g);
        attrs.put("billId", "b" + m.seq);
        attrs.put("toUid", to.uid);
        attrs.put("count", 1);
        m.content = String.valueOf(g.get("name"));
        m.attach = Json.write(Map.of("type", 1003, "text", g.get("name"), "url", g.get("icon"), "attrs", attrs));
        state.addImMessage(m);
        state.chatBetween(a.uid, to.uid, "message", m.time).intimacy += num(g.get("coin"));
        state.changed();
        imChanged();
        return new LinkedHashMap<>(Map.of("billId", "b" + m.seq, "coinBalance", a.coins));
    }

    /** toUid: the pair's intimacy value, its level and the next one of intimacy-levels.tsv, and the progress between them. */
    private Object intimacyInfo(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Account to = requireAccount(r.param("toUid"));
        Chat chat = state.chats.get(state.chatIndex.getOrDefault(state.pair(a.uid, to.uid), ""));
        long value = chat == null ? 0 : chat.intimacy;
        long curMin = 0;
        long nextMin = -1;
        String curLevel = "";
        String nextLevel = "";
        try {
            for (String line : Files.readAllLines(dataDir().resolve("intimacy-levels.tsv"), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 2 && Long.parseLong(f[0]) <= value) {
                    curMin = Long.parseLong(f[0]);
                    curLevel = f[1];
                } else if (f.length == 2 && nextMin < 0) {
                    nextMin = Long.parseLong(f[0]);
                    nextLevel = f[1];
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Map<String, Object> rel = new LinkedHashMap<>();
        rel.put("fromAvatar", a.profile.getOrDefault("avatar", ""));
        rel.put("toAvatar", to.profile.getOrDefault("avatar", ""));
        rel.put("relationTime", chat == null ? "" : String.valueOf(chat.createdAt));
        rel.put("curValue", String.valueOf(value));
        rel.put("curLevel", curLevel);
        rel.put("nextLevel", nextMin < 0 ? curLevel : nextLevel);
        rel.put("scale", nextMin < 0 ? 1.0 : (double) (value - curMin) / (nextMin - curMin));
        rel.put("nextDistance", String.valueOf(nextMin < 0 ? 0 : nextMin - value));
        rel.put("unlockButton", false);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("showIntimacy", true);
        d.put("completed", nextMin < 0);
        d.put("curValue", value);
        d.put("nextLevelValue", nextMin < 0 ? value : nextMin);
        d.put("depthRelation", rel);
        return d;
    }

    /**
     * toUid: the other user, the pair's deep relationship (depthInfo) as the caller sees it, the gift button
     * (giftInfo) and whether the caller may write (chatAuth): once the pair's intimacy has passed the last level
     * of intimacy-levels.tsv, going on needs the deep relationship (code 20023). A non-VIP may start chats with
     * FREE_CHATS_PER_DAY others a day (the gold privilege "Unlimited chats" lifts it); a later one is shut (code 20020).
     */
    private Object chatUserInfo(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Account to = requireAccount(r.param("toUid"));
        Chat chat = state.chatBetween(a.uid, to.uid, "chat", now());
        boolean answer = chat.depthFrom.equals(to.uid);
        long level = answer ? chat.depthLevel + 1 : Math.min(chat.depthLevel + 1, 2);
        long coin = num(depthGift(level, a).get("coin"));
        Map<String, Object> depth = new LinkedHashMap<>();
        depth.put("depthStatus", answer ? 2 : chat.depthLevel > 0 ? 1 : 0);
        depth.put("level", level);
        depth.put("userInfo", userJson(to));
        depth.put("giftStatus", answer ? 1 : a.coins >= coin ? 0 : 2);
        depth.put("giftButtonMemo", answer ? "Send" : coin + " coins");
        boolean shut = Boolean.TRUE.equals(((Map<?, ?>) intimacyInfo(r)).get("completed")) && chat.depthLevel == 0;
        LocalDate day = Instant.ofEpochMilli(chat.createdAt).atZone(ZoneOffset.UTC).toLocalDate();
        boolean limited = vip(a).isEmpty() && chat.uidA.equals(a.uid) && state.chats.values().stream()
                .filter(c -> c.uidA.equals(a.uid) && Instant.ofEpochMilli(c.createdAt).atZone(ZoneOffset.UTC).toLocalDate().equals(day)
                        && Long.parseLong(c.chatId.substring(1)) < Long.parseLong(chat.chatId.substring(1)))
                .count() >= FREE_CHATS_PER_DAY;
        return new LinkedHashMap<>(Map.of("user", userJson(to), "depthInfo", depth, "giftInfo", Map.of("show", true),
                "chatAuth", Map.of("canChat", !shut && !limited, "code", shut ? 20023 : limited ? 20020 : 0), "privatePhotoFunction", true));
    }

    /** The gift animations of animations.tsv beside this file (gift key TAB file under gift-anim/), served under /gift-anim/. */
    private Object dynamicResources(Req r) throws ApiError {
        List<Object> list = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(dataDir().resolve("animations.tsv"), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 2) {
                    list.add(Map.of("name", f[0], "type", f[1].endsWith(".mp4") ? "vap" : "svga",
                            "url", "http://" + r.host() + "/gift-anim/" + f[1]));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new LinkedHashMap<>(Map.of("list", list));
    }

    /** The gift of depth-gifts.tsv for the level and the sender's sex: code and coin. */
    private Map<String, Object> depthGift(long level, Account a) throws ApiError {
        try {
            for (String line : Files.readAllLines(dataDir().resolve("depth-gifts.tsv"), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 4 && f[0].equals(String.valueOf(level)) && f[1].equals("MAN".equals(a.profile.get("sex")) ? "MAN" : "WOMAN")) {
                    return Map.of("code", f[2], "coin", Long.parseLong(f[3]));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        throw new ApiError(BAD_REQUEST, "no gift for level " + level);
    }

    private Object depthWishes(Req r) throws ApiError {
        requireSession(r);
        try {
            return Files.readAllLines(dataDir().resolve("depth-wishes.txt"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** toUid, text: the deep relationship's gift (see the header), in both chats with its card. */
    private Object depthSendGift(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Account to = state.accounts.get(r.param("toUid"));
        if (to == null || to == a) {
            throw new ApiError(NO_SUCH_USER, "no such receiver");
        }
        Chat chat = state.chatBetween(a.uid, to.uid, "chat", now());
        boolean answer = chat.depthFrom.equals(to.uid);
        long level = chat.depthLevel + 1;
        Map<String, Object> gift = depthGift(level, a);
        if (answer) {
            chat.depthLevel = level;
            chat.depthFrom = "";
        } else if (level > 2 || a.coins < num(gift.get("coin"))) {
            throw new ApiError(110008, "not enough coins");
        } else {
            a.coins -= num(gift.get("coin"));
            chat.depthFrom = a.uid;
        }
        Map<String, Object> card = new LinkedHashMap<>(Map.of("fromUserId", a.uid, "toUid", to.uid, "content", r.param("text"),
                "depthStatus", answer ? 1 : 2, "level", level));
        ImMessage m = userMessage("depth-", a.uid, to.uid);
        m.content = r.param("text");
        m.attach = Json.write(Map.of("type", 10117, "text", r.param("text"), "attrs",
                Map.of("gift", gift.get("code"), "isResponse", answer, "level", level, "cardMessage", card)));
        state.addImMessage(m);
        state.changed();
        imChanged();
        return new LinkedHashMap<>(Map.of("coinBalance", a.coins, "depthLevel", chat.depthLevel));
    }

    /** type, productId: no third-party pay ways are offered here, so the app pays with the store's billing. */
    /** type, productId: the pay ways of pay-ways.tsv for the type (gifts: the store's billing only). */
    private Object payWays(Req r) throws ApiError {
        requireSession(r);
        return payWaysOf(r.param("type"));
    }

    /**
     * The catalogue products.tsv beside this file: kind (coin, vip, discount: also its pay-way type), productId,
     * productCode (the store's), coin, price, currency, tagText, vipType, duration; those of the kind ("": all).
     */
    private List<Map<String, Object>> products(String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] f : table("products.tsv", 9)) {
            if (kind.isEmpty() || kind.equals(f[0])) {
                list.add(new LinkedHashMap<>(Map.of("kind", f[0], "productId", f[1], "productCode", f[2], "coin", Long.parseLong(f[3]),
                        "price", f[4], "currency", f[5], "tagText", f[6], "vipType", f[7], "duration", f[8])));
            }
        }
        return list;
    }

    /** ai/get-info-pkg: the packages of ai-info-pkgs.tsv, pictures served from gift-icon/. */
    private Object aiInfoPkgs(Req r) throws ApiError {
        requireSession(r);
        String base = "http://" + r.host() + "/gift-icon/";
        List<Object> items = new ArrayList<>();
        for (String[] f : table("ai-info-pkgs.tsv", 2)) {
            List<String> photos = new ArrayList<>();
            for (String x : f[1].split(",")) {
                photos.add(base + x);
            }
            items.add(Map.of("avatarUrl", base + f[0], "photoList", photos));
        }
        return Map.of("infoItems", items);
    }

    /** The lines of a tab-separated catalogue beside this file that have n fields. */
    private static List<String[]> table(String name, int n) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(dataDir().resolve(name), StandardCharsets.UTF_8)) {
                String[] f = line.split("\t", -1);
                if (f.length == n) {
                    rows.add(f);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return rows;
    }

    /** A product of products.tsv by the key's value (productId or productCode); 10010 when none. */
    private Map<String, Object> product(String key, String value) throws ApiError {
        for (Map<String, Object> p : products("")) {
            if (value.equals(p.get(key))) {
                return p;
            }
        }
        throw new ApiError(10010, "no such product: " + value);
    }

    /** discount-products: {product: {gold: {products}}} with the discount products. */
    private Object discountProducts(Req r) throws ApiError {
        requireSession(r);
        return new LinkedHashMap<>(Map.of("product", Map.of("gold", Map.of("products", products("discount")))));
    }

    /** The pay ways of pay-ways.tsv beside this file for a pay-way type: type, store ways, third-party ways (comma separated). */
    private Map<String, Object> payWaysOf(String type) {
        List<Object> store = new ArrayList<>();
        List<Object> third = new ArrayList<>();
        for (String[] f : table("pay-ways.tsv", 3)) {
            if (f[0].equals(type)) {
                for (String w : f[1].split(",")) {
                    if (!w.isEmpty()) store.add(Map.of("type", w));
                }
                for (String w : f[2].split(",")) {
                    if (!w.isEmpty()) third.add(Map.of("type", w));
                }
            }
        }
        return new LinkedHashMap<>(Map.of("defaultPayWay", store, "thirdPayWay", third));
    }

    /** productId: whether the store (googlePlay) may sell it, and the third-party ways (payList). */
    private Object payMethods(Req r) throws ApiError {
        requireSession(r);
        Map<String, Object> ways = payWaysOf(str(product("productId", r.param("productId")).get("kind")));
        List<Object> list = new ArrayList<>();
        for (Object w : (List<?>) ways.get("thirdPayWay")) {
            list.add(Map.of("payType", ((Map<?, ?>) w).get("type"), "payDesc", ((Map<?, ?>) w).get("type")));
        }
        return new LinkedHashMap<>(Map.of("googlePlay", !((List<?>) ways.get("defaultPayWay")).isEmpty(), "payList", list));
    }

    /**
     * productId, payWay (a third-party way of the product), toUid, fromScene: a new unpaid order of the caller,
     * with its pay page on this server (requestUrl); nothing is granted for it, since no third-party pay service is
     * reachable from here.
     */
    private Object payPrepare(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Map<String, Object> p = product("productId", r.param("productId"));
        if (!Json.write(payWaysOf(str(p.get("kind"))).get("thirdPayWay")).contains("\"" + r.param("payWay") + "\"")) {
            throw new ApiError(BAD_REQUEST, "pay way not offered: " + r.param("payWay"));
        }
        String orderId = "o" + (state.orders.size() + 1);
        state.orders.put(orderId, new LinkedHashMap<>(Map.of("uid", a.uid, "productId", p.get("productId"),
                "payWay", r.param("payWay"), "toUid", r.param("toUid"), "status", "unpaid", "createdAt", now())));
        state.changed();
        return new LinkedHashMap<>(Map.of("orderId", orderId, "tradeNo", orderId, "requestUrl", "http://" + r.host() + "/pay-page/" + orderId));
    }

    /** GET /pay-page/<orderId>: the order's pay page; it can only be left (status 4, cancelled). */
    private void payPage(HttpExchange ex, String orderId) throws IOException {
        Map<String, Object> o = state.orders.get(orderId);
        String html = o == null ? "<html><body>No such order</body></html>"
                : "<html><body><p>Order " + orderId + ": " + o.get("productId") + " by " + o.get("payWay") + "</p>"
                + "<p>No pay service is reachable from here.</p>"
                + "<a href=\"app://router.example?orderId=" + orderId + "&status=4\">Back</a></body></html>";
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(o == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The caller's coinBalance and the coin products (productList). */
    private Object coinBalance(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        return new LinkedHashMap<>(Map.of("coinBalance", a.coins, "productList", products("coin"),
                "gameCoinBalance", gameCoins.getOrDefault(a.uid, 0L), "agreeUrl", "http://" + r.host() + "/page/recharge-agreement.html"));
    }

    /**
     * productCode, purchaseToken: a purchase that Google Play's records (/play/purchase) hold for the caller
     * and this product is granted once (a coin product's coins, a call card's minutes of free call time, a VIP
     * product's term, a mall gift of mall-gifts.tsv into the backpack); finishFlag tells the app to consume it.
     */
    private Object googlePayVerify(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Map<String, Object> p = state.playPurchases.get(r.param("purchaseToken"));
        String mallGift = mallGiftOf(r.param("productCode"));
        Map<String, Object> product = mallGift.isEmpty() ? product("productCode", r.param("productCode")) : Map.of();
        String vipType = str(product.get("vipType"));
        boolean coin = mallGift.isEmpty() && List.of("coin", "callCard").contains(product.get("kind"));
        if (p == null || !coin && vipType.isEmpty() && mallGift.isEmpty() || !a.uid.equals(p.get("accountId")) || !r.param("productCode").equals(p.get("productId"))) {
            throw new ApiError(110009, "purchase not verified");
        }
        if (p.putIfAbsent("grantedAt", now()) == null) {
            if (!mallGift.isEmpty()) {
                a.backpack.merge(mallGift, 1L, Long::sum);
            } else if (coin) {
                a.coins += num(product.get("coin"));
                a.freeCallSeconds += "callCard".equals(product.get("kind")) ? 60 * num(product.get("duration")) : 0;
            } else {
                grantVip(a, vipType, 30L * Long.parseLong(str(product.get("duration")).split(" ")[0]));
            }
            state.changed();
        }
        return new LinkedHashMap<>(Map.of("finishFlag", true, "purchaseToken", r.param("purchaseToken")));
    }

    /**
     * A server push (key, data) to the account's app, through the IM link as a broadcast message (sessionType
     * BROADCAST) whose content the app's push factory reads.
     */
    private void serverPush(Account a, String key, Object data) {
        pushToApp(a, new LinkedHashMap<>(Map.of("key", key, "data", data)));
    }

    /** A push (key and its fields) with its id, to the account's app as serverPush says. */
    /** A new message that the server sends from one user to another (uuid: prefix and seq), at the server's time, echoed to the sender. */
    private ImMessage userMessage(String prefix, String from, String to) {
        ImMessage m = new ImMessage();
        m.seq = state.nextSeq++;
        m.uuid = prefix + m.seq;
        m.from = from;
        m.to = to;
        m.time = now();
        m.sessionType = "P2P";
        m.echo = true;
        return m;
    }

    private void pushToApp(Account a, Map<String, Object> push) {
        ImMessage m = new ImMessage();
        m.seq = state.nextSeq++;
        m.uuid = "push-" + m.seq;
        m.from = "";
        m.to = a.uid;
        m.time = now();
        m.sessionType = "BROADCAST";
        push.put("id", m.uuid);
        m.content = Json.write(push);
        m.attach = "";
        state.addImMessage(m);
        imChanged();
    }

    /** Grants the VIP type for days (from the end of a running term) and pushes the new config and the VIP's start to the app. */
    private void grantVip(Account a, String vipType, long days) {
        a.vipUntil = Math.max(now(), a.vipUntil) + days * 24 * 3600 * 1000;
        a.vipType = vipType;
        serverPush(a, "appUserConfigUpdate", Map.of("config", Map.of("vipType", vip(a))));
        serverPush(a, "userBuyVipSuccess", Map.of("vipType", vipType));
    }

    /** The account's VIP type while its term runs, else "". */
    private String vip(Account a) {
        return now() < a.vipUntil ? a.vipType : "";
    }

    /**
     * vipType: {products, privileges} of that VIP type (products.tsv, privileges.tsv: vipType, key, title, desc). The
     * chat's scenes (vip_chat_limit, vip_unlock_chat) sell gold, whose "Unlimited chats" lifts the day's limit.
     */
    private Object privilegeProducts(Req r) throws ApiError {
        requireSession(r);
        String vipType = r.param("vipType").startsWith("vip_") ? "gold" : r.param("vipType");
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> p : products("vip")) {
            if (vipType.equals(p.get("vipType"))) products.add(p);
        }
        List<Object> privileges = new ArrayList<>();
        for (String[] f : table("privileges.tsv", 4)) {
            if (f[0].equals(vipType)) privileges.add(Map.of("vipType", f[0], "key", f[1], "title", f[2], "desc", f[3]));
        }
        return new LinkedHashMap<>(Map.of("products", products, "privileges", privileges));
    }

    /** code, orderId (result-report) or productId (order-query): taken note of; the grant is google-pay-verify's. */
    private Object payResultReport(Req r) throws ApiError {
        requireSession(r);
        return new LinkedHashMap<>();
    }

    /**
     * Not an app call: stands in for Google Play's record of a purchase (purchaseToken, productId, accountId: the
     * buyer's uid), which the real server reads from Google; the billing stand-in of the tests makes it when paid.
     */
    private Object playPurchase(Req r) {
        state.playPurchases.put(r.param("purchaseToken"), new LinkedHashMap<>(Map.of("productId", r.param("productId"),
                "accountId", r.param("accountId"))));
        state.changed();
        return new LinkedHashMap<>();
    }

    /** uid and push (a push's JSON: key and its fields), sent to the account's app as a push console would; answers the receipts that the app has sent back. */
    @SuppressWarnings("unchecked")
    private Object adminPush(Req r) throws ApiError {
        Account a = requireAccount(r.param("uid"));
        if (!r.param("push").isEmpty()) {
            pushToApp(a, new LinkedHashMap<>((Map<String, Object>) Json.parse(r.param("push"))));
        }
        return Map.of("receipts", a.pushReceipts);
    }

    /** The app's receipt of a push that asked for one (needReceipt). */
    private Object eventReceipt(Req r) throws ApiError {
        state.accounts.get(requireSession(r).uid).pushReceipts++;
        state.changed();
        return Map.of();
    }

    /** uid, coins (added), giftId and count (added to the backpack), freeCallSeconds (added, may be less than 0), vipType and vipDays: what support staff would grant. */
    private Object adminGrant(Req r) throws ApiError {
        Account a = requireAccount(r.param("uid"));
        a.coins += longParam(r, "coins", 0);
        a.freeCallSeconds = Math.max(0, a.freeCallSeconds + longParam(r, "freeCallSeconds", 0));
        if (!r.param("giftId").isEmpty()) {
            a.backpack.merge(r.param("giftId"), longParam(r, "count", 1), Long::sum);
        }
        if (!r.param("vipType").isEmpty()) {
            grantVip(a, r.param("vipType"), longParam(r, "vipDays", 30));
        }
        state.changed();
        return new LinkedHashMap<>(Map.of("coins", a.coins, "backpack", new LinkedHashMap<>(a.backpack), "freeCallSeconds", a.freeCallSeconds));
    }

    // ---------------------------------------------------------------- reports and feedback

    /**
     * feedback/submit (msg, images: uploaded URLs, comma separated): with reportType, a report of
     * objectId (reason); else a feedback, which also goes into the caller's thread with support.
     */
    private Object feedbackSubmit(Req r) throws ApiError {
        String uid = r.param("reportType").isEmpty() ? feedbackSender(r) : requireSession(r).uid;
        String msg = r.param("msg").trim();
        List<String> images = new ArrayList<>();
        for (String url : r.param("images").split(",")) {
            Media m = state.media.get(mediaPath(url));
            if (m == null || m.bytes == null || !uid.equals(m.uid)) {
                if (!url.isEmpty()) {
                    throw new ApiError(BAD_UPLOAD, "not a picture that you have uploaded: " + url);
                }
            } else {
                images.add(url);
            }
        }
        if (msg.isEmpty()) {
            throw new ApiError(BAD_REQUEST, "empty text");
        }
        Map<String, Object> item = new LinkedHashMap<>(Map.of("content", msg, "images", images, "time", now()));
        if (!r.param("reportType").isEmpty()) {
            item.putAll(Map.of("reportType", r.param("reportType"), "objectId", r.param("objectId"), "reason", r.param("reason")));
            state.reports.computeIfAbsent(uid, k -> new ArrayList<>()).add(item);
        } else {
            item.put("title", "Feedback " + (state.feedbacks.getOrDefault(uid, List.of()).size() + 1));
            state.feedbacks.computeIfAbsent(uid, k -> new ArrayList<>()).add(item);
            feedbackMessage(uid, uid, "text", msg);
            images.forEach(url -> feedbackMessage(uid, uid, "image", url));
        }
        state.changed();
        return Map.of();
    }

    /**
     * Whose feedback a request is: the signed-in account's uid; a request with no token at all, from the login
     * screen's Help, is the device's that its Device-Id header names ("device-" + that id).
     */
    private String feedbackSender(Req r) throws ApiError {
        String device = r.header("Device-Id");
        return r.accessToken(true) == null && device.matches("[A-Za-z0-9-]{1,64}") ? "device-" + device : requireSession(r).uid;
    }

    /** A message of uid's thread with support, from fid (uid, or "support"). */
    private void feedbackMessage(String uid, String fid, String type, String object) {
        List<Map<String, Object>> thread = state.feedbackMessages.computeIfAbsent(uid, k -> new ArrayList<>());
        thread.add(new LinkedHashMap<>(Map.of("messageId", uid + "-" + (thread.size() + 1), "fid", fid, "type", type,
                "object", object, "isFromOfficial", !fid.equals(uid), "time", now())));
    }

    /** Support staff answer the feedback (text) of the account uid, or of the signed-out device deviceId. */
    private Object adminFeedbackReply(Req r) throws ApiError {
        String thread = r.param("deviceId").isEmpty() ? r.param("uid") : "device-" + r.param("deviceId");
        if (!(state.accounts.containsKey(thread) || state.feedbackMessages.containsKey(thread)) || r.param("text").isEmpty()) {
            throw new ApiError(BAD_REQUEST, "uid (or deviceId of a thread) and text, please");
        }
        feedbackMessage(thread, "support", "text", r.param("text"));
        state.changed();
        return state.feedbackMessages.get(thread);
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    // ---------------------------------------------------------------- daily sign-in

    /** The rows of sign-in-rewards.tsv beside this file: days TAB coins TAB icon (in gift-icon/); days 1 is the daily reward, the others the month's boxes. */
    private static List<String[]> signInRewards() {
        try {
            return Files.readAllLines(dataDir().resolve("sign-in-rewards.tsv"), StandardCharsets.UTF_8).stream()
                    .map(l -> l.split("\t")).filter(f -> f.length == 3).toList();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Today's sign-in (the server clock's day, UTC): once a day (else 20101), for the daily coins and, when this month's count reaches a box, the box's. */
    private Object signIn(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        String day = today().toString().replace("-", "");
        if (a.signInDays.contains(day)) {
            throw new ApiError(20101, "You have already signed in today");
        }
        a.signInDays.add(day);
        long days = a.signInDays.stream().filter(d -> d.startsWith(day.substring(0, 6))).count();
        long coins = 0;
        String icon = "";
        for (String[] f : signInRewards()) {
            if (f[0].equals("1") || Long.parseLong(f[0]) == days) {
                coins += Long.parseLong(f[1]);
                icon = "http://" + r.host() + "/gift-icon/" + f[2];
            }
        }
        a.coins += coins;
        state.changed();
        return Map.of("popInfo", Map.of("text", "Signed in " + days + " days this month", "reward", "+" + coins + " coins",
                "rewardIcon", icon));
    }

    /** This month's count, the boxes' days and the next one, and per month (yyyyMM, from the first sign-in) each day's picture (the avatar, else the daily reward's icon) or "". */
    private Object signInHistory(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        LocalDate today = today();
        String month = today.toString().replace("-", "").substring(0, 6);
        long days = a.signInDays.stream().filter(d -> d.startsWith(month)).count();
        List<Long> boxes = new ArrayList<>();
        String picture = a.profile.getOrDefault("avatar", "");
        for (String[] f : signInRewards()) {
            if (f[0].equals("1")) {
                picture = picture.isEmpty() ? "http://" + r.host() + "/gift-icon/" + f[2] : picture;
            } else {
                boxes.add(Long.parseLong(f[0]));
            }
        }
        Map<String, Object> months = new LinkedHashMap<>();
        LocalDate m = a.signInDays.isEmpty() ? today.withDayOfMonth(1) : LocalDate.parse(a.signInDays.get(0), java.time.format.DateTimeFormatter.BASIC_ISO_DATE).withDayOfMonth(1);
        for (; !m.isAfter(today); m = m.plusMonths(1)) {
            List<String> list = new ArrayList<>();
            for (int d = 1; d <= m.lengthOfMonth(); d++) {
                list.add(a.signInDays.contains(m.withDayOfMonth(d).toString().replace("-", "")) ? picture : "");
            }
            months.put(m.toString().replace("-", "").substring(0, 6), list);
        }
        return Map.of("thisMonthSignInDays", days, "treasureDays", boxes, "signInDayMap", months,
                "nextLevelSignInDays", boxes.stream().filter(b -> b > days).findFirst().orElse(boxes.get(boxes.size() - 1)));
    }

    // ---------------------------------------------------------------- private album

    /** The row of private-media.tsv beside this file for type (picture or video): type TAB most items TAB coins to see one. */
    private static String[] privateMediaRule(String type) throws ApiError {
        try {
            return Files.readAllLines(dataDir().resolve("private-media.tsv"), StandardCharsets.UTF_8).stream()
                    .map(l -> l.split("\t")).filter(f -> f.length == 3 && f[0].equals(type)).findFirst()
                    .orElseThrow(() -> new ApiError(BAD_REQUEST, "type must be picture or video"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** An album item as its owner sees it; seeStatus tells what toUid has of it (NONE, SEND, SEE), "" without toUid. */
    private static Map<String, Object> privateItem(Map<String, Object> m, String toUid) {
        Map<String, Object> d = new LinkedHashMap<>(m);
        List<?> seen = (List<?>) m.get("seenBy");
        d.put("viewTimes", seen.size());
        d.put("seeStatus", toUid.isEmpty() ? "" : seen.contains(toUid) ? "SEE" : ((List<?>) m.get("sentTo")).contains(toUid) ? "SEND" : "NONE");
        return d;
    }

    /** toUid (may be empty): the caller's private pictures and videos, and how many more of each may be uploaded. */
    private Object privateAlbum(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Map<String, Object> d = new LinkedHashMap<>();
        for (String type : List.of("picture", "video")) {
            List<Object> list = new ArrayList<>();
            a.privateMedia.stream().filter(m -> type.equals(m.get("type"))).forEach(m -> list.add(privateItem(m, r.param("toUid"))));
            d.put(type, list);
            d.put(type.equals("picture") ? "canUploadPictureCount" : "canUploadVideoCount",
                    Math.max(0, Long.parseLong(privateMediaRule(type)[1]) - list.size()));
        }
        d.put("uploadRule", "");
        return d;
    }

    /** type (picture, video), urls (comma-joined, the caller's privacy_media uploads): new items, pending review (limit: 20102). */
    private Object privateUpload(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        String type = r.param("type");
        List<String> urls = List.of(r.param("urls").split(","));
        long count = a.privateMedia.stream().filter(m -> type.equals(m.get("type"))).count();
        if (count + urls.size() > Long.parseLong(privateMediaRule(type)[1])) {
            throw new ApiError(20102, "The private album is full");
        }
        List<Object> list = new ArrayList<>();
        for (String url : urls) {
            Media media = state.media.get(mediaPath(url));
            if (media == null || !a.uid.equals(media.uid) || !"privacy_media".equals(media.category) || media.bytes == null) {
                throw new ApiError(BAD_UPLOAD, "not an upload of the private album: " + url);
            }
            Map<String, Object> m = new LinkedHashMap<>(Map.of("id", "pm" + randomHex(8), "type", type, "url", url,
                    "status", "PENDING", "sentTo", new ArrayList<>(), "seenBy", new ArrayList<>()));
            a.privateMedia.add(m);
            list.add(privateItem(m, ""));
        }
        state.changed();
        return Map.of("list", list);
    }

    /** ids (comma-joined): removes those of the caller's items. */
    private Object privateDelete(Req r, String ids) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        a.privateMedia.removeIf(m -> List.of(ids.split(",")).contains(m.get("id")));
        state.changed();
        return new LinkedHashMap<>();
    }

    /** ids, toUid: each passed item reaches toUid's chat, locked, as IM payload type 12001 (attrs: mediaId, actionConfig.key privatePhoto). */
    private Object privateSend(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Account to = state.accounts.get(r.param("toUid"));
        if (to == null || to == a) {
            throw new ApiError(NO_SUCH_USER, "no such receiver");
        }
        for (String id : r.param("ids").split(",")) {
            Map<String, Object> item = a.privateMedia.stream().filter(m -> id.equals(m.get("id")) && "PASS".equals(m.get("status")))
                    .findFirst().orElseThrow(() -> new ApiError(20103, "Only reviewed items can be sent"));
            ((List<Object>) item.get("sentTo")).add(to.uid);
            ImMessage m = userMessage("private-", a.uid, to.uid);
            m.content = "[Private]";
            m.attach = Json.write(Map.of("type", 12001, "url", "", "attrs", Map.of("mediaId", id, "fromUid", a.uid,
                    "actionConfig", Map.of("key", "privatePhoto"))));
            state.addImMessage(m);
        }
        state.changed();
        imChanged();
        return new LinkedHashMap<>();
    }

    /** fromUid, mediaId: the item's url for the caller, who pays its coins of private-media.tsv once (110008 when they don't cover it). */
    private Object privateSee(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Account owner = state.accounts.get(r.param("fromUid"));
        Map<String, Object> item = owner == null ? null : owner.privateMedia.stream()
                .filter(m -> r.param("mediaId").equals(m.get("id")) && ((List<?>) m.get("sentTo")).contains(a.uid)).findFirst().orElse(null);
        if (item == null) {
            throw new ApiError(NOT_FOUND, "no such private item");
        }
        List<Object> seen = (List<Object>) item.get("seenBy");
        if (!seen.contains(a.uid)) {
            long coin = Long.parseLong(privateMediaRule((String) item.get("type"))[2]);
            if (a.coins < coin) {
                throw new ApiError(110008, "not enough coins");
            }
            a.coins -= coin;
            seen.add(a.uid);
            state.changed();
        }
        return new LinkedHashMap<>(Map.of("url", item.get("url"), "coinBalance", a.coins));
    }

    /** uid, id, pass (true or false): a reviewer's verdict on a private item (PASS or REFUSE). */
    private Object adminPrivateReview(Req r) throws ApiError {
        Account a = state.accounts.get(r.param("uid"));
        Map<String, Object> item = a == null ? null : a.privateMedia.stream().filter(m -> r.param("id").equals(m.get("id"))).findFirst().orElse(null);
        if (item == null) {
            throw new ApiError(NOT_FOUND, "no such private item");
        }
        item.put("status", bool(r.param("pass")) ? "PASS" : "REFUSE");
        state.changed();
        return privateItem(item, "");
    }

    // ---------------------------------------------------------------- calls, and the RTC engine's own service

    /** RTC tokens (not kept across runs): token to {uid, room}; room "" for the engine's login. */
    private final Map<String, String[]> rtcTokens = new HashMap<>();
    /** Calls by channelId: from, to, type, connectedAt (when the second one joined its room, else 0). */
    private final Map<String, Map<String, Object>> calls = new HashMap<>();
    /** Members (uids) of each RTC room. */
    private final Map<String, Set<String>> rtcRooms = new HashMap<>();
    /** What the RTC service tells each engine: seq, to, kind (message, joined, left, audioMuted, audioUnmuted), from, roomId, message. */
    private final List<Map<String, Object>> rtcEvents = new ArrayList<>();

    private String newRtcToken(String uid, String room) {
        String t = UUID.randomUUID().toString();
        rtcTokens.put(t, new String[] {uid, room});
        return t;
    }

    /** The RTC engine's login token for the caller (BytedanceTokenHandler reads data.token). */
    private Object rtcToken(Req r) throws ApiError {
        return Map.of("token", newRtcToken(requireSession(r).uid, ""));
    }

    /** type, toUid: a new call channel (110003: the caller's free voice call time is used up) with a room token for each side (CallParams.parse reads it). */
    private Object callParams(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Account to = state.accounts.get(r.param("toUid"));
        if (to == null || to.uid.equals(uid)) {
            throw new ApiError(NO_SUCH_USER, "no such user: " + r.param("toUid"));
        }
        if ("voiceCall".equals(r.param("type")) && state.accounts.get(uid).freeCallSeconds <= 0) {
            throw new ApiError(110003, "no free voice call time left");
        }
        String channel = "ch" + UUID.randomUUID().toString().substring(0, 8);
        calls.put(channel, new HashMap<>(Map.of("from", uid, "to", to.uid, "type", r.param("type"), "connectedAt", 0L)));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("type", r.param("type"));
        d.put("channelId", channel);
        d.put("rtcChannel", 3);
        d.put("fromUser", Map.of("uid", uid, "token", newRtcToken(uid, channel)));
        d.put("toUser", Map.of("uid", to.uid, "token", newRtcToken(to.uid, channel)));
        d.put("payload", Map.of("scenario", r.param("from")));
        return d;
    }

    /** channelId: ends the call; its record (IM type 10015: duration, or not connected) goes from the caller to the callee's chat. */
    private Object hangup(Req r) throws ApiError {
        requireSession(r);
        Map<String, Object> call = calls.remove(r.param("channelId"));
        if (call != null) {
            long at = num(call.get("connectedAt")), secs = at == 0 ? 0 : (now() - at) / 1000;
            String kind = "videoCall".equals(call.get("type")) ? "Video call" : "Voice call";
            String text = at == 0 ? kind + " not connected" : String.format("%s %02d:%02d", kind, secs / 60, secs % 60);
            Account caller = state.accounts.get((String) call.get("from"));
            caller.freeCallSeconds = Math.max(0, caller.freeCallSeconds - secs);
            ImMessage m = userMessage("call-", (String) call.get("from"), (String) call.get("to"));
            m.content = text;
            m.attach = Json.write(Map.of("type", 10015, "text", text));
            state.addImMessage(m);
            state.chatBetween(m.from, m.to, "message", m.time);
            state.changed();
            imChanged();
        }
        return Map.of();
    }

    /** type: the call cards of products.tsv (kind callCard; minutes of call time in its duration, as monthNum). */
    private Object callCards(Req r) throws ApiError {
        requireSession(r);
        List<Map<String, Object>> cards = products("callCard");
        cards.forEach(p -> p.putAll(Map.of("monthNum", num(p.get("duration")), "priceInternational", p.get("price"))));
        return Map.of("products", cards);
    }

    /** The uid of an RTC token (for the given room; "" for the engine's login). */
    private String rtcUid(String token, String room) throws ApiError {
        String[] t = rtcTokens.get(token);
        if (t == null || !t[1].equals(room)) {
            throw new ApiError(NOT_LOGGED_IN, "bad RTC token");
        }
        return t[0];
    }

    private void rtcEvent(String to, String kind, String from, String roomId, String message) {
        rtcEvents.add(new LinkedHashMap<>(Map.of("seq", rtcEvents.size(), "to", to, "kind", kind, "from", from,
                "roomId", roomId, "message", message)));
        imChanged();
    }

    /** rtcToken: the engine's login; answers its uid and where its poll starts. */
    private Object rtcLogin(Req r) throws ApiError {
        return Map.of("uid", rtcUid(r.param("rtcToken"), ""), "cursor", rtcEvents.size());
    }

    /** rtcToken, to, message (base64): a message outside any room. */
    private Object rtcSend(Req r) throws ApiError {
        rtcEvent(r.param("to"), "message", rtcUid(r.param("rtcToken"), ""), "", r.param("message"));
        return Map.of();
    }

    /** roomToken, roomId: joins the room; the others hear of it; answers the users already there. */
    private Object rtcJoin(Req r) throws ApiError {
        String uid = rtcUid(r.param("roomToken"), r.param("roomId"));
        Set<String> room = rtcRooms.computeIfAbsent(r.param("roomId"), k -> new LinkedHashSet<>());
        List<Object> there = new ArrayList<>(room);
        if (room.add(uid)) {
            for (Object other : there) {
                rtcEvent((String) other, "joined", uid, r.param("roomId"), "");
            }
            Map<String, Object> call = calls.get(r.param("roomId"));
            if (call != null && room.size() == 2) {
                call.put("connectedAt", now());
            }
        }
        return Map.of("users", there);
    }

    /** roomToken, roomId: leaves the room; the others hear of it. */
    private Object rtcLeave(Req r) throws ApiError {
        String uid = rtcUid(r.param("roomToken"), r.param("roomId"));
        Set<String> room = rtcRooms.getOrDefault(r.param("roomId"), new HashSet<>());
        if (room.remove(uid)) {
            for (String other : room) {
                rtcEvent(other, "left", uid, r.param("roomId"), "");
            }
            partyRoomLeft(r.param("roomId"), uid);
        }
        return Map.of();
    }

    // ---------------------------------------------------------------- party rooms

    /** Party rooms by roomId (not kept across runs): roomId, roomOwnerId, roomName, roomTag, roomAnnouncement, micMode, channelId. */
    private final Map<String, Map<String, Object>> rooms = new LinkedHashMap<>();

    /** roomId (empty: the caller's room, made when it has none), name, tag, announcement, mode: the owner sets the room's profile. */
    private synchronized Object roomEditProfile(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Map<String, Object> room = rooms.get(r.param("roomId"));
        if (r.param("roomId").isEmpty()) {
            room = rooms.values().stream().filter(m -> uid.equals(m.get("roomOwnerId"))).findFirst().orElse(null);
            if (room == null) {
                String id = "r" + UUID.randomUUID().toString().substring(0, 8);
                room = new LinkedHashMap<>(Map.of("roomId", id, "roomOwnerId", uid, "channelId", "vr-" + id,
                        "micMode", "MIC_MODE_FREEDOM", "roomName", "", "roomTag", "", "roomAnnouncement", ""));
                rooms.put(id, room);
            }
        }
        if (room == null || !uid.equals(room.get("roomOwnerId"))) {
            throw new ApiError(NOT_FOUND, "no room of yours: " + r.param("roomId"));
        }
        for (String[] k : new String[][] {{"name", "roomName"}, {"tag", "roomTag"}, {"announcement", "roomAnnouncement"}, {"mode", "micMode"}}) {
            if (!r.param(k[0]).isEmpty()) {
                room.put(k[1], r.param(k[0]));
            }
        }
        return Map.of("roomInfo", roomInfoJson(room));
    }

    private Map<String, Object> roomInfoJson(Map<String, Object> room) {
        Map<String, Object> m = new LinkedHashMap<>(room);
        Account owner = state.accounts.get((String) room.get("roomOwnerId"));
        m.put("roomIcon", owner == null ? "" : owner.profile.getOrDefault("avatar", ""));
        m.put("currentActualNumber", String.valueOf(rtcRooms.getOrDefault((String) room.get("channelId"), Set.of()).size()));
        return m;
    }

    /** type (type_follow, type_popular): the lobby's rooms, the fullest first; nothing keeps follows yet, so the follow list is empty. */
    private synchronized Object roomList(Req r) throws ApiError {
        requireSession(r);
        List<Object> list = new ArrayList<>();
        if ("type_popular".equals(r.param("type"))) {
            rooms.values().stream().map(this::roomInfoJson)
                    .sorted(java.util.Comparator.comparing(m -> -Integer.parseInt((String) m.get("currentActualNumber"))))
                    .forEach(m -> list.add(Map.of("roomInfo", m)));
        }
        return Map.of("list", list, "hasMore", false, "cursor", "");
    }

    /** roomId: whether the caller may join, with the room's RTC channel and a token for it. */
    private synchronized Object roomCheckJoin(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Map<String, Object> room = rooms.get(r.param("roomId"));
        if (room == null) {
            return Map.of("permitted", false, "toast", "The party has ended", "roomId", r.param("roomId"));
        }
        String channel = (String) room.get("channelId");
        return Map.of("permitted", true, "roomId", room.get("roomId"), "channelId", channel, "rtcChannel", 3,
                "agoraToken", newRtcToken(uid, channel), "chatroomId", room.get("roomId"));
    }

    /** type, toUids (the app's recent chat partners; empty: the caller's chats here): whom the room may be shared with. */
    private synchronized Object roomSharedList(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Set<String> uids = new LinkedHashSet<>();
        for (String u : r.param("toUids").split(",")) {
            if (!u.isBlank()) {
                uids.add(u.trim());
            }
        }
        if (uids.isEmpty()) {
            state.chats.values().stream().filter(c -> c.has(uid)).forEach(c -> uids.add(c.peer(uid)));
        }
        List<Object> users = new ArrayList<>();
        for (String u : uids) {
            Account a = state.accounts.get(u);
            if (a != null && !u.equals(uid)) {
                Map<String, Object> m = userJson(a);
                m.put("nickName", m.get("name"));
                users.add(m);
            }
        }
        return Map.of("shareUsers", users);
    }

    /** roomId, toUids: the room's share card (IM type 10128: its name, cover, attrs clickText and roomId) goes to each user's chat. */
    private synchronized Object roomShareToUsers(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        Map<String, Object> room = rooms.get(r.param("roomId"));
        if (room == null) {
            throw new ApiError(NOT_FOUND, "no such room: " + r.param("roomId"));
        }
        Map<String, Object> info = roomInfoJson(room);
        for (String u : r.param("toUids").split(",")) {
            Account to = state.accounts.get(u.trim());
            if (to == null || to == a) {
                continue;
            }
            ImMessage m = userMessage("share-", a.uid, to.uid);
            m.content = String.valueOf(info.get("roomName"));
            m.attach = Json.write(Map.of("type", 10128, "text", m.content, "url", info.get("roomIcon"),
                    "attrs", Map.of("clickText", "Join", "roomId", room.get("roomId"))));
            state.addImMessage(m);
            state.chatBetween(a.uid, to.uid, "message", m.time);
        }
        state.changed();
        imChanged();
        return true;
    }

    // ---------------------------------------------------------------- room games and game coins

    /** Game coins (diamonds) and the coin and game-coin records, by uid (not kept across runs). */
    private final Map<String, Long> gameCoins = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> coinLogs = new HashMap<>(), gameCoinLogs = new HashMap<>();

    /** The room games of games.tsv beside this file (appId, type, gameId, name, page under games/, served at /game-page/). */
    private List<String[]> games() throws ApiError {
        try {
            return Files.readAllLines(dataDir().resolve("games.tsv"), StandardCharsets.UTF_8).stream()
                    .filter(l -> !l.isBlank() && !l.startsWith("#")).map(l -> l.split("\t")).toList();
        } catch (IOException e) {
            throw new ApiError(BAD_REQUEST, "no games.tsv");
        }
    }

    private Map<String, Object> gameJson(Req r, String[] g) {
        String page = "http://" + r.host() + "/game-page/" + g[4];
        return Map.of("gameId", g[2], "name", g[3], "previewUrl", page, "downloadUrl", page);
    }

    /** The game menu: {appId, gameTypeList: [{type, gameList}]} of games.tsv. */
    private Object gameList(Req r) throws ApiError {
        requireSession(r);
        Map<String, List<Object>> byType = new LinkedHashMap<>();
        for (String[] g : games()) {
            byType.computeIfAbsent(g[1], k -> new ArrayList<>()).add(gameJson(r, g));
        }
        List<Object> types = new ArrayList<>();
        byType.forEach((type, list) -> types.add(Map.of("type", type, "gameList", list)));
        return Map.of("appId", games().get(0)[0], "gameTypeList", types);
    }

    /** The room's own game: the first of games.tsv. */
    private Object gameSingle(Req r) throws ApiError {
        requireSession(r);
        String[] g = games().get(0);
        return Map.of("appId", g[0], "icon", gameJson(r, g).get("previewUrl"), "gameItem", gameJson(r, g));
    }

    /** A game page of games/ beside this file (text/html). */
    private void gamePage(HttpExchange ex, String name) throws IOException {
        Path file = dataDir().resolve("games").resolve(name).normalize();
        boolean ok = file.startsWith(dataDir().resolve("games")) && Files.isRegularFile(file);
        byte[] body = ok ? Files.readAllBytes(file) : new byte[0];
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(ok ? 200 : 404, ok ? body.length : -1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** exchangeCount, exchangeType (coin2game, game2coin): coins into game coins or back, one for one. */
    private synchronized Object coinExchange(Req r) throws ApiError {
        Account a = state.accounts.get(requireSession(r).uid);
        long n = longParam(r, "exchangeCount", 0), game = gameCoins.getOrDefault(a.uid, 0L);
        boolean toGame = "coin2game".equals(r.param("exchangeType"));
        if (n <= 0 || (toGame ? a.coins : game) < n) {
            throw new ApiError(110008, "not enough to exchange");
        }
        a.coins += toGame ? -n : n;
        gameCoins.put(a.uid, game + (toGame ? n : -n));
        String time = String.valueOf(java.time.Instant.ofEpochMilli(now()));
        coinLogs.computeIfAbsent(a.uid, k -> new ArrayList<>()).add(0, Map.of("id", "c" + now(), "occurAmount", toGame ? -n : n,
                "logTime", time, "memo", toGame ? "Exchanged for game coins" : "Exchanged from game coins",
                "afterCoin", String.valueOf(a.coins), "day", time.substring(0, 10)));
        List<Map<String, Object>> log = gameCoinLogs.computeIfAbsent(a.uid, k -> new ArrayList<>());
        log.add(0, Map.of("id", log.size() + 1, "lastCoin", gameCoins.get(a.uid), "modifyCoin", toGame ? n : -n,
                "desc", toGame ? "Exchanged from coins" : "Exchanged for coins", "createTime", time));
        state.changed();
        return true;
    }

    /** start (page, from 1), num: the caller's coin records, newest first. */
    private Object coinRecord(Req r) throws ApiError {
        List<Map<String, Object>> log = coinLogs.getOrDefault(requireSession(r).uid, List.of());
        int num = (int) longParam(r, "num", 10), from = (int) Math.min(log.size(), (Math.max(longParam(r, "start", 1), 1) - 1) * num);
        return Map.of("items", log.subList(from, Math.min(log.size(), from + num)), "hasNext", from + num < log.size());
    }

    /** lastObjectId (empty: from the newest): the caller's game-coin records after it, newest first. */
    private Object gameCoinRecord(Req r) throws ApiError {
        List<Map<String, Object>> log = gameCoinLogs.getOrDefault(requireSession(r).uid, List.of());
        long last = longParam(r, "lastObjectId", Long.MAX_VALUE);
        List<Map<String, Object>> items = log.stream().filter(m -> num(m.get("id")) < last).limit(10).toList();
        return Map.of("items", items, "hasNext", false, "lastId", items.isEmpty() ? 0 : items.get(items.size() - 1).get("id"));
    }

    /** roomId: the room (its info, owner, the caller's role) as the room page reads it. */
    private synchronized Object roomInfo(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Map<String, Object> room = rooms.get(r.param("roomId"));
        if (room == null) {
            return Map.of("room", Map.of());
        }
        String owner = (String) room.get("roomOwnerId");
        Account o = state.accounts.get(owner), me = state.accounts.get(uid);
        return Map.of("room", Map.of("roomInfo", roomInfoJson(room), "roomOwnerId", owner, "seatList", seatListJson(room), "downSeatInfo", benchJson(room),
                "ownerInfo", Map.of("user", o == null ? Map.of() : userJson(o)),
                "selfInfo", Map.of("user", userJson(me), "role", uid.equals(owner) ? "owner"
                        : roomAdmins.getOrDefault(room.get("roomId"), Set.of()).contains(uid) ? "administrator" : "audience")),
                "ruleText", room.get("roomAnnouncement"),
                "roomDataUrl", uid.equals(owner) ? "http://" + r.host() + "/page/room-data.html?roomId=" + room.get("roomId") : "");
    }

    /** roomToken, roomId, audio (true/false): the user sends audio into the room or stops; the others hear of it. */
    private Object rtcPublish(Req r) throws ApiError {
        String uid = rtcUid(r.param("roomToken"), r.param("roomId"));
        partyRoomMuted(r.param("roomId"), uid, !"true".equals(r.param("audio")));
        for (String other : rtcRooms.getOrDefault(r.param("roomId"), new HashSet<>())) {
            if (!other.equals(uid)) {
                rtcEvent(other, "true".equals(r.param("audio")) ? "audioUnmuted" : "audioMuted", uid, r.param("roomId"), "");
            }
        }
        return Map.of();
    }

    /** rtcToken, after: what the service told the engine's user since then; waits (see pollWaits) while nothing. */
    private Object rtcPoll(Req r) throws ApiError {
        String uid = rtcUid(r.param("rtcToken"), "");
        long after = longParam(r, "after", 0);
        List<Object> events = new ArrayList<>();
        for (Map<String, Object> e : rtcEvents.subList((int) Math.min(Math.max(after, 0), rtcEvents.size()), rtcEvents.size())) {
            if (uid.equals(e.get("to"))) {
                events.add(e);
            }
        }
        if (events.isEmpty() && pollWaits(r)) {
            return WAIT;
        }
        return Map.of("events", events, "cursor", rtcEvents.size());
    }

    // ---------------------------------------------------------------- party rooms: administrators

    /** The administrators of each party room (uids by roomId, not kept across runs). */
    private final Map<String, Set<String>> roomAdmins = new HashMap<>();

    /** roomId: the room's administrators {administrators: [user]}. */
    private synchronized Object roomAdminList(Req r) throws ApiError {
        requireSession(r);
        List<Object> users = new ArrayList<>();
        roomAdmins.getOrDefault(r.param("roomId"), Set.of()).forEach(u -> users.add(userJson(state.accounts.get(u))));
        return Map.of("administrators", users);
    }

    /** roomId, uid: makes uid an administrator of the room (the app names no call for its owner to do so). */
    private synchronized Object adminRoomAdmin(Req r) throws ApiError {
        if (!rooms.containsKey(r.param("roomId")) || !state.accounts.containsKey(r.param("uid"))) {
            throw new ApiError(NOT_FOUND, "no such room or user");
        }
        roomAdmins.computeIfAbsent(r.param("roomId"), k -> new LinkedHashSet<>()).add(r.param("uid"));
        return Map.of();
    }

    // ---------------------------------------------------------------- party rooms: seats and room chat

    /** A party room's seats: who is on them (in order) and muted, the mic queue, the open invitations to the mic. */
    static final class Seats {
        final List<String> onSeat = new ArrayList<>();
        final Set<String> muted = new HashSet<>();
        final List<String> queue = new ArrayList<>();
        final Set<String> invited = new HashSet<>();
    }

    private final Map<String, Seats> seats = new HashMap<>();

    private Seats seats(Map<String, Object> room) {
        return seats.computeIfAbsent((String) room.get("roomId"), k -> new Seats());
    }

    private Map<String, Object> partyRoom(String roomId) throws ApiError {
        Map<String, Object> room = rooms.get(roomId);
        if (room == null) {
            throw new ApiError(NOT_FOUND, "no such room: " + roomId);
        }
        return room;
    }

    /** The room of the call's roomId, which the caller owns. */
    private Map<String, Object> ownedRoom(Req r) throws ApiError {
        Map<String, Object> room = partyRoom(r.param("roomId"));
        if (!requireSession(r).uid.equals(room.get("roomOwnerId"))) {
            throw new ApiError(NOT_FOUND, "only the room's owner may do this");
        }
        return room;
    }

    private List<Object> seatListJson(Map<String, Object> room) {
        List<Object> list = new ArrayList<>();
        for (String uid : seats(room).onSeat) {
            list.add(Map.of("user", userJson(state.accounts.get(uid)), "muteStatus", seats(room).muted.contains(uid) ? "mute" : "unmute"));
        }
        return list;
    }

    /** Who is in the room's voice channel without a seat, the owner aside. */
    private Map<String, Object> benchJson(Map<String, Object> room) {
        List<Object> users = new ArrayList<>();
        for (String uid : rtcRooms.getOrDefault((String) room.get("channelId"), Set.of())) {
            if (!seats(room).onSeat.contains(uid) && !uid.equals(room.get("roomOwnerId"))) {
                users.add(userJson(state.accounts.get(uid)));
            }
        }
        return Map.of("downSeatMemberCount", users.size(), "user", users);
    }

    /** roomId: who waits in the mic queue. */
    private synchronized Object roomMicQueue(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Map<String, Object> room = partyRoom(r.param("roomId"));
        List<Object> waitList = new ArrayList<>();
        for (String q : seats(room).queue) {
            waitList.add(Map.of("user", userJson(state.accounts.get(q)), "identity", "audience"));
        }
        return Map.of("waitList", waitList, "extension", Map.of("identity", uid.equals(room.get("roomOwnerId")) ? "owner" : "audience"));
    }

    /** roomId: the caller takes the mic: a seat at once for the owner or in a free room, else a place in the mic queue. */
    private synchronized Object roomApplyMic(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Map<String, Object> room = partyRoom(r.param("roomId"));
        Seats s = seats(room);
        if (!s.onSeat.contains(uid)) {
            if (uid.equals(room.get("roomOwnerId")) || !"MIC_MODE_QUEUE".equals(room.get("micMode"))) {
                s.queue.remove(uid);
                s.onSeat.add(uid);
            } else if (!s.queue.contains(uid)) {
                s.queue.add(uid);
            }
            roomChatSend(uid, UUID.randomUUID().toString(), (String) room.get("roomId"), roomSystem("seatChange"), null);
        }
        return Map.of("onSeat", s.onSeat.contains(uid));
    }

    /** roomId, uid, action (enable: onto a seat; disable: refused): the owner answers a user of the mic queue. */
    private synchronized Object roomMicQueueOp(Req r) throws ApiError {
        Map<String, Object> room = ownedRoom(r);
        if (seats(room).queue.remove(r.param("uid")) && "enable".equals(r.param("action"))) {
            seats(room).onSeat.add(r.param("uid"));
        }
        roomChatSend(requireSession(r).uid, UUID.randomUUID().toString(), r.param("roomId"), roomSystem("seatChange"), null);
        return Map.of();
    }

    /** roomId, uid: the owner invites a user of the room to the mic; the invitation reaches that user through the room's chat. */
    private synchronized Object roomInviteMic(Req r) throws ApiError {
        Map<String, Object> room = ownedRoom(r);
        seats(room).invited.add(r.param("uid"));
        roomChatSend(requireSession(r).uid, UUID.randomUUID().toString(), r.param("roomId"), roomSystem("inviteSetSeat"), r.param("uid"));
        return Map.of();
    }

    /** roomId, accept (true/false): the invited caller takes the offered seat or refuses it. */
    private synchronized Object roomInviteReply(Req r) throws ApiError {
        String uid = requireSession(r).uid;
        Map<String, Object> room = partyRoom(r.param("roomId"));
        Seats s = seats(room);
        if (s.invited.remove(uid) && "true".equals(r.param("accept")) && !s.onSeat.contains(uid)) {
            s.queue.remove(uid);
            s.onSeat.add(uid);
            roomChatSend(uid, UUID.randomUUID().toString(), r.param("roomId"), roomSystem("seatChange"), null);
        }
        return Map.of("onSeat", s.onSeat.contains(uid));
    }

    /** One who leaves a party room's voice channel leaves its seat and mic queue too. */
    private synchronized void partyRoomLeft(String channelId, String uid) {
        for (Map<String, Object> room : rooms.values()) {
            if (channelId.equals(room.get("channelId")) && (seats(room).onSeat.remove(uid) | seats(room).queue.remove(uid))) {
                seats(room).muted.remove(uid);
                roomChatSend(uid, UUID.randomUUID().toString(), (String) room.get("roomId"), roomSystem("seatChange"), null);
            }
        }
    }

    /** A seat's user mutes or unmutes the audio that the RTC engine sends into the room's voice channel. */
    private synchronized void partyRoomMuted(String channelId, String uid, boolean muted) {
        for (Map<String, Object> room : rooms.values()) {
            if (channelId.equals(room.get("channelId")) && seats(room).onSeat.contains(uid)
                    && (muted ? seats(room).muted.add(uid) : seats(room).muted.remove(uid))) {
                roomChatSend(uid, UUID.randomUUID().toString(), (String) room.get("roomId"), roomSystem("seatChange"), null);
            }
        }
    }

    /** A system message of a room's chat (the app's room message JSON as an IM text): the room's seats changed, an invitation. */
    private static String roomSystem(String subtype) {
        return Json.write(Map.of("type", 0, "text", Json.write(Map.of("type", "system", "subtype", subtype))));
    }

    /**
     * A message to a party room's chat (sessionId: the room): each other member in the room's voice channel (or only
     * onlyTo) gets it, once per sender and uuid.
     */
    private synchronized Object roomChatSend(String from, String uuid, String roomId, String attach, String onlyTo) {
        long time = now();
        Map<String, Object> room = rooms.get(roomId);
        if (room != null && !state.imByUuid.containsKey(from + "/" + uuid)) {
            for (String to : rtcRooms.getOrDefault((String) room.get("channelId"), Set.of())) {
                if (!to.equals(from) && (onlyTo == null || onlyTo.equals(to))) {
                    ImMessage m = new ImMessage();
                    m.seq = state.nextSeq++;
                    m.uuid = uuid;
                    m.from = from;
                    m.to = to;
                    m.time = time;
                    m.content = "";
                    m.attach = attach;
                    m.sessionType = "ChatRoom";
                    m.room = roomId;
                    state.addImMessage(m);
                }
            }
            state.changed();
            imChanged();
        }
        return Map.of("time", time);
    }

    // ---------------------------------------------------------------- admin (not app calls)

    /** Sets remote config entries (JSON body object or params; a JSON null removes); answers the map. */
    private Object adminRemoteConfig(Req r) {
        for (Map.Entry<String, Object> e : r.params.entrySet()) {
            if (e.getValue() == null) {
                state.remoteConfig.remove(e.getKey());
            } else {
                state.remoteConfig.put(e.getKey(), e.getValue());
            }
        }
        if (!r.params.isEmpty()) {
            state.changed();
        }
        Map<String, Object> d = new LinkedHashMap<>(state.remoteConfig);
        d.put("hash", state.remoteConfigHash());
        return d;
    }

    /**
     * Sets an account's status (enable/disable/cancellation), disableMessage and verify (as a reviewer would); revokes
     * its tokens when not enabled. quickReply (true/false) makes it a receptionist or not, pushed to its app as its config.
     */
    private Object adminAccount(Req r) throws ApiError {
        Account a = requireAccount(r.param("uid"));
        String status = r.param("status");
        if (!status.isEmpty()) {
            if (!List.of(Account.ENABLE, "disable", "cancellation").contains(status)) {
                throw new ApiError(BAD_REQUEST, "status must be enable, disable or cancellation");
            }
            a.status = status;
            if (!Account.ENABLE.equals(status)) {
                state.revokeAll(a.uid);
            }
        }
        if (r.params.containsKey("disableMessage")) {
            a.disableMessage = r.param("disableMessage");
        }
        if (!r.param("verify").isEmpty()) {
            a.verify = r.param("verify");
            a.verifyRequests.stream().filter(v -> "verifying".equals(v.get("status"))).forEach(v -> v.put("status", a.verify));
            serverPush(a, "appUserConfigUpdate", Map.of("config", Map.of("verify", a.verify)));
        }
        if (r.params.containsKey("quickReply")) {
            a.quickReply = Boolean.parseBoolean(r.param("quickReply"));
            serverPush(a, "appUserConfigUpdate", Map.of("config", Map.of("quickReply", a.quickReply)));
        }
        state.changed();
        return a.toMap();
    }

    private Object adminSms(Req r) throws ApiError {
        String key = countryCode(r) + "-" + cellphone(r);
        SmsCode c = state.smsCodes.get(key);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("code", c == null || now() > c.expiresAt ? "" : c.code);
        return d;
    }

    private Object adminClock(Req r) throws ApiError {
        String s = r.param("advanceSeconds");
        if (!s.isEmpty()) {
            try {
                advanceClock(Long.parseLong(s) * 1000L);
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_REQUEST, "advanceSeconds must be a number");
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("now", now());
        d.put("offsetMs", clockOffsetMs);
        return d;
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's session, or null when the request carries no known, unexpired token. */
    private Session session(Req r, boolean tokenParam) {
        String t = r.accessToken(tokenParam);
        Session s = t == null ? null : state.sessions.get(t);
        return s != null && now() <= s.accessExpiresAt ? s : null;
    }

    private Account requireAccount(String uid) throws ApiError {
        Account a = state.accounts.get(uid);
        if (a == null) {
            throw new ApiError(NO_SUCH_USER, "no such user: " + uid);
        }
        return a;
    }

    private Session requireSession(Req r) throws ApiError {
        String t = r.accessToken(true);
        if (t == null) {
            throw new ApiError(NOT_LOGGED_IN, "not logged in");
        }
        Session s = state.sessions.get(t);
        if (s == null) {
            throw new ApiError(NOT_LOGGED_IN, "unknown token, please log in");
        }
        if (now() > s.accessExpiresAt) {
            throw new ApiError(TOKEN_EXPIRED, "access token expired");
        }
        Account a = state.accounts.get(s.uid);
        if (a == null || !Account.ENABLE.equals(a.status)) {
            throw new ApiError(NOT_LOGGED_IN, "account is not enabled");
        }
        return s;
    }

    private static String countryCode(Req r) throws ApiError {
        String cc = r.param("countryCode").trim();
        if (cc.startsWith("+")) {
            cc = cc.substring(1);
        }
        if (!cc.matches("\\d{1,4}")) {
            throw new ApiError(BAD_PHONE, "bad country code");
        }
        return cc;
    }

    private static String cellphone(Req r) throws ApiError {
        String p = r.param("cellphone").replaceAll("[\\s-]", "");
        if (!p.matches("\\d{5,15}")) {
            throw new ApiError(BAD_PHONE, "bad phone number");
        }
        return p;
    }

    static boolean bool(String v) {
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** A whole-number parameter (def when absent). */
    private static long longParam(Req r, String name, long def) throws ApiError {
        String v = r.param(name).trim();
        try {
            return v.isEmpty() ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new ApiError(BAD_REQUEST, name + " must be a number");
        }
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** The lower-case hex digest of data by the algorithm. */
    static String digestHex(String algorithm, byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler result sent as the whole answer, not wrapped in the envelope. */
    static final class Raw {
        final Map<String, Object> body;

        Raw(Map<String, Object> body) {
            this.body = body;
        }
    }

    /** A handler result meaning: nothing to answer yet; run again once the IM state changes (see nimPoll). */
    static final Object WAIT = new Object();

    // ---------------------------------------------------------------- request

    static final class Req {
        final String method;
        final Headers headers;
        /** Query, then form or JSON body (the body wins on a repeated name). */
        final Map<String, Object> params = new LinkedHashMap<>();
        /** A waiting poll's deadline (0: not waiting yet, -1: stop waiting) and the IM version it saw. */
        long waitUntil;
        long imVersion;

        private Req(HttpExchange ex) {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
        }

        static Req read(HttpExchange ex) throws IOException, ApiError {
            Req r = new Req(ex);
            r.params.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
            byte[] bytes;
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bytes = out.toByteArray();
            }
            String body = new String(bytes, StandardCharsets.UTF_8).trim();
            if (!body.isEmpty()) {
                String type = String.valueOf(r.headers.getFirst("Content-Type")).toLowerCase(Locale.ROOT);
                if (type.contains("json") || body.startsWith("{")) {
                    Object parsed;
                    try {
                        parsed = Json.parse(body);
                    } catch (IllegalArgumentException e) {
                        throw new ApiError(BAD_REQUEST, "bad JSON body: " + e.getMessage());
                    }
                    if (!(parsed instanceof Map)) {
                        throw new ApiError(BAD_REQUEST, "the JSON body must be an object");
                    }
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) parsed;
                    r.params.putAll(m);
                } else {
                    r.params.putAll(parseQuery(body));
                }
            }
            return r;
        }

        /** A parameter as text ("" when absent or null). */
        String param(String name) {
            Object v = params.get(name);
            return v == null ? "" : v instanceof String ? (String) v : Json.isScalar(v) ? String.valueOf(v) : Json.write(v);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        String cookie(String name) {
            List<String> all = headers.get("Cookie");
            if (all == null) {
                return "";
            }
            for (String line : all) {
                for (String part : line.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                        return part.substring(eq + 1).trim();
                    }
                }
            }
            return "";
        }

        /** The access token the request carries, or null. */
        String accessToken(boolean tokenParam) {
            String auth = header("Authorization");
            String bearer = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
            String t = firstNonEmpty(header("Access-Token"), bearer, cookie(COOKIE_NAME), param("accessToken"),
                    tokenParam ? param("token") : "");
            return t.isEmpty() ? null : t;
        }

        /** host:port the client used. */
        String host() {
            String h = header("Host");
            return h.isEmpty() ? "127.0.0.1:" + DEFAULT_PORT : h;
        }

        String hostName() {
            String h = host();
            if (h.startsWith("[")) {
                return h.substring(0, h.indexOf(']') + 1);
            }
            int colon = h.lastIndexOf(':');
            return colon > 0 ? h.substring(0, colon) : h;
        }

        static Map<String, Object> parseQuery(String q) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (q == null || q.isEmpty()) {
                return m;
            }
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                if (!k.isEmpty()) {
                    m.put(k, v);
                }
            }
            return m;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
    }

    // ---------------------------------------------------------------- state

    static final class SmsCode {
        String code;
        long sentAt;
        long expiresAt;
        int attempts;
    }

    static final class Account {
        static final String ENABLE = "enable";
        String uid;
        String status = ENABLE;
        String disableMessage = "";
        String loginType = "";
        String lastLoginType = "";
        String countryCode = "";
        String cellphone = "";
        List<String> vendorIds = new ArrayList<>();
        Map<String, String> vendorTokens = new LinkedHashMap<>();
        Map<String, String> profile = new LinkedHashMap<>();
        Map<String, String> imTokens = new LinkedHashMap<>();
        Map<String, Object> baseSetting = new LinkedHashMap<>();
        String unionGroup;
        String adjustId = "";
        String verify = "unverified";
        String fullVerify = "unverified";
        String vipType = "";
        /** When the VIP term ends (ms). */
        long vipUntil;
        boolean membershipOpen;
        boolean quickReply;
        boolean mainLantaRen;
        boolean foreground;
        long createdAt;
        long lastLoginAt;
        long lastReportAt;
        /** The logged-in IM client, the clients it replaced, and the last message seq delivered. */
        String imClient = "";
        List<String> imKicked = new ArrayList<>();
        long imCursor;
        /** New-girl guide: its step (0 none, 100 ended) and the uid of its chat's peer. */
        int guideStep;
        String guideUid = "";
        /** Quick statements of the user's own, by id. */
        Map<String, String> sentences = new LinkedHashMap<>();
        /** Coins, and the backpack's gifts: count by gift id. */
        long coins;
        Map<String, Long> backpack = new LinkedHashMap<>();
        /** Free voice call time left (seconds; a new account has 10 minutes); connected calls use it up. */
        long freeCallSeconds = 600;
        /** Receipts of pushes that the app has sent back. */
        int pushReceipts;
        /** Her own invite code, and the uid whose code she entered. */
        String inviteCode = "";
        String invitedBy = "";
        /** Verification requests: avatar (photo URL), by (uid), status (verifying until reviewed), at. */
        List<Map<String, Object>> verifyRequests = new ArrayList<>();
        /** Days signed in (yyyyMMdd, in order). */
        List<String> signInDays = new ArrayList<>();
        /** The private album: id, type, url, status (PENDING, PASS, REFUSE), sentTo and seenBy (uids, who paid to see). */
        List<Map<String, Object>> privateMedia = new ArrayList<>();
        /** The uids of the cards that the account has liked, in order. */
        List<String> liked = new ArrayList<>();

        boolean hasSetProfile() {
            return !profile.getOrDefault("name", "").isEmpty() && !profile.getOrDefault("sex", "").isEmpty()
                    && !profile.getOrDefault("birthday", "").isEmpty();
        }

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("status", status);
            m.put("disableMessage", disableMessage);
            m.put("loginType", loginType);
            m.put("lastLoginType", lastLoginType);
            m.put("countryCode", countryCode);
            m.put("cellphone", cellphone);
            m.put("vendorIds", new ArrayList<>(vendorIds));
            m.put("vendorTokens", new LinkedHashMap<>(vendorTokens));
            m.put("profile", new LinkedHashMap<>(profile));
            m.put("imTokens", new LinkedHashMap<>(imTokens));
            m.put("baseSetting", new LinkedHashMap<>(baseSetting));
            m.put("unionGroup", unionGroup);
            m.put("adjustId", adjustId);
            m.put("verify", verify);
            m.put("fullVerify", fullVerify);
            m.put("vipType", vipType);
            m.put("membershipOpen", membershipOpen);
            m.put("quickReply", quickReply);
            m.put("mainLantaRen", mainLantaRen);
            m.put("foreground", foreground);
            m.put("createdAt", createdAt);
            m.put("lastLoginAt", lastLoginAt);
            m.put("lastReportAt", lastReportAt);
            m.put("imClient", imClient);
            m.put("imKicked", new ArrayList<>(imKicked));
            m.put("imCursor", imCursor);
            m.put("guideStep", guideStep);
            m.put("guideUid", guideUid);
            m.put("sentences", new LinkedHashMap<>(sentences));
            m.put("coins", coins);
            m.put("vipUntil", vipUntil);
            m.put("backpack", new LinkedHashMap<>(backpack));
            m.put("freeCallSeconds", freeCallSeconds);
            m.put("inviteCode", inviteCode);
            m.put("invitedBy", invitedBy);
            m.put("verifyRequests", new ArrayList<>(verifyRequests));
            m.put("signInDays", new ArrayList<>(signInDays));
            m.put("privateMedia", privateMedia);
            m.put("liked", new ArrayList<>(liked));
            return m;
        }

        @SuppressWarnings("unchecked")
        static Account fromMap(Map<String, Object> m) {
            Account a = new Account();
            a.uid = str(m.get("uid"));
            a.status = str(m.getOrDefault("status", ENABLE));
            a.disableMessage = str(m.get("disableMessage"));
            a.loginType = str(m.get("loginType"));
            a.lastLoginType = str(m.get("lastLoginType"));
            a.countryCode = str(m.get("countryCode"));
            a.cellphone = str(m.get("cellphone"));
            for (Object o : (List<Object>) m.getOrDefault("vendorIds", List.of())) {
                a.vendorIds.add(str(o));
            }
            strMap((Map<String, Object>) m.get("vendorTokens"), a.vendorTokens);
            strMap((Map<String, Object>) m.get("profile"), a.profile);
            strMap((Map<String, Object>) m.get("imTokens"), a.imTokens);
            if (m.get("baseSetting") instanceof Map) {
                a.baseSetting.putAll((Map<String, Object>) m.get("baseSetting"));
            }
            a.unionGroup = m.get("unionGroup") == null ? null : str(m.get("unionGroup"));
            a.adjustId = str(m.get("adjustId"));
            a.verify = str(m.getOrDefault("verify", "unverified"));
            a.fullVerify = str(m.getOrDefault("fullVerify", "unverified"));
            a.vipType = str(m.get("vipType"));
            a.membershipOpen = Boolean.TRUE.equals(m.get("membershipOpen"));
            a.quickReply = Boolean.TRUE.equals(m.get("quickReply"));
            a.mainLantaRen = Boolean.TRUE.equals(m.get("mainLantaRen"));
            a.foreground = Boolean.TRUE.equals(m.get("foreground"));
            a.createdAt = num(m.get("createdAt"));
            a.lastLoginAt = num(m.get("lastLoginAt"));
            a.lastReportAt = num(m.get("lastReportAt"));
            a.imClient = str(m.get("imClient"));
            for (Object o : (List<Object>) m.getOrDefault("imKicked", List.of())) {
                a.imKicked.add(str(o));
            }
            a.imCursor = num(m.get("imCursor"));
            a.guideStep = (int) num(m.get("guideStep"));
            a.guideUid = str(m.get("guideUid"));
            strMap((Map<String, Object>) m.get("sentences"), a.sentences);
            a.coins = num(m.get("coins"));
            a.vipUntil = num(m.get("vipUntil"));
            ((Map<String, Object>) m.getOrDefault("backpack", Map.of())).forEach((k, v) -> a.backpack.put(k, num(v)));
            a.freeCallSeconds = num(m.getOrDefault("freeCallSeconds", 600));
            a.inviteCode = str(m.getOrDefault("inviteCode", ""));
            a.invitedBy = str(m.getOrDefault("invitedBy", ""));
            for (Object o : (List<Object>) m.getOrDefault("verifyRequests", List.of())) {
                a.verifyRequests.add(new LinkedHashMap<>((Map<String, Object>) o));
            }
            ((List<Object>) m.getOrDefault("signInDays", List.of())).forEach(o -> a.signInDays.add(str(o)));
            ((List<Map<String, Object>>) m.getOrDefault("privateMedia", List.of())).forEach(o -> a.privateMedia.add(new LinkedHashMap<>(o)));
            ((List<Object>) m.getOrDefault("liked", List.of())).forEach(o -> a.liked.add(str(o)));
            return a;
        }
    }

    /** An uploaded file (bytes null until its PUT). */
    static final class Media {
        String uid;
        String category;
        String mediaType;
        String contentType = "";
        long createdAt;
        byte[] bytes;

        String etag() {
            return "\"" + digestHex("MD5", bytes).toUpperCase(Locale.ROOT) + "\"";
        }

        Map<String, Object> toMap(String path) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("path", path);
            m.put("uid", uid);
            m.put("category", category);
            m.put("mediaType", mediaType);
            m.put("contentType", contentType);
            m.put("createdAt", createdAt);
            m.put("bytes", bytes == null ? null : Base64.getEncoder().encodeToString(bytes));
            return m;
        }

        static Media fromMap(Map<String, Object> m) {
            Media x = new Media();
            x.uid = str(m.get("uid"));
            x.category = str(m.get("category"));
            x.mediaType = str(m.get("mediaType"));
            x.contentType = str(m.get("contentType"));
            x.createdAt = num(m.get("createdAt"));
            x.bytes = m.get("bytes") == null ? null : Base64.getDecoder().decode(str(m.get("bytes")));
            return x;
        }
    }

    /** A 1:1 chat of two accounts (one per pair). */
    static final class Chat {
        String chatId;
        String uidA;
        String uidB;
        String createFrom = "";
        long createdAt;
        long intimacy;
        long depthLevel;
        String depthFrom = "";
        /** Moderation: status bits (4, 8, 16) and the end of a mute (ms). */
        long status;
        long muteUntil;

        boolean has(String uid) {
            return uidA.equals(uid) || uidB.equals(uid);
        }

        String peer(String uid) {
            return uidA.equals(uid) ? uidB : uidA;
        }

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chatId", chatId);
            m.put("uidA", uidA);
            m.put("uidB", uidB);
            m.put("createFrom", createFrom);
            m.put("createdAt", createdAt);
            m.put("intimacy", intimacy);
            m.put("depthLevel", depthLevel);
            m.put("depthFrom", depthFrom);
            m.put("status", status);
            m.put("muteUntil", muteUntil);
            return m;
        }

        static Chat fromMap(Map<String, Object> m) {
            Chat c = new Chat();
            c.chatId = str(m.get("chatId"));
            c.uidA = str(m.get("uidA"));
            c.uidB = str(m.get("uidB"));
            c.createFrom = str(m.get("createFrom"));
            c.createdAt = num(m.get("createdAt"));
            c.intimacy = num(m.get("intimacy"));
            c.depthLevel = num(m.get("depthLevel"));
            c.depthFrom = str(m.get("depthFrom"));
            c.status = num(m.get("status"));
            c.muteUntil = num(m.get("muteUntil"));
            return c;
        }
    }

    /** A message sent through the IM link; its map is both what is saved and what a poll answers. */
    static final class ImMessage {
        long seq;
        String uuid;
        String from;
        String to;
        long time;
        String content;
        String attach;
        String sessionType;
        /** A chat room's message: the party room whose member "to" gets it. */
        String room = "";
        /** Sent by the server for its sender: delivered to the sender's client too. */
        boolean echo;

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seq", seq);
            m.put("uuid", uuid);
            m.put("from", from);
            m.put("to", to);
            m.put("time", time);
            m.put("content", content);
            m.put("attach", attach);
            m.put("sessionType", sessionType);
            m.put("room", room);
            m.put("echo", echo);
            return m;
        }

        static ImMessage fromMap(Map<String, Object> m) {
            ImMessage x = new ImMessage();
            x.seq = num(m.get("seq"));
            x.uuid = str(m.get("uuid"));
            x.from = str(m.get("from"));
            x.to = str(m.get("to"));
            x.time = num(m.get("time"));
            x.content = str(m.get("content"));
            x.attach = str(m.get("attach"));
            x.room = str(m.get("room"));
            x.sessionType = str(m.get("sessionType"));
            x.echo = Boolean.TRUE.equals(m.get("echo"));
            return x;
        }
    }

    static final class Session {
        String uid;
        String deviceId;
        String accessToken;
        String refreshToken;
        String secretKey;
        long createdAt;
        long accessExpiresAt;
        long refreshExpiresAt;

        Map<String, Object> toMap() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("deviceId", deviceId);
            m.put("accessToken", accessToken);
            m.put("refreshToken", refreshToken);
            m.put("secretKey", secretKey);
            m.put("createdAt", createdAt);
            m.put("accessExpiresAt", accessExpiresAt);
            m.put("refreshExpiresAt", refreshExpiresAt);
            return m;
        }

        static Session fromMap(Map<String, Object> m) {
            Session s = new Session();
            s.uid = str(m.get("uid"));
            s.deviceId = str(m.get("deviceId"));
            s.accessToken = str(m.get("accessToken"));
            s.refreshToken = str(m.get("refreshToken"));
            s.secretKey = str(m.get("secretKey"));
            s.createdAt = num(m.get("createdAt"));
            s.accessExpiresAt = num(m.get("accessExpiresAt"));
            s.refreshExpiresAt = num(m.get("refreshExpiresAt"));
            return s;
        }
    }

    /** Everything the server knows; guarded by its own monitor. */
    final class State {
        final Path file;
        long nextUid = 1_000_001L;
        final Map<String, Account> accounts = new LinkedHashMap<>();
        /** By access token. */
        final Map<String, Session> sessions = new LinkedHashMap<>();
        final Map<String, Session> refreshIndex = new LinkedHashMap<>();
        final Map<String, String> phoneIndex = new LinkedHashMap<>();
        final Map<String, String> vendorIndex = new LinkedHashMap<>();
        final Map<String, Set<String>> devices = new LinkedHashMap<>();
        final Map<String, Object> remoteConfig = new TreeMap<>();
        /** Uploads by object path. */
        final Map<String, Media> media = new LinkedHashMap<>();
        long nextChat = 1;
        /** Chats by chatId, and their ids by pair ("uidA:uidB", ordered). */
        final Map<String, Chat> chats = new LinkedHashMap<>();
        final Map<String, String> chatIndex = new LinkedHashMap<>();
        long nextSeq = 1;
        /** IM messages in seq order, and by sender and uuid ("from/uuid"). */
        final List<ImMessage> imMessages = new ArrayList<>();
        final Map<String, ImMessage> imByUuid = new LinkedHashMap<>();
        /** Google Play's records of purchases (stand-in), by purchase token. */
        final Map<String, Map<String, Object>> playPurchases = new LinkedHashMap<>();
        /** Orders of third-party pay ways, by orderId. */
        final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
        /** By the account's uid: the reports it made; its feedback (title, content, images); its thread with support. */
        final Map<String, List<Map<String, Object>>> reports = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> feedbacks = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> feedbackMessages = new LinkedHashMap<>();
        /** By the account's uid: who opened its page (uid, time, times), newest first. */
        final Map<String, List<Map<String, Object>>> visits = new LinkedHashMap<>();
        /** Not saved: a code is short-lived. */
        final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
        private boolean dirty;

        State(Path file) {
            this.file = file;
        }

        void changed() {
            dirty = true;
        }

        Account newAccount(String loginType, long now) {
            Account a = new Account();
            a.uid = String.valueOf(nextUid++);
            a.loginType = loginType;
            a.createdAt = now;
            accounts.put(a.uid, a);
            changed();
            return a;
        }

        Session newSession(String uid, String deviceId, long now, long accessTtl, long refreshTtl) {
            Session s = new Session();
            s.uid = uid;
            s.deviceId = deviceId == null ? "" : deviceId;
            s.accessToken = randomHex(24);
            s.refreshToken = randomHex(24);
            s.secretKey = randomHex(16);
            s.createdAt = now;
            s.accessExpiresAt = now + accessTtl;
            s.refreshExpiresAt = now + refreshTtl;
            sessions.put(s.accessToken, s);
            refreshIndex.put(s.refreshToken, s);
            changed();
            return s;
        }

        Session byRefresh(String refreshToken) {
            return refreshIndex.get(refreshToken);
        }

        void revoke(Session s) {
            sessions.remove(s.accessToken);
            refreshIndex.remove(s.refreshToken);
            changed();
        }

        void revokeAll(String uid) {
            for (Session s : new ArrayList<>(sessions.values())) {
                if (s.uid.equals(uid)) {
                    revoke(s);
                }
            }
        }

        /** Puts b (and any accounts already linked to b) in a's group. */
        void link(Account a, Account b) {
            if (a.unionGroup == null) {
                a.unionGroup = a.uid;
            }
            String old = b.unionGroup;
            for (Account x : accounts.values()) {
                if (x == b || (old != null && old.equals(x.unionGroup))) {
                    x.unionGroup = a.unionGroup;
                }
            }
            changed();
        }

        void unlink(Account t) {
            String g = t.unionGroup;
            t.unionGroup = null;
            List<Account> rest = new ArrayList<>();
            for (Account x : accounts.values()) {
                if (g != null && g.equals(x.unionGroup)) {
                    rest.add(x);
                }
            }
            if (rest.size() == 1) {
                rest.get(0).unionGroup = null;
            }
            changed();
        }

        /** a and the accounts linked to it, a first. */
        List<Account> group(Account a) {
            List<Account> list = new ArrayList<>();
            list.add(a);
            if (a.unionGroup != null) {
                for (Account x : accounts.values()) {
                    if (x != a && a.unionGroup.equals(x.unionGroup)) {
                        list.add(x);
                    }
                }
            }
            return list;
        }

        /** The chat of the two accounts, made now (from createFrom) when they have none. */
        Chat chatBetween(String uid, String other, String createFrom, long now) {
            Chat c = chats.get(chatIndex.getOrDefault(pair(uid, other), ""));
            if (c == null) {
                c = new Chat();
                c.chatId = "c" + nextChat++;
                c.uidA = uid;
                c.uidB = other;
                c.createFrom = createFrom;
                c.createdAt = now;
                addChat(c);
                changed();
            }
            return c;
        }

        void addChat(Chat c) {
            chats.put(c.chatId, c);
            chatIndex.put(pair(c.uidA, c.uidB), c.chatId);
        }

        String pair(String uid, String other) {
            return uid.compareTo(other) < 0 ? uid + ":" + other : other + ":" + uid;
        }

        void addImMessage(ImMessage m) {
            imMessages.add(m);
            imByUuid.put(m.from + "/" + m.uuid, m);
        }

        String remoteConfigHash() {
            return digestHex("SHA-1", Json.write(remoteConfig).getBytes(StandardCharsets.UTF_8));
        }

        @SuppressWarnings("unchecked")
        void load() throws IOException {
            if (file == null || !Files.exists(file)) {
                return;
            }
            Map<String, Object> root = (Map<String, Object>) Json.parse(Files.readString(file, StandardCharsets.UTF_8));
            nextUid = num(root.getOrDefault("nextUid", nextUid));
            for (Object o : (List<Object>) root.getOrDefault("accounts", List.of())) {
                Account a = Account.fromMap((Map<String, Object>) o);
                accounts.put(a.uid, a);
                if (!a.cellphone.isEmpty()) {
                    phoneIndex.put(a.countryCode + "-" + a.cellphone, a.uid);
                }
                for (String v : a.vendorIds) {
                    vendorIndex.put(v, a.uid);
                }
            }
            for (Object o : (List<Object>) root.getOrDefault("sessions", List.of())) {
                Session s = Session.fromMap((Map<String, Object>) o);
                sessions.put(s.accessToken, s);
                refreshIndex.put(s.refreshToken, s);
            }
            Map<String, Object> dev = (Map<String, Object>) root.getOrDefault("devices", Map.of());
            for (Map.Entry<String, Object> e : dev.entrySet()) {
                Set<String> uids = new LinkedHashSet<>();
                for (Object u : (List<Object>) e.getValue()) {
                    uids.add(str(u));
                }
                devices.put(e.getKey(), uids);
            }
            remoteConfig.putAll((Map<String, Object>) root.getOrDefault("remoteConfig", Map.of()));
            for (Object o : (List<Object>) root.getOrDefault("media", List.of())) {
                media.put(str(((Map<String, Object>) o).get("path")), Media.fromMap((Map<String, Object>) o));
            }
            nextChat = num(root.getOrDefault("nextChat", nextChat));
            for (Object o : (List<Object>) root.getOrDefault("chats", List.of())) {
                addChat(Chat.fromMap((Map<String, Object>) o));
            }
            nextSeq = num(root.getOrDefault("nextSeq", nextSeq));
            for (Object o : (List<Object>) root.getOrDefault("imMessages", List.of())) {
                addImMessage(ImMessage.fromMap((Map<String, Object>) o));
            }
            playPurchases.putAll((Map<String, Map<String, Object>>) root.getOrDefault("playPurchases", Map.of()));
            orders.putAll((Map<String, Map<String, Object>>) root.getOrDefault("orders", Map.of()));
            reports.putAll((Map<String, List<Map<String, Object>>>) root.getOrDefault("reports", Map.of()));
            feedbacks.putAll((Map<String, List<Map<String, Object>>>) root.getOrDefault("feedbacks", Map.of()));
            feedbackMessages.putAll((Map<String, List<Map<String, Object>>>) root.getOrDefault("feedbackMessages", Map.of()));
            visits.putAll((Map<String, List<Map<String, Object>>>) root.getOrDefault("visits", Map.of()));
        }

        void saveIfChanged() {
            if (!dirty || file == null) {
                dirty = false;
                return;
            }
            dirty = false;
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("nextUid", nextUid);
            List<Object> acc = new ArrayList<>();
            for (Account a : accounts.values()) {
                acc.add(a.toMap());
            }
            root.put("accounts", acc);
            List<Object> ses = new ArrayList<>();
            for (Session s : sessions.values()) {
                ses.add(s.toMap());
            }
            root.put("sessions", ses);
            Map<String, Object> dev = new LinkedHashMap<>();
            for (Map.Entry<String, Set<String>> e : devices.entrySet()) {
                dev.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            root.put("devices", dev);
            root.put("remoteConfig", remoteConfig);
            List<Object> med = new ArrayList<>();
            for (Map.Entry<String, Media> e : media.entrySet()) {
                med.add(e.getValue().toMap(e.getKey()));
            }
            root.put("media", med);
            root.put("nextChat", nextChat);
            List<Object> ch = new ArrayList<>();
            for (Chat c : chats.values()) {
                ch.add(c.toMap());
            }
            root.put("chats", ch);
            root.put("nextSeq", nextSeq);
            List<Object> msg = new ArrayList<>();
            for (ImMessage m : imMessages) {
                msg.add(m.toMap());
            }
            root.put("imMessages", msg);
            root.put("playPurchases", playPurchases);
            root.put("orders", orders);
            root.put("reports", reports);
            root.put("feedbacks", feedbacks);
            root.put("feedbackMessages", feedbackMessages);
            root.put("visits", visits);
            try {
                Path parent = file.toAbsolutePath().getParent();
                if (parent != null) {
                    Files.createDirectories(parent);
                }
                Path tmp = Paths.get(file + ".tmp");
                Files.writeString(tmp, Json.write(root), StandardCharsets.UTF_8);
                Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                System.err.println("[backend] could not save state to " + file + ": " + e);
            }
        }
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static void strMap(Map<String, Object> from, Map<String, String> to) {
        if (from != null) {
            for (Map.Entry<String, Object> e : from.entrySet()) {
                to.put(e.getKey(), str(e.getValue()));
            }
        }
    }

    // ---------------------------------------------------------------- JSON

    /** Minimal JSON: objects as LinkedHashMap, arrays as ArrayList, integers as Long, other numbers as Double. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static boolean isScalar(Object v) {
            return v instanceof String || v instanceof Number || v instanceof Boolean;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            p.ws();
            Object v = p.value();
            p.ws();
            if (p.i != p.s.length()) {
                throw p.error("trailing text");
            }
            return v;
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException(what + " at " + i);
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private Object value() {
            if (i >= s.length()) {
                throw error("unexpected end");
            }
            char c = s.charAt(i);
            switch (c) {
                case '{': {
                    i++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    ws();
                    if (peek('}')) {
                        i++;
                        return m;
                    }
                    while (true) {
                        ws();
                        if (!peek('"')) {
                            throw error("expected a key");
                        }
                        String k = string();
                        ws();
                        expect(':');
                        ws();
                        m.put(k, value());
                        ws();
                        if (peek(',')) {
                            i++;
                        } else {
                            expect('}');
                            return m;
                        }
                    }
                }
                case '[': {
                    i++;
                    List<Object> l = new ArrayList<>();
                    ws();
                    if (peek(']')) {
                        i++;
                        return l;
                    }
                    while (true) {
                        ws();
                        l.add(value());
                        ws();
                        if (peek(',')) {
                            i++;
                        } else {
                            expect(']');
                            return l;
                        }
                    }
                }
                case '"':
                    return string();
                case 't':
                    word("true");
                    return Boolean.TRUE;
                case 'f':
                    word("false");
                    return Boolean.FALSE;
                case 'n':
                    word("null");
                    return null;
                default:
                    return number();
            }
        }

        private boolean peek(char c) {
            return i < s.length() && s.charAt(i) == c;
        }

        private void expect(char c) {
            if (!peek(c)) {
                throw error("expected '" + c + "'");
            }
            i++;
        }

        private void word(String w) {
            if (!s.startsWith(w, i)) {
                throw error("bad literal");
            }
            i += w.length();
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                if (i >= s.length()) {
                    throw error("unterminated string");
                }
                char c = s.charAt(i++);
                if (c == '"') {
                    return sb.toString();
                }
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                if (i >= s.length()) {
                    throw error("bad escape");
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        if (i + 4 > s.length()) {
                            throw error("bad \\u escape");
                        }
                        try {
                            sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        } catch (NumberFormatException ex) {
                            throw error("bad \\u escape");
                        }
                        i += 4;
                        break;
                    default:
                        sb.append(e);
                }
            }
        }

        private Object number() {
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            if (n.isEmpty()) {
                throw error("unexpected character");
            }
            try {
                if (n.matches("-?\\d+")) {
                    return Long.parseLong(n);
                }
                return Double.parseDouble(n);
            } catch (NumberFormatException e) {
                throw error("bad number");
            }
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object v) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof String) {
                quote(sb, (String) v);
            } else if (v instanceof Boolean || v instanceof Integer || v instanceof Long) {
                sb.append(v);
            } else if (v instanceof Number) {
                double d = ((Number) v).doubleValue();
                sb.append(Double.isFinite(d) ? String.valueOf(v) : "null");
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    quote(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof Collection) {
                sb.append('[');
                boolean first = true;
                for (Object o : (Collection<?>) v) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    write(sb, o);
                }
                sb.append(']');
            } else {
                quote(sb, String.valueOf(v));
            }
        }

        private static void quote(StringBuilder sb, String s) {
            sb.append('"');
            for (int k = 0; k < s.length(); k++) {
                char c = s.charAt(k);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            sb.append(String.format("\\u%04x", (int) c));
                        } else {
                            sb.append(c);
                        }
                }
            }
            sb.append('"');
        }
    }
}
