package app.listadapter;

/** An item of a list adapter, telling which view type shows it. */
public interface ListItem extends recycler.MultiTypeAdapter.ViewTypeProvider {
    int getViewType();
}
