package app.pushes;

import com.obvovik.base.model.User;
import com.srain.cube.request.JsonData;

/** A gift push that can be shown in the room's floating push bar. */
public interface GiftPushable {
    /** The data the floating push layout shows. */
    JsonData toPushData();

    /** Clears state kept from a previous showing. */
    void reset();

    User getSender();
}
