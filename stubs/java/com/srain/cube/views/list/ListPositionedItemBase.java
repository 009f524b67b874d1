/*
 * Stand-in for the srain-cube library (com.srain.cube, not served by any registry):
 * ListPositionedItemBase, a list item that knows its position and declares its view type.
 */
package com.srain.cube.views.list;

public abstract class ListPositionedItemBase {

    /** Position of this item in its list. */
    protected final int mPosition;

    public ListPositionedItemBase(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public abstract int getViewType();
}
