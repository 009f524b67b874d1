/*
 * Serves as one shared callback object for many unrelated interfaces. The constructor stores a
 * case number in a and a target in b, and each interface method casts b to the type its case
 * expects and acts on it. Methods with several uses switch on a, while single-use ones ignore it.
 * So the number given to the constructor must match the interface the object is registered as, or
 * the cast fails with ClassCastException. Uses include list refresh, country codes, JSON parsing,
 * camera image capture, login by verification code, gift dialogs and storing users.
 */
package com.netease.nimlib.d.d.h;

import android.view.View;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.common.base.Optional;
import com.github.gongw.VerifyCodeView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.srain.cube.request.JsonData;
import com.obvovik.app.event.coin.PayMethodListEvent;
import com.obvovik.app.event.login.LoginEvent;
import com.obvovik.app.event.newuser.NewUserTaskListEvent;
import com.obvovik.app.event.temp.RecommendCardListEvent;
import com.obvovik.app.events.product.GiftListJsonEvent;
import com.obvovik.app.events.product.NormalGiftJsonEvent;
import com.obvovik.app.feature.conuntrycode.view.CountryCodeButton;
import com.obvovik.app.feature.gift.LantaRenGiftDialog;
import com.obvovik.app.feature.gift.fragment.AbstractGiftFragment;
import com.obvovik.app.feature.login.fragment.LoginCodeFragment;
import com.obvovik.app.feature.alvorix.AiPhotoAlbumActivity;
import com.obvovik.app.feature.view.ScaleCircleNavigator;
import com.obvovik.app.feature.lantaren.entity.game.GameItemEntity;
import com.obvovik.app.feature.lantaren.entity.game.GameJsonEvent;
import com.obvovik.app.feature.lantaren.entity.notice.UpdateLantaRenNoticeTextEvent;
import com.obvovik.app.feature.lantaren.view.NoticeEditView;
import com.obvovik.base.AppDatabase;
import com.obvovik.base.model.User;

