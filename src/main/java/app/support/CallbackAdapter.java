/*
 * Wraps one single-argument action so it can be handed to code that expects a throwing function, a
 * throwing consumer, a throwing predicate or a Play Services success listener. Whichever interface
 * method is called passes its argument to the action's invoke. The kind only picks a switch
 * branch, and nearly every branch makes the same call, differing only in which other class's
 * static member it reads first. Accept with kind 16 differs: it hands the action and value to
 * PayerMaxPayActivity.pay instead, while apply and test cast the action's result. Nothing is
 * stored between calls, so one adapter can be called any number of times.
 */
package app.support;

import com.google.android.gms.tasks.OnSuccessListener;
import com.obvovik.app.feature.chat.data.MessageListData;
import com.obvovik.app.feature.fate.TempFragment;
import com.obvovik.app.feature.location.LocationLiveData;
import com.obvovik.app.feature.login.fragment.LoginCodeFragment;
import com.obvovik.app.feature.myprivilege.activity.PayerMaxPayActivity;
import com.obvovik.app.feature.alvorix.dialog.task.AlvoRixUploadPhotoDialog;
import com.obvovik.app.feature.selrovia.activity.SelroViaActivity;
import com.obvovik.app.feature.register.fragment.RegisterUploadPhotoFragment;
import com.obvovik.app.feature.videocall.dialog.RallaTroBottomSheetDialog;
import com.obvovik.app.feature.view.DecorationLayout;
import com.obvovik.app.feature.voicecall.CallFloatWindowManager;
import com.obvovik.app.feature.voicecall.util.VoiceCallNotificationUtils;
import com.obvovik.app.widget.audio.AmoRecordView;

import app.function2.ThrowingConsumer;
import app.function2.ThrowingFunction;
import app.function2.ThrowingPredicate;
import reactive.UnlockUserChatPush;

/**
 * The kinds named in the switches are 0 for apply; 6, 8, 9 and 19 for test; 12 for onSuccess; and
 * the rest listed for accept. A kind that reaches a method without its own case takes that
 * method's default branch, which invokes the action the same way.
 */
public final class CallbackAdapter implements ThrowingFunction, ThrowingConsumer, ThrowingPredicate, OnSuccessListener {
    /**
     * Both fields are final and set only by the constructor, so the branch an adapter takes never
     * changes after creation.
     */
    public final int kind;
    public final ez.l_2 action;

    /**
     * Takes the action before the kind, the same order LambdaConsumer uses.
     */
    public CallbackAdapter(ez.l_2 action2, int kind2) {
        this.kind = kind2;
        this.action = action2;
    }

    @Override
    public final Object apply(Object obj) {
        // Case 0 and the default are identical: the action's result is cast to UnlockUserChatPush
        // and returned. A result of another type throws ClassCastException, while null passes the
        // cast and is returned as is.
        switch (this.kind) {
            case 0:
                ez.l_2 function1 = this.action;
                fz.h_2.f(function1, "");
                return (UnlockUserChatPush) function1.invoke(obj);
            default:
                ez.l_2 function12 = this.action;
                fz.h_2.f(function12, "");
                return (UnlockUserChatPush) function12.invoke(obj);
        }
    }

