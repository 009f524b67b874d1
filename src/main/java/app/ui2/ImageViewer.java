package app.ui2;

import java.util.ArrayList;
import java.util.List;

/** An image viewer's pages: the urls of the images it shows, indexed by position. */
public final class ImageViewer {
    public final List<String> urls = new ArrayList<>();
}
