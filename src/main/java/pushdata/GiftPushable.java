package pushdata;

import com.obvovik.base.model.User;
import com.srain.cube.request.JsonData;

/**
 * A gift push that a floating push bar can show: the user it is about and its extra data (null when
 * there is none).
 */
public interface GiftPushable {
    JsonData getExtras();

    User getUser();
}
