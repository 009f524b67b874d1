/*
 * Abstract card data source that supplies an item count, binds a position to a card view, and
 * supports refresh and release.
 */
package swipecard;

import android.view.View;

public abstract class CardCallback<T> {

    public abstract int getCount();

    public abstract void refresh();

    public abstract void release();

    public abstract void bindView(int position, View cardView);
}