import analytics.AnalyticsTracker;
import anim.StartListener;
import apiurls.ApiUrls;
import app.chat.MessageUtils;
import app.chat.db.MessageDaoImpl;
import app.chat.db.UserDao;
import app.chat.db.UserDaoImpl;
import app.function2.ThrowingBiFunction;
import app.function2.ThrowingConsumer;
import app.function2.ThrowingFunction;
import app.im.message.ConversationManager;
import app.list.controller.BaseListViewController;
import app.login2.LoginSuccessCallback;
import app.message.AppMessage;
import app.net.JsonRequest;
import app.util3.AppUtils;
import dbtask.CacheManager;
import capture.ImageCollector;
import app.im.client.Hooks;
import app.dispatch2.DevModeChecker;
import itemfactory.MessageItemFactory;
import convert.ConversationBuilder;
import countrycode.CountryCodeManager;
import dispatch.LambdaAdapter;
import entity.User2;
import gift.ReceiverItem;
import logging.Logger;
import refresh.RefreshController;
import target.ChatTarget;
import keyboard.KeyboardHelper;
import userdata.UserData;
import app.util5.Disposables;
import listutil.ListUtils;
import listdata.ListAdapterHost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class t_2 implements com.netease.nimlib.t.e_2.a_2, RefreshController.Listener, ThrowingFunction, ThrowingBiFunction, JsonData.a_2, ThrowingConsumer, ListAdapterHost.Listener, ScaleCircleNavigator.OnCircleClickListener, VerifyCodeView.b_2, SwipeRefreshLayout.OnRefreshListener, StartListener, KeyboardUtils.OnSoftInputChangedListener, CacheManager.DbAction, ImageReaderProxy.OnImageAvailableListener {
    /**
     * Case selector read by the switching methods. The listed cases are 0, 3, 5, 6, 7, 8, 9 and
     * 13, and any other value reaches each method's default branch.
     */
    public final int a;
    /**
     * Target of the callback; its runtime type depends on a and on which interface method is
     * called.
     */
    public final Object b;

    @Override
    public void a() {
        // Case 13 refreshes an AiPhotoAlbumActivity. Every other case treats b as a
        // BaseListViewController: it logs it, refreshes its data source and then runs its
        // pendingRunnable if one is set.
        switch(this.a) {
            case 13: 
                AiPhotoAlbumActivity activity = (AiPhotoAlbumActivity)this.b;
                activity.refresh();
                break;
            default: 
                BaseListViewController controller = (BaseListViewController)this.b;
                Logger.log("BaseListViewController", "onRefresh: %s", controller);
                controller.dataSource.refresh();
                // pendingRunnable is read into a local once, so the null check and the run see the
                // same value.
                Runnable refreshAction = controller.pendingRunnable;
                if (refreshAction != null) {
                    refreshAction.run();
                }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe-refresh callback shares the RefreshController path, so both routes do the same
        // work for the same a.
        a();
    }

    @Override
    public void accept(Object obj) {
        // Case 9 receives a Throwable, prints it and disposes the button's subscriber. Case 8
        // replaces the manager's country codes with the received list. Any other case rebuilds
        // conversations from the local database.
        switch (this.a) {
            case 9: {
                CountryCodeButton countryCodeButton = (CountryCodeButton) this.b;
                Throwable error = (Throwable) obj;
                error.printStackTrace();
                Disposables.disposeAll(countryCodeButton.subscriber);
                return;
            }
            case 8: {
                ((CountryCodeManager) this.b).countryCodes = (List) obj;
                return;
            }
            default: {
                Hooks hooks = (Hooks) this.b;
                // Nothing happens when no user is logged in, since the database is opened per uid.
                if (UserData.instance.isLoggedIn()) {
                    String uid = UserData.instance.uid;
                    HashMap<ChatTarget, List<AppMessage>> map = new HashMap<>();
                    List list;
                    try {
                        AppDatabase database = AppDatabase.getInstance(uid);
                        // Recent messages for "temp_chat_id" are read with Integer.MAX_VALUE as
                        // the limit and mapped through a LambdaAdapter that receives map. The same
                        // map is later given to ConversationBuilder, so whatever the mapping puts
                        // in it is what gets built.
                        list = ListUtils.map(((MessageDaoImpl) database.messageDao()).getRecentMessages("temp_chat_id", Integer.MAX_VALUE),
                                new LambdaAdapter(hooks, map, 28));
                    } catch (Throwable e) {
                        // Any failure while reading or mapping leaves list null, which skips the
                        // update below instead of propagating.
                        e.printStackTrace();
                        list = null;
                    }
                    // An empty or failed read leaves the conversations untouched.
                    if (!ListUtils.isEmpty(list)) {
                        List<AppMessage> messages = ConversationBuilder.instance.build(map);
                        ConversationManager.instance.update(messages);
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Case 3 builds a pay method with the pay type of the PayMethodListEvent in b. Case 5
        // passes b and the data to RecommendCardListEvent.parse. Case 7 makes a list item from an
        // AppMessage. The default wraps another ThrowingFunction's result.
        switch (this.a) {
            case 3: {
                return new PayMethodListEvent.PayMethod((JsonData) obj, ((PayMethodListEvent) this.b).getPayType().getPayType());
            }
            case 5: {
                return RecommendCardListEvent.parse(this.b, (JsonData) obj);
            }
            case 7: {
                return MessageItemFactory.create((AppMessage) obj);
            }
            default: {
                Object apply = ((ThrowingFunction) this.b).apply(obj);
                // A null result becomes Optional.absent() because Optional.of rejects null. For
                // example, a function that returns "x" gives Optional.of("x").
                if (apply == null) {
                    return Optional.absent();
                }
                return Optional.of(apply);
            }
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        // Case 0 completes a CallbackToFutureAdapter completer with the newest image. Other cases
        // pass the reader to an ImageCollector while holding its lock.
        switch (this.a) {
            case 0: {
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.b;
                try {
                    ImageProxy image = reader.acquireLatestImage();
                    if (image != null) {
                        // set returns false when the future is already completed or cancelled. In
                        // that case the image is closed here, because nothing else will receive
                        // it.
                        if (!(completer.set(image))) {
                            image.close();
                        }
                    } else {
                        // When no image is available, the future fails instead of staying pending.
                        completer.setException(new IllegalStateException("Unable to acquire image"));
                    }
                } catch (IllegalStateException e) {
                    // The exception is forwarded to the future instead of escaping the image
                    // callback.
                    completer.setException(e);
                }
                return;
            }
            default: {
                ImageCollector collector = (ImageCollector) this.b;
                // Holding the collector's lock keeps processImage from overlapping with any other
                // code that synchronizes on the same lock.
                synchronized (collector.lock) {
                    collector.processImage(reader);
                }
            }
        }
    }


    /**
     * Runs with the code typed into the verification view. Only a non-null string of exactly four
     * characters acts: "1234" proceeds, while "123" or null does nothing.
     */
    public void c(String str) {
        LoginCodeFragment loginCodeFragment = (LoginCodeFragment)this.b;
        if (str != null && str.length() == 4) {
            String cellphone = loginCodeFragment.cellphone;
            // Without a stored cellphone no request is sent, but the keyboard is still hidden for
            // any four-character code.
            if (cellphone != null) {
                Object source = loginCodeFragment.source;
                String text = str;
                String countryCode = String.valueOf(loginCodeFragment.countryCode);
                boolean unionUserLogin = loginCodeFragment.unionUserLogin;
                boolean notUnionLogin = !unionUserLogin;
                String deviceId = AnalyticsTracker.getInstance().getDeviceId();
                // When dev mode is enabled, a stored random device id replaces the tracker's id;
                // the tracker's id is the fallback when none is stored.
                if (DevModeChecker.isEnabled()) {
                    deviceId = MessageUtils.getBasicPrefs().getString("key_random_device_id", AnalyticsTracker.getInstance().getDeviceId());
                }
                // The six pairs become one map that is sent three ways: as query data, as post
                // data and as a JSON body.
                Pair[] pairs = new Pair[6];
                pairs[0] = new Pair<>("countryCode", countryCode);
                pairs[1] = new Pair<>("cellphone", cellphone);
                pairs[2] = new Pair<>("code", text);
                pairs[3] = new Pair<>("deviceId", deviceId);

                // text is reused for the adjust id, the URL and the JSON body after its code value
                // has already gone into pairs[2].
                text = AnalyticsTracker.getInstance().getAdjustId();
                pairs[4] = new Pair<>("adjustId", text);
                Boolean unionValue = unionUserLogin ? true : false;
                pairs[5] = new Pair<>("unionUserLogin", unionValue);
                Map params = kotlin.collections.MapsKt.mapOf(pairs);
                JsonRequest request = JsonRequest.forClass(LoginEvent.class);
                text = ApiUrls.LOGIN_BY_CODE;
                request.requestData.setRequestUrl(text);
                request.requestData.addQueryData(params);
                request.requestData.addPostData(params);
                text = JSON.toJSONString(params);
                request.requestData.setRequestBody("application/json; charset=utf-8", text);
                // The callback receives notUnionLogin, the negation of the unionUserLogin value
                // sent in the request.
                LoginSuccessCallback callback = new LoginSuccessCallback(source, notUnionLogin);
                request.request.setRequestHandler(callback);
                // enqueue comes last, after the URL, params, body and handler are all set.
                request.enqueue();
            }

            KeyboardHelper.hideKeyboard(loginCodeFragment.getBinding().verifyCodeView);
        }

        return;
    }

    @Override
    public void onSoftInputChanged(int i) {
        NoticeEditView noticeEditView = (NoticeEditView)this.b;
        // A positive value shows the cursor. Zero or less hides it and posts the current text in
        // an UpdateLantaRenNoticeTextEvent with true.
        if (i > 0) {
            noticeEditView.setCursorVisible(true);
        } else {
            noticeEditView.setCursorVisible(false);
            (new UpdateLantaRenNoticeTextEvent(String.valueOf(noticeEditView.getText()), true)).post();
        }

    }

    @Override
    public void onItemClick(View view, int i) {
        LantaRenGiftDialog lantaRenGiftDialog = (LantaRenGiftDialog)this.b;
        ReceiverItem item = (ReceiverItem)lantaRenGiftDialog.getReceiverAdapter().getItem(i);
        // A null item at the clicked position is ignored.
        if (item != null) {
            // The current user's own entry cannot be toggled. Otherwise selected flips, for
            // example from false to true, and only that row is redrawn.
            if (!Objects.equals(item.user.getUid(), UserData.instance.uid)) {
                item.selected ^= true;
                lantaRenGiftDialog.getReceiverAdapter().notifyItemChanged(i);
            } else {
                AppUtils.showToast("Cannot be given to yourself");
            }

        }

    }

    @Override
    public void onClick(int i) {
        AbstractGiftFragment abstractGiftFragment = (AbstractGiftFragment)this.b;
        // The clicked circle index becomes the view pager's current page.
        abstractGiftFragment.getViewPager().setCurrentItem(i);
    }

    @Override
    public void onStart() {
        View view = (View)this.b;
        // Makes the view in b visible when the start callback fires.
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Neither argument is checked, so a mismatch between type and target only shows when a
     * callback casts b.
     */
    public t_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public Object apply(Object obj, Object value) {
        // Ignores a; b is always treated as a NewUserTaskListEvent and value as an Integer.
        return NewUserTaskListEvent.parse((NewUserTaskListEvent) this.b, (JsonData) obj, (Integer) value);
    }

    @Override
    public Object f(JsonData data) {
        // Case 6 makes a NormalGiftJsonEvent with the request tag of the GiftListJsonEvent in b.
        // Any other case makes a GameItemEntity with the app id of the GameJsonEvent in b.
        switch (this.a) {
            case 6: {
                return new NormalGiftJsonEvent(((GiftListJsonEvent) this.b).getRequestTag(), data);
            }
            default: {
                return new GameItemEntity(data, ((GameJsonEvent) this.b).getAppId());
            }
        }
    }

    @Override
    public void run(AppDatabase appDatabase) {
        // Converts the User in b to its stored entity form and inserts it through the given
        // database's user DAO.
        User user = (User)this.b;
        UserDao userDao = appDatabase.userDao();
        User2 entity = user.toEntity();
        ((UserDaoImpl)userDao).insertUser(entity);
    }

    @Override
    public Object transform(Object data) {
        // Case 0 passes b, cast to a_2, and the pair to a_2.d. Every other case treats b as the
        // pair and data as the message for k_2.b.
        switch (this.a) {
            case 0:
                return a_2.d(((a_2) this.b), (android.util.Pair) data);
        }

        return com.netease.nimlib.session.k_2.b(((android.util.Pair) this.b), (IMMessage) data);
    }
}
