package ek;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row registered with a list adapter by class: the adapter creates it, asks it once for
 * its view and then binds each item to it.
 */
public abstract class BaseViewHolder2<T> {
    public abstract View createView(LayoutInflater layoutInflater, ViewGroup parent);

    public abstract void showData(int position, T itemData);
}
