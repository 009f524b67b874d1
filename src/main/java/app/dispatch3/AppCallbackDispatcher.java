/*
 * Bundles many small callbacks into one class: each shared instance carries a type code, and the
 * interface methods either switch on that code or ignore it. apply maps JSON, strings, URIs,
 * messages and photos to model objects or keys; f builds models from JsonData; accept handles a
 * throwable, a bulk conversation delete or a saved file; test negates a boolean taken from a chat
 * target or a blocking wait. The other callbacks (run, onCall, onSuccess, subscribe, get) ignore
 * the code and act the same for every instance. The code is fixed at construction, so one instance
 * always takes the same branch, and instances hold no other state.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import appengine.AppResources;
import appengine.ToastUtil;

import app.function2.ThrowingConsumer;
import app.function2.ThrowingFunction;
import app.function2.ThrowingPredicate;
import app.im.message.ConversationManager;
import app.message.AppMessage;
import app.text.CodePointUtils;
import app.lantaren.RoomGiftBoxPush;
import camera.Logger2;
import thread.pool.ThreadPools;
import userdata.UserData;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerResult;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.srain.cube.request.JsonData;
import com.obvovik.app.event.room.RoomTagsEvent;
import com.obvovik.app.event.user.BaseUserInfoEvent;
import com.obvovik.app.event.user.label.LabelsEvent;
import com.obvovik.app.event.words.CommonWordListEvent;
import com.obvovik.app.feature.chat.data.MessageListData;
import com.obvovik.app.feature.conuntrycode.view.CountryCodeButton;
import com.obvovik.app.feature.conversation.viewholder.MainConversationViewHolder;
import com.obvovik.app.feature.gift.model.Gift;
import com.obvovik.app.feature.main.mine.MineFragment;
import com.obvovik.app.log.AppLogClient;
import com.obvovik.app.router.deeplink.DeepLinkDispatchActivity;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.log.BaseLogClient;
import com.obvovik.cachewebviewlib.jsbridge.DispatchRunnable;

import album.PhotoItem;
import album.SelectedPhoto;

import analytics.AnalyticsEvent;

import async.AsyncResult;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import blocking.BlockingResult;

import target.ChatTarget;

import country.CountryCode;

import countrycode.CountryCodeManager;

import dbtask.CacheManager;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.chat.entity.Message2;
import app.chat.db.UserDaoImpl;

import kotlin.jvm.internal.Intrinsics;

import im.ChatEmojiGridItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.JsonModel;
import model.Tag;


/** Shared callback instances; what each method does depends on {@link #type}. */
public final class AppCallbackDispatcher implements ThrowingFunction,
    JsonData.a_2,
    SingleOnSubscribe,
    ThrowingConsumer,
    CacheManager.DbAction,
    java.util.function.Supplier,
    OnSuccessListener,
    LogProducerCallback,
    ThrowingPredicate {

  /**
   * Shared instances, one per code from 0 to 29 with no constant for 14 or 26. Each method
   * switches on the code, and a code that a switch does not name falls to that switch's default.
   * For example, SELECTOR_7 reaches the default branch in apply, accept, test and f.
   */
  public static final AppCallbackDispatcher SELECTOR_0 = new AppCallbackDispatcher(0);
  public static final AppCallbackDispatcher SELECTOR_1 = new AppCallbackDispatcher(1);
  public static final AppCallbackDispatcher SELECTOR_2 = new AppCallbackDispatcher(2);
  public static final AppCallbackDispatcher SELECTOR_3 = new AppCallbackDispatcher(3);
  public static final AppCallbackDispatcher SELECTOR_4 = new AppCallbackDispatcher(4);
  public static final AppCallbackDispatcher SELECTOR_5 = new AppCallbackDispatcher(5);
  public static final AppCallbackDispatcher SELECTOR_6 = new AppCallbackDispatcher(6);
  public static final AppCallbackDispatcher SELECTOR_7 = new AppCallbackDispatcher(7);
  public static final AppCallbackDispatcher SELECTOR_8 = new AppCallbackDispatcher(8);
  public static final AppCallbackDispatcher SELECTOR_9 = new AppCallbackDispatcher(9);
  public static final AppCallbackDispatcher SELECTOR_10 = new AppCallbackDispatcher(10);
  public static final AppCallbackDispatcher SELECTOR_11 = new AppCallbackDispatcher(11);
  public static final AppCallbackDispatcher SELECTOR_12 = new AppCallbackDispatcher(12);
  public static final AppCallbackDispatcher SELECTOR_13 = new AppCallbackDispatcher(13);
  public static final AppCallbackDispatcher SELECTOR_15 = new AppCallbackDispatcher(15);
  public static final AppCallbackDispatcher SELECTOR_16 = new AppCallbackDispatcher(16);
  public static final AppCallbackDispatcher SELECTOR_17 = new AppCallbackDispatcher(17);
  public static final AppCallbackDispatcher SELECTOR_18 = new AppCallbackDispatcher(18);
  public static final AppCallbackDispatcher SELECTOR_19 = new AppCallbackDispatcher(19);
  public static final AppCallbackDispatcher SELECTOR_20 = new AppCallbackDispatcher(20);
  public static final AppCallbackDispatcher SELECTOR_21 = new AppCallbackDispatcher(21);
  public static final AppCallbackDispatcher SELECTOR_22 = new AppCallbackDispatcher(22);
  public static final AppCallbackDispatcher SELECTOR_23 = new AppCallbackDispatcher(23);
  public static final AppCallbackDispatcher SELECTOR_24 = new AppCallbackDispatcher(24);
  public static final AppCallbackDispatcher SELECTOR_25 = new AppCallbackDispatcher(25);
  public static final AppCallbackDispatcher SELECTOR_27 = new AppCallbackDispatcher(27);
  public static final AppCallbackDispatcher SELECTOR_28 = new AppCallbackDispatcher(28);
  public static final AppCallbackDispatcher SELECTOR_29 = new AppCallbackDispatcher(29);

  /**
   * Chooses the branch in apply, accept, test and f. It is final, so an instance keeps its
   * behaviour for its whole life and can be shared freely as a constant.
   */
  public final int type;

  /**
   * Accepts any int without checking it. A code outside the listed cases is not rejected; it
   * reaches the default branch of each switch.
   */
  public AppCallbackDispatcher(int i) {
    type = i;
  }

  @Override
  public final Object apply(Object value) {
    // Each branch casts the input to the type it expects, so a value of the wrong kind throws
    // ClassCastException instead of returning null. Codes 3 and 17 both build a TitleLabel. Code
    // 28 and every code not listed wrap a Message2 into an AppMessage.
    switch (type) {
      case 0:
        return RoomTagsEvent.fromJson((JsonData) value);
      case 1:
        return BaseUserInfoEvent.fromJson((JsonData) value);
      case 2:
        return new Tag((String) value);
      case 3:
        return newTitleLabel((JsonData) value);
      case 4:
        return new LabelsEvent.TextLabel((JsonData) value);
      case 6:
        return messageId((AppMessage) value);
      case 9:
        return countryIndex((CountryCode) value);
      case 11:
        return uriToString((Uri) value);
      case 12:
        return toBanner((JsonData) value);
      case 13:
        return passString((String) value);
      case 17:
        return newTitleLabel((JsonData) value);
      case 15:
        return photoPath((PhotoItem) value);
      case 18:
        return uriToText((Uri) value);
      case 19:
        return uriAsString((Uri) value);
      case 20:
        return toSelectedPhoto((String) value);
      case 28:
        return new AppMessage((Message2) value);
      default:
        return new AppMessage((Message2) value);
    }
  }

  /**
   * Null-checks the message with the Kotlin helper, which throws on null, and then returns its id
   * field as an Object.
   */
  private static Object messageId(AppMessage message) {
    MessageListData.Companion companion = MessageListData.Companion;
    Intrinsics.checkNotNullParameter(message, "message");
    return message.id;
  }

  /**
   * Reads a static field of CountryCodeButton first so that class is initialised before the shared
   * list is consulted.
   */
  private static int countryIndex(CountryCode it) {
    // Triggers the static initialisation of CountryCodeButton.
    int classInit = CountryCodeButton.classInit;
    // Searches the manager's list with equals. A code that is not in the list gives -1 rather than
    // an exception, so a caller that indexes with the result has to handle -1.
    return CountryCodeManager.INSTANCE.countryCodes.indexOf(it);
  }

  /**
   * Wraps one JSON item in a Banner. A null item fails the check and throws, so no empty banner is
   * ever built.
   */
  private static Gift.Banners.Banner toBanner(final JsonData itemData) {
    Intrinsics.checkNotNullParameter(itemData, "itemData");
    return new Gift.Banners.Banner(itemData);
  }

  /**
   * Shared by codes 3 and 17. A null argument throws before the label constructor runs.
   */
  private static LabelsEvent.TitleLabel newTitleLabel(JsonData it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return new LabelsEvent.TitleLabel(it);
  }

  /**
   * Gives the URI's string form. uriToText and uriAsString do the same thing for codes 18 and 19.
   */
  private static String uriToString(Uri it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.toString();
  }

  /**
   * Returns the input unchanged, so its only effect is to reject null.
   */
  private static String passString(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it;
  }

  /**
   * Returns the item's path field typed as Object, which lets it serve directly as the result of
   * apply.
   */
  private static Object photoPath(PhotoItem albumItem) {
    Intrinsics.checkNotNullParameter(albumItem, "albumItem");
    return albumItem.path;
  }

  private static SelectedPhoto toSelectedPhoto(String it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return new SelectedPhoto(it);
  }

  private static String uriToText(Uri it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.toString();
  }

  private static String uriAsString(Uri it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.toString();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void accept(Object value) {
    // Code 8 prints a throwable and code 10 deletes conversations. Every other code treats the
    // value as a File that has just been saved.
    switch (type) {
      case 8:
        printError(value);
        break;
      case 10:
        // An unchecked cast: the elements are not verified here, so a list of the wrong element
        // type fails only when the elements are used.
        List<String> msgIds = (List<String>) value;
        final ConversationManager conversationManager = ConversationManager.INSTANCE;
        Objects.requireNonNull(conversationManager);
        // Queues the deletion of the given message ids on the database thread pool, so the
        // caller's thread does not wait for database work. The analytics event below is logged
        // without waiting for the deletion to finish.
        ThreadPools.executeDb(new DispatchRunnable(conversationManager, msgIds, 4));
        MainConversationViewHolder.Companion holder = MainConversationViewHolder.Companion;
        // Records the bulk deletion with the action "allDelete" so it can be told apart in
        // analytics.
        AnalyticsEvent event = new AnalyticsEvent("deleteConversation");
        event.putParam("action", "allDelete");
        AppLogClient.InstanceProvider.getInstance().log(event);
        break;
      default:
        // A null value is allowed here: it fails the null check and takes the error-toast branch
        // instead of throwing.
        File file = (File) value;
        if (file != null && file.exists()) {
          Context context = AppResources.getAppContext();
          // Broadcasts the standard Android media-scan request for the file's URI so the system
          // media index picks up the new file.
          Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
          intent.setData(Uri.fromFile(file));
          context.sendBroadcast(intent);
          // Shows the success text with the file's path appended directly after it, with no
          // separator added.
          ToastUtil.getInstance().postToast(
              AppResources.getString(com.obvovik.amo.R.string.utils_toast_file_save_success) + file.getPath(), true);
        } else {
          ToastUtil.getInstance().postToast(
              AppResources.getString(com.obvovik.amo.R.string.utils_toast_file_save_error), true);
        }
        break;
    }
  }

  /**
   * Casts before printing, so a non-Throwable value throws ClassCastException instead of being
   * printed.
   */
  private void printError(Object th) {
    ((Throwable) th).printStackTrace();
  }

  /**
   * Writes the current in-memory user into the database through the user DAO. The cast to
   * UserDaoImpl fails if the database returns a different DAO implementation.
   */
  @Override
  public final void run(AppDatabase appDatabase) {
    // Triggers the static initialisation of MineFragment.
    int classInit = MineFragment.classInit;
    // The MineFragment static read runs first, so that class is initialised even when the database
    // argument is null and this check throws.
    Intrinsics.checkNotNullParameter(appDatabase, "database");
    ((UserDaoImpl) appDatabase.userDao()).insertUser(UserData.instance.user.toEntity());
  }

  /**
   * Reports only failed sends from the log producer. A call is logged when the third argument is
   * non-null and the result code does not map to LOG_PRODUCER_OK.
   */
  @Override
  public final void onCall(
      int i10, String str, String str2, int i11, int i12) {
    BaseLogClient.Companion companion = BaseLogClient.Companion;
    // For example, an OK result code is skipped even when the other arguments are set, and any
    // result with a null third argument is skipped whatever its code.
    if (str2 != null
        && LogProducerResult.LOG_PRODUCER_OK != LogProducerResult.fromInt(i10)) {
      // Logs the decoded result, both strings and both ints on one line under the "LogClient" tag.
      Logger2.errorf(
          "LogClient",
          "%s %s %s %s %s%n",
          LogProducerResult.fromInt(i10),
          str,
          str2,
          i11,
          i12);
    }
  }

  @Override
  public final void onSuccess(Object obj) {
    // A null result means no pending link was found; it is ignored after the
    // DeepLinkDispatchActivity class is initialised.
    PendingDynamicLinkData pendingDynamicLinkData = (PendingDynamicLinkData) obj;
    // Triggers the static initialisation of DeepLinkDispatchActivity.
    int classInit = DeepLinkDispatchActivity.classInit;
    if (pendingDynamicLinkData != null) {
      // The link is only logged verbosely; nothing here navigates or stores it.
      Uri deepLink = pendingDynamicLinkData.getLink();

      Logger2.verbosef("DeepLinkDispatchActivity",
          "getDynamicLink:onSuccess, deepLink:%s", deepLink);
    }
  }

  @Override
  public final boolean test(Object value) {
    // Each branch computes a boolean, and the method returns its negation.
    boolean result;
    switch (type) {
      case 25:
        // Code 25 waits on an asynchronous result; every other code inspects a ChatTarget.
        AsyncResult chatTarget = (AsyncResult) value;
        Objects.requireNonNull(chatTarget);
        // Blocks the calling thread until the result arrives. A null or non-Boolean result fails
        // the cast or the unboxing below.
        Object awaited = new BlockingResult<Boolean>(chatTarget).await();
        result = (Boolean) awaited;
        break;
      default:
        ChatTarget chatTarget2 = (ChatTarget) value;
        // Compares with equals on the target's own type, so a null type throws. For example, a
        // target of type "SINGLE" makes test return false, and "GROUP" makes it return true.
        result = chatTarget2.type.equals("SINGLE");
        break;
    }
    return !result;
  }

  /**
   * Emits the shared pending list. When the list is empty, it is first filled in place, so the
   * next call finds it non-empty and emits the same list unchanged.
   */
  @Override
  public final void subscribe(SingleEmitter callback) {
    CodePointUtils codePointUtils = CodePointUtils.INSTANCE.getInstance();
    ArrayList<ChatEmojiGridItem> items = CodePointUtils.INSTANCE.getPendingItems();
    // Filling only on empty means the list never gets duplicate entries across calls, as long as
    // nothing else clears it in between.
    if (items.isEmpty()) {
      CodePointUtils utils = CodePointUtils.INSTANCE.getInstance();
      ChatEmojiGridItem.Factory positive = ChatEmojiGridItem.FACTORY;
      // Entries are appended in this fixed order, so moving a line changes that item's position in
      // the list. Most entries come from code points and a few from single chars.
      items.add(positive.create(CodePointUtils.fromCodePoint(128516)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128522)));
      items.add(positive.create(CodePointUtils.fromChar('\u263A')));
      items.add(positive.create(CodePointUtils.fromCodePoint(128521)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128525)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128536)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128538)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128537)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128540)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128541)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128563)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128513)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128532)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128524)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128530)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128542)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128547)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128514)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128557)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128554)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128549)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128517)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128531)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128553)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128552)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128561)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128544)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128545)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128548)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128518)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128523)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128567)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128526)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128564)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128562)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128543)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128520)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128558)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128527)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128529)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128584)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128585)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128586)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128169)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128293)));
      items.add(positive.create(CodePointUtils.fromChar('\u2728')));
      items.add(positive.create(CodePointUtils.fromCodePoint(128164)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128168)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128064)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128077)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128078)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128076)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128074)));
      items.add(positive.create(CodePointUtils.fromChar('\u270C')));
      items.add(positive.create(CodePointUtils.fromCodePoint(128070)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128071)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128073)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128072)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128588)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128591)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128079)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128170)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128143)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128145)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128582)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128581)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128129)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128587)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128134)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128081)));
      items.add(positive.create(CodePointUtils.fromChar('❤')));
      items.add(positive.create(CodePointUtils.fromCodePoint(128148)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128151)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128150)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128139)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128142)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128054)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128049)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128055)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128018)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128060)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128144)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127800)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127808)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127801)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127773)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127770)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128157)));
      items.add(positive.create(CodePointUtils.fromCodePoint(128123)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127873)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127881)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127874)));
      items.add(positive.create(CodePointUtils.fromCodePoint(127853)));
    }
    // Both paths hand the subscriber the same list instance, freshly filled or reused, rather than
    // a copy.
    callback.onSuccess(items);
  }

  @Override
  public final Object f(JsonData value) {
    // Code 5 parses a common-word list and code 21 builds a gift-box push. Every other code wraps
    // the data in a JsonModel.
    switch (type) {
      case 5:
        return CommonWordListEvent.fromJson(value);
      case 21:
        return toGiftBoxPush(value);
      default:
        // Triggers the static initialisation of JsonModel.
        boolean initialized = JsonModel.initialized;
        // Null data throws here on the default path, whereas code 5 passes the value to fromJson
        // unchecked.
        Intrinsics.checkNotNull(value);
        return new JsonModel(value);
    }
  }

  /**
   * Null-checks the JSON and then builds the push model from it; a null argument throws before
   * construction.
   */
  private RoomGiftBoxPush toGiftBoxPush(final JsonData jsonData) {
    Intrinsics.checkNotNull(jsonData);
    return new RoomGiftBoxPush(jsonData);
  }

  @Override
  public final Object get() {
    // Builds a new Exception on every call. Each one records the stack at the moment get runs, and
    // no instance is reused.
    return new Exception();
  }
}
