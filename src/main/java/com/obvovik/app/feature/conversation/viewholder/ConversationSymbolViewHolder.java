/*
 * Binds a ConversationSymbol to a single image view in a list row. The image is shown or hidden
 * depending on the symbol's type, its expiry and whether it has a fallback URL.
 */
package com.obvovik.app.feature.conversation.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvovik.amo.R;

import ek.BaseViewHolder2;
import nm.ConversationSymbol;
import image.ImageLoader;
import image.BubbleLayout;

@Keep
public class ConversationSymbolViewHolder extends BaseViewHolder2<ConversationSymbol> {

    /**
     * Assigned in createView and used in showData, so createView must run before any binding.
     */
    private SimpleDraweeView mSymbolView;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View sym = layoutInflater.inflate(R.layout.item_conversation_symbol, viewGroup, false);
        mSymbolView = sym.findViewById(R.id.card_symbol);

        return sym;
    }

    @Override
    public void showData(int i, ConversationSymbol conversationSymbol) {
        // Three cases: an unexpired "image" loads url, an expired "image" with a non-empty
        // fallbackUrl loads fallbackUrl, and everything else is hidden. For example, an expired
        // "image" with an empty fallbackUrl, or any non-image type, ends in GONE.
        if (TextUtils.equals(conversationSymbol.type, "image") && !conversationSymbol.expireTime.isExpired()) {
            BubbleLayout.Builder builder = new BubbleLayout.Builder().url(conversationSymbol.url);
            builder.width = conversationSymbol.width;
            builder.height = conversationSymbol.height;
            ImageLoader.INSTANCE.load(mSymbolView, builder.build());
            mSymbolView.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(conversationSymbol.type, "image") && conversationSymbol.expireTime.isExpired()
                && !TextUtils.isEmpty(conversationSymbol.fallbackUrl)) {
            BubbleLayout.Builder builder = new BubbleLayout.Builder().url(conversationSymbol.fallbackUrl);
            builder.width = conversationSymbol.width;
            builder.height = conversationSymbol.height;
            ImageLoader.INSTANCE.load(mSymbolView, builder.build());
            mSymbolView.setVisibility(View.VISIBLE);
        } else {
            // Hiding here also clears a recycled row that previously showed a symbol.
            mSymbolView.setVisibility(View.GONE);
        }
    }
}
