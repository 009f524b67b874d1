/*
 * Draws a received message as a picture. createView looks up the image view once, and each
 * showData binds the item through the base holder, then has Glide load the payload's media url
 * into that view.
 */
package receiveholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvovik.amo.R;

import app.chat.holder.BaseChatMessageHolder;
import app.chat.message2.ChatMessageItem;

/**
 * A received message shown as its picture (the media url, a local copy first where there is one).
 */
abstract class ReceiveImageHolder extends BaseChatMessageHolder<ChatMessageItem> {
    private ImageView image;

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_receive_image;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = super.createView(layoutInflater, parent);
        image = view.findViewById(R.id.chat_message_image);
        return view;
    }

    @Override
    public void showData(int position, ChatMessageItem data) {
        bindData(position, data);
        // The image stays null when the layout has no such id, so the load is skipped instead of
        // failing.
        if (image != null) {
            Glide.with(image).load(data.getMessage().payload.getMediaUrl()).into(image);
        }
    }
}
