package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Moves ViewPager pages vertically: cancels the horizontal slide and slides each page by its height instead. */
public final class VerticalPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
