package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the chat page's media tease strip (included in activity_amo_chat as
 * chat_media_tease_layout): the layout is a single RecyclerView.
 */
public final class ChatMediaTeaseBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  public ChatMediaTeaseBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
