/*
 * Adds a tap action to the text rows of ReceiveTextHolder. Once the parent has found the text
 * view, a click opens the current item's payload url through RouteManager.
 */
package receiveholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import route.RouteManager;

import app.chat.message2.ChatMessageItem;

/**
 * A received message whose text, when tapped, opens the message's link.
 */
abstract class ReceiveLinkHolder extends ReceiveTextHolder {

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        View view = super.createView(layoutInflater, parent);
        if (text != null) {
            text.setOnClickListener(v -> {
                // The item is read at tap time, so a recycled row opens the url of the message it
                // shows now. An empty url does nothing.
                ChatMessageItem item = getItem();
                String url = item == null ? null : item.getMessage().payload.url;
                if (!TextUtils.isEmpty(url)) {
                    RouteManager.instance.open(v.getContext(), url);
                }
            });
        }
        return view;
    }
}
