package com.obvovik.media.matisse.internal.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the user picked, in picking order. */
public class SelectionResult implements Serializable {
    public final List<SelectionItem> items;

    public SelectionResult(List<SelectionItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<SelectionItem> getSelectedItemList() {
        return items;
    }
}
