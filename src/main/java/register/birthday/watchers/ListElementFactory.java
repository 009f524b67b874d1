package register.birthday.watchers;

import android.view.View;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.obvovik.base.data.UserInfoDataProvider;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import listdata.ItemAdapter;
import loadmore.LoadMoreCallback;

import java.util.List;

/**
 * Small callbacks shared by several lists and views; kind picks what the target is and what is
 * done with it:
 * 3 - target is a LottieListener: a loaded composition (or a LottieResult holding one) is handed
 * to it;
 * 4 - target is a View[] of player controls: they are hidden;
 * 6 - target is the UserInfoDataProvider: a successfully collected list of user ids is synced from
 * the server;
 * 7 - target is a list's ItemAdapter: onLoadMore requests its next page.
 */
public final class ListElementFactory implements Consumer<Object>, BiConsumer<Object, Throwable>, LoadMoreCallback {
    public final Object target;
    public final int kind;

    public ListElementFactory(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 3: {
                Object composition = value instanceof LottieResult ? ((LottieResult<?>) value).getValue() : value;
                if (composition != null) {
                    ((LottieListener<Object>) target).onResult(composition);
                }
                return;
            }
            case 4:
                for (View view : (View[]) target) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                return;
            default:
                throw new IllegalStateException("kind " + kind + " takes no single value");
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value, Throwable error) {
        if (error != null) {
            error.printStackTrace();
            return;
        }
        if (value instanceof List && !((List<?>) value).isEmpty()) {
            ((UserInfoDataProvider) target).syncUserFromServer((List<String>) value);
        }
    }

    @Override
    public void onLoadMore() {
        ((ItemAdapter<?, ?>) target).loadMore();
    }
}
