/*
 * Draws a user card from the JSON attributes of the message payload. The nested "user" object
 * becomes a User, which supplies the avatar and name. The distance is read as a string straight
 * off the card. Glide loads the avatar into the image view cached in createView, and each view is
 * set only when its lookup found it.
 */
package commonholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvovik.amo.R;
import com.obvovik.base.model.User;
import com.srain.cube.request.JsonData;

import app.chat.holder.BaseChatMessageHolder;
import chatitem.ChatMessageBaseItem;

/**
 * The peer's user card at the top of a chat (view type 10), from the "userCard" attribute of a
 * local message: avatar, name and distance.
 */
public final class ChatMessageUserCardViewHolder extends BaseChatMessageHolder<ChatMessageBaseItem> {
    private ImageView avatar;
    private TextView name;
    private TextView distance;

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_user_card;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = super.createView(layoutInflater, parent);
        avatar = view.findViewById(R.id.iv_avatar);
        name = view.findViewById(R.id.tv_name);
        distance = view.findViewById(R.id.tv_desc);
        return view;
    }

    @Override
    public void showData(int position, ChatMessageBaseItem data) {
        bindData(position, data);
        // Nothing here checks that "userCard" or "user" exist. What a missing key yields is left
        // to optJson and User.fromJson.
        JsonData card = data.getMessage().payload.getAttrsCopy().optJson("userCard");
        User user = User.fromJson(card.optJson("user"));
        if (avatar != null) {
            // Glide.with(avatar).into(avatar) ties the load to the view. When a row is recycled,
            // its new request replaces the earlier one for the same image view.
            Glide.with(avatar).load(user.getAvatar()).into(avatar);
        }
        if (name != null) {
            name.setText(user.getName());
        }
        if (distance != null) {
            distance.setText(card.optString("distance"));
        }
    }
}
