/*
 * A Lottie animation view that can load its composition from a path given in layout attributes.
 * The constructor sets the image assets folder and reads a string attribute at index 8 of the
 * LottieAnimationView styleable. If that string is not empty, it runs a DataTask for the path
 * through an RxJava Single whose success consumer wraps setComposition. The subscription is kept
 * in loadObserver and disposed when the view leaves the window. Devices at API 22 or lower are
 * switched to software rendering.
 */
package com.obvovik.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.RenderMode;
import com.obvovik.amo.R;
import com.obvovik.app.data.DataTask;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;

import app.support.SvgaCache;

import io.reactivex.Single;

import rx.DisposableUtils;

import app.event.dispatch.SwitchCallback;

import register.birthday.watchers.ListElementFactory;

public class XYLottieAnimationView extends LottieAnimationView {

    public static final int DEFAULT_VALUE = 0;

    public XYLottieAnimationView(Context context) {
        this(context, null);
    }

    public XYLottieAnimationView(Context context, AttributeSet attrs) {
        // R.style.AppTheme is passed as defStyleAttr and is also used as the default style
        // resource when reading attributes.
        this(context, attrs, R.style.AppTheme);
    }

    public XYLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageAssetsFolder("images");
        TypedArray array = context.obtainStyledAttributes(attrs,
                com.obvovik.app.R.styleable.LottieAnimationView, defStyleAttr, R.style.AppTheme);

        String svgPath = array.getString(8);
        LottieListener<LottieComposition> listener = this::setComposition;
        DisposableUtils.dispose(loadObserver);
        if (!TextUtils.isEmpty(svgPath)) {
            SvgaCache cache = SvgaCache.instance;
            DataTask task = new DataTask(svgPath, 2);
            Single single = Single.wrap(new SingleCreate<>(task));
            ListElementFactory consumer = new ListElementFactory(listener, 3);
            // Load errors go to SwitchCallback.VARIANT_24, not to the composition listener.
            ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver<>(consumer, SwitchCallback.VARIANT_24::accept);
            single.subscribe(consumerSingleObserver);
            // Kept only after subscribing, so onDetachedFromWindow can cancel a load that is still
            // running.
            loadObserver = consumerSingleObserver;
        }

        if (Build.VERSION.SDK_INT <= 22) {
            setRenderMode(RenderMode.SOFTWARE);
        }
        // Recycled after every read, on both the empty-path and loading paths.
        array.recycle();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing stops a pending load from calling setComposition on a detached view; this
        // class does not restart the load on reattach.
        DisposableUtils.dispose(loadObserver);
    }

    public ConsumerSingleObserver loadObserver;
}
