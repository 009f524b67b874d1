/*
 * Robolectric tests of generated view bindings. Inflating a binding must give the root type its
 * layout has and fields whose ids match the R ids they are read by, and those ids must equal the
 * ones in two other R classes. Calling bind on a view that lacks the children must fail with a
 * message naming the missing id.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import app.guide.binding.FragmentAlvoRixGuideQuickReplyBinding;
import com.obvovik.amo.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void bindingsInflateTheirLinkedLayoutsAndFindTheirViews() {
        // Inflating with no parent. The root must be a FrameLayout, and each field's id must be
        // the R id of the same name.
        NormalDialogBinding dialog = NormalDialogBinding.inflate(LayoutInflater.from(context));
        assertTrue(dialog.getRoot() instanceof FrameLayout);
        assertEquals(R.id.title, dialog.title.getId());
        assertEquals(R.id.primary_button, dialog.primaryButton.getId());
        // ids stand at the values that the first commit's R classes give them
        assertEquals(com.obvovik.app.R.id.title, R.id.title);
        assertEquals(com.obvovik.app.R.layout.lanling_normal_dialog, R.layout.lanling_normal_dialog);

        // a guide binding
        FragmentAlvoRixGuideQuickReplyBinding guide =
            FragmentAlvoRixGuideQuickReplyBinding.inflate(LayoutInflater.from(context));
        // The contentText field must carry the tv_content id from the other R class, so a field
        // whose name differs from its id's name still binds.
        assertEquals(com.obvovik.app.waitress.R.id.tv_content, guide.contentText.getId());
    }

    @Test
    public void bindingNamesTheFirstViewThatIsMissing() {
        try {
            // An empty FrameLayout holds none of the binding's views, so bind must throw
            // NullPointerException with clUserInfo named, as a full resource name, as the first
            // view missing.
            AmoToolbarChatBinding.bind(new FrameLayout(context));
            fail("bound a view without children");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.obvovik.amo:id/clUserInfo", e.getMessage());
        }
    }
}
