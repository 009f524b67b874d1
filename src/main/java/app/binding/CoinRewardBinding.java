package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * View binding for the coin reward view that activity_main includes as clGetCoin.
 */
public final class CoinRewardBinding implements ViewBinding {
    @NonNull
    public final View root;

    public CoinRewardBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static CoinRewardBinding bind(@NonNull View rootView) {
        return new CoinRewardBinding(rootView);
    }
}