    // The static reads below only make sure the owning class is initialised before the action runs.
    @Override
    public final void accept(Object obj) {
        // Every branch ignores the action's return value, so only its side effects reach the
        // caller.
        switch (this.kind) {
            case 1:
                ez.l_2 function1 = this.action;
                fz.h_2.f(function1, "");
                function1.invoke(obj);
                return;
            case 2:
                ez.l_2 function12 = this.action;
                fz.h_2.f(function12, "");
                function12.invoke(obj);
                return;
            case 3:
                ez.l_2 function13 = this.action;
                fz.h_2.f(function13, "");
                function13.invoke(obj);
                return;
            case 5:
                ez.l_2 function14 = this.action;
                fz.h_2.f(function14, "");
                function14.invoke(obj);
                return;
            case 7:
                ez.l_2 function15 = this.action;
                fz.h_2.f(function15, "");
                function15.invoke(obj);
                return;
            case 10:
                ez.l_2 function16 = this.action;
                fz.h_2.f(function16, "");
                function16.invoke(obj);
                return;
            case 11:
                ez.l_2 function17 = this.action;
                fz.h_2.f(function17, "");
                function17.invoke(obj);
                return;
            case 13:
                ez.l_2 function18 = this.action;
                fz.h_2.f(function18, "");
                function18.invoke(obj);
                return;
            case 15:
                ez.l_2 function19 = this.action;
                LoginCodeFragment.Companion companion = LoginCodeFragment.Companion;
                fz.h_2.f(function19, "");
                function19.invoke(obj);
                return;
            case 16:
                // Unlike the other kinds, 16 doesn't invoke the action here; it passes both the
                // action and the value to PayerMaxPayActivity.pay, and what happens to the value
                // is decided there.
                PayerMaxPayActivity.pay(this.action, obj);
                return;
            case 17:
                ez.l_2 function110 = this.action;
                AlvoRixUploadPhotoDialog.Companion companion2 = AlvoRixUploadPhotoDialog.Companion;
                fz.h_2.f(function110, "");
                function110.invoke(obj);
                return;
            case 18:
                ez.l_2 function111 = this.action;
                int i = SelroViaActivity.DEFAULT_STATE;
                fz.h_2.f(function111, "");
                function111.invoke(obj);
                return;
            case 20:
                ez.l_2 function112 = this.action;
                RegisterUploadPhotoFragment.Companion companion3 = RegisterUploadPhotoFragment.Companion;
                fz.h_2.f(function112, "");
                function112.invoke(obj);
                return;
            case 22:
                ez.l_2 function113 = this.action;
                RallaTroBottomSheetDialog.Companion companion4 = RallaTroBottomSheetDialog.Companion;
                fz.h_2.f(function113, "");
                function113.invoke(obj);
                return;
            case 23:
                ez.l_2 function114 = this.action;
                int i2 = DecorationLayout.DEFAULT_STATE;
                fz.h_2.f(function114, "");
                function114.invoke(obj);
                return;
            case 24:
                ez.l_2 function115 = this.action;
                CallFloatWindowManager.Companion companion5 = CallFloatWindowManager.Companion;
                fz.h_2.f(function115, "");
                function115.invoke(obj);
                return;
            case 25:
                ez.l_2 function116 = this.action;
                fz.h_2.f(function116, "");
                function116.invoke(obj);
                return;
            case 26:
                ez.l_2 function117 = this.action;
                VoiceCallNotificationUtils.Companion companion6 = VoiceCallNotificationUtils.Companion;
                fz.h_2.f(function117, "");
                function117.invoke(obj);
                return;
            case 27:
                ez.l_2 function118 = this.action;
                int i3 = AmoRecordView.DEFAULT_STATE;
                fz.h_2.f(function118, "");
                function118.invoke(obj);
                return;
            case 28:
                ez.l_2 function119 = this.action;
                int i4 = AmoRecordView.DEFAULT_STATE;
                fz.h_2.f(function119, "");
                function119.invoke(obj);
                return;
            // Kinds with no case here, such as 4 or 14, land in this branch and behave like the
            // plain cases, invoking the action with the value.
            default:
                ez.l_2 function120 = this.action;
                fz.h_2.f(function120, "");
                function120.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Each branch unboxes the action's result as a Boolean. A null result throws
        // NullPointerException and a non-Boolean result throws ClassCastException, and either one
        // escapes from test.
        switch (this.kind) {
            case 6:
                ez.l_2 function1 = this.action;
                fz.h_2.f(function1, "");
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 8:
                ez.l_2 function12 = this.action;
                MessageListData.DividerHelper dividerHelper = MessageListData.divider;
                fz.h_2.f(function12, "");
                return ((Boolean) function12.invoke(obj)).booleanValue();
            case 9:
                ez.l_2 function13 = this.action;
                MessageListData.DividerHelper dividerHelper2 = MessageListData.divider;
                fz.h_2.f(function13, "");
                return ((Boolean) function13.invoke(obj)).booleanValue();
            case 19:
                ez.l_2 function14 = this.action;
                fz.h_2.f(function14, "");
                return ((Boolean) function14.invoke(obj)).booleanValue();
            default:
                ez.l_2 function15 = this.action;
                fz.h_2.f(function15, "");
                return ((Boolean) function15.invoke(obj)).booleanValue();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // A Play Services task calls this with its result once it succeeds; kind 12 and every
        // other kind both pass that result to the action and ignore what it returns.
        switch (this.kind) {
            case 12:
                ez.l_2 function1 = this.action;
                TempFragment.Companion companion = TempFragment.Companion;
                fz.h_2.f(function1, "");
                function1.invoke(obj);
                return;
            default:
                ez.l_2 function12 = this.action;
                int i = LocationLiveData.DEFAULT_STATE;
                fz.h_2.f(function12, "");
                function12.invoke(obj);
                return;
        }
    }
}
