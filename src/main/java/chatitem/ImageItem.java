/*
 * Builds the voice room's image row in code: a vertical layout with a white name text above a
 * square image view. showData fills the two views from a RoomMessage.
 */
package chatitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import ek.BaseViewHolder2;
import image.ImageLoader;
import message.RoomMessage;

/** An image sent in the voice room: the sender's name above the picture. */
public class ImageItem extends BaseViewHolder2<RoomMessage> {
    private TextView nameView;
    private SimpleDraweeView imageView;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // Sizes are dp converted to pixels. At density 2.0 the padding is 20 px on the sides and
        // 10 px top and bottom, and the image is 240 px square.
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (10 * density);
        layout.setPadding(pad, pad / 2, pad, pad / 2);
        nameView = new TextView(parent.getContext());
        nameView.setTextColor(0xFFFFFFFF);
        imageView = new SimpleDraweeView(parent.getContext());
        int size = (int) (120 * density);
        layout.addView(nameView);
        // The image gets fixed width and height, so a row's height does not depend on the loaded
        // picture.
        layout.addView(imageView, new LinearLayout.LayoutParams(size, size));
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    public void showData(int position, RoomMessage itemData) {
        // A null message returns early, so both views keep what they showed for the previous item.
        if (itemData == null) {
            return;
        }
        nameView.setText(itemData.getSenderName());
        ImageLoader.loadImage(imageView, itemData.getImageUrl());
    }
}
