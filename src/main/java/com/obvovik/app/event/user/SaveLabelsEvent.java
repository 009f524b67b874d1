/*
 * Carries one label kind and the labels picked for it; the list reference is kept as given, not
 * copied.
 */
package com.obvovik.app.event.user;

import com.obvovik.app.event.user.label.LabelsEvent;
import com.obvovik.base.event.BaseEvent;

import java.util.ArrayList;

/** Labels chosen for one kind ("lookingFor", "personalStyle" or "interests"). */
public class SaveLabelsEvent extends BaseEvent {
    public final String type;
    public final ArrayList<LabelsEvent.TextLabel> labels;

    public SaveLabelsEvent(String type, ArrayList<LabelsEvent.TextLabel> labels) {
        this.type = type;
        this.labels = labels;
    }
}
