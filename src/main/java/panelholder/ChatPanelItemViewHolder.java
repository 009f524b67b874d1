/*
 * Builds each cell's views in code, keeping the icon and label as fields that showData fills for
 * the bound entry. createView must run before showData, because showData writes into those fields.
 * The click listener is set once and reads whichever entry was bound last, so a reused cell runs
 * the action of its current entry.
 */
package panelholder;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ek.BaseViewHolder2;
import panel.PanelItem;

/**
 * A cell of the chat's "more" panel: the entry's icon above its label; a tap runs the entry's
 * action.
 */
public final class ChatPanelItemViewHolder extends BaseViewHolder2<PanelItem> {
    private ImageView icon;
    private TextView title;
    /**
     * Entry last bound by showData; it is null until then, so an early tap does nothing.
     */
    private PanelItem item;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup parent) {
        LinearLayout cell = new LinearLayout(parent.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(parent, 8);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        icon = new ImageView(parent.getContext());
        int size = dp(parent, 48);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(parent.getContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setMaxLines(1);
        cell.addView(title);
        cell.setOnClickListener(v -> {
            PanelItem current = item;
            if (current != null && current.action != null) {
                current.action.run();
            }
        });
        return cell;
    }

    @Override
    public void showData(int position, PanelItem itemData) {
        item = itemData;
        // Zero means no icon; clearing the drawable keeps a reused cell from showing the icon of
        // its previous entry.
        if (itemData.iconRes != 0) {
            icon.setImageResource(itemData.iconRes);
        } else {
            icon.setImageDrawable(null);
        }
        title.setText(itemData.title);
    }

    /**
     * Converts dp to pixels by screen density, rounded: 48 dp at density 2.75 gives 132 px.
     */
    private static int dp(View view, int value) {
        return Math.round(value * view.getResources().getDisplayMetrics().density);
    }
}
