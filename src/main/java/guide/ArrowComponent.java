/*
 * Draws a dp-sized triangle into an ImageView and reports its placement to GuideBuilder. The one
 * direction value picks both the triangle's orientation and the anchor, so the two always agree.
 */
package guide;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obvovik.app.widget.guideview.GuideBuilder;

/**
 * A white arrow drawn next to a guide's highlighted view, pointing at it. Direction 0 puts the
 * arrow below the target pointing up; any other value puts it above pointing down.
 */
public final class ArrowComponent implements GuideBuilder.Component {
    private static final int WIDTH_DP = 16;
    private static final int HEIGHT_DP = 8;

    private final int direction;

    public ArrowComponent(int direction) {
        this.direction = direction;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // System density, so no context resources are needed; at density 2 the arrow is 32 by 16
        // px after rounding.
        float density = Resources.getSystem().getDisplayMetrics().density;
        int width = Math.round(WIDTH_DP * density);
        int height = Math.round(HEIGHT_DP * density);
        Path path = new Path();
        // Apex at the top middle, base along the bottom edge.
        if (direction == 0) {
            path.moveTo(width / 2f, 0f);
            path.lineTo(width, height);
            path.lineTo(0f, height);
        } else {
            // Base along the top edge, apex at the bottom middle.
            path.moveTo(0f, 0f);
            path.lineTo(width, 0f);
            path.lineTo(width / 2f, height);
        }
        path.close();
        // The path's own size is passed as the shape's standard size, so the path scales to
        // whatever bounds the drawable gets.
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, width, height));
        arrow.getPaint().setColor(Color.WHITE);
        // These give the ImageView a size to measure the drawable by.
        arrow.setIntrinsicWidth(width);
        arrow.setIntrinsicHeight(height);
        ImageView view = new ImageView(inflater.getContext());
        view.setImageDrawable(arrow);
        return view;
    }

    @Override
    public int getAnchor() {
        return direction == 0 ? ANCHOR_BOTTOM : ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
