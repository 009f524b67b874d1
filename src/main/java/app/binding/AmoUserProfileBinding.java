/*
 * Binds the activity_amo_user_profile layout to typed view references. inflate builds the view
 * tree, looks up each required child by resource ID, and only when every lookup succeeds passes
 * the found views to the constructor, which stores them in public final fields. The lookups run in
 * one fixed nested order, each guarded by a null test. The first null stops the chain, records
 * that view's ID in a shared local, and falls through to a single throw that names the missing
 * resource. Several views must exist but are not kept, and the toolbar child is wrapped in its own
 * binding before the remaining lookups continue.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.amo.R;
import com.obvovik.app.view.text.UserNameTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of one inflated profile layout, so callers do not repeat
 * view lookups. inflate is the creation path shown, and it passes only views it has already tested
 * for null. Every field is final and is fixed once the constructor returns.
 */
public final class AmoUserProfileBinding implements ViewBinding {
    /**
     * Top of the inflated tree. inflate casts the inflated view to LinearLayout, so a layout whose
     * top element has another type fails with ClassCastException, and only after all child lookups
     * have passed.
     */
    public final LinearLayout root;

    /**
     * RecyclerView found beneath root by R.id.album_recyclerview. inflate requires it, so it is
     * non-null in any binding that inflate builds.
     */
    public final RecyclerView albumRecyclerview;

    /**
     * TextView for R.id.album_title. It is checked right after the album list, and it is the
     * fourth lookup in the chain.
     */
    public final TextView albumTitle;

    /**
     * TextView for R.id.birthday. The view with R.id.birthday_title must also exist for inflate to
     * succeed, but no field holds it, so reaching it needs a fresh lookup from root.
     */
    public final TextView birthday;

    /**
     * ImageView for R.id.birthday_arrow. The cast in inflate requires the layout's element to be
     * an ImageView or a subclass, otherwise ClassCastException is thrown instead of the
     * missing-view exception.
     */
    public final ImageView birthdayArrow;

    /**
     * RelativeLayout for R.id.birthday_layout. The height, location and weight row containers are
     * typed ConstraintLayout instead, so the types here are not uniform across rows.
     */
    public final RelativeLayout birthdayLayout;

    /**
     * ConstraintLayout for R.id.clInterests. The views with IDs interests, interests_arrow and
     * tvInterests are required by inflate but are not stored, so code that needs them must look
     * them up itself.
     */
    public final ConstraintLayout clInterests;

    /**
     * ConstraintLayout for R.id.clLookingFor. The lookingFor and lookingFor_arrow views are
     * required by inflate, but of that group only tvLookingFor is kept as a field.
     */
    public final ConstraintLayout clLookingFor;

    /**
     * ConstraintLayout for R.id.clPersonal. The personalStyle, personalStyle_arrow and
     * tvPersonalStyle views are required by inflate, but only rvPersonalStyle is stored among
     * them.
     */
    public final ConstraintLayout clPersonal;

    /**
     * Editable view found by R.id.etAboutMe and cast to AppCompatEditText, so the found view must
     * be that class or a subclass. The aboutMe and about_me_layout views, the first two lookups in
     * inflate, have no fields.
     */
    public final AppCompatEditText etAboutMe;

    /**
     * TextView for R.id.gender. The gender_layout and gender_title views are required but not
     * stored. Unlike birthday, height, name and weight, this row has no arrow or container field.
     */
    public final TextView gender;

    /**
     * TextView for R.id.height. The height_title view is required by inflate but is not kept.
     */
    public final TextView height;

    /**
     * ImageView for R.id.height_arrow, cast in inflate the same way as the other arrow fields.
     */
    public final ImageView heightArrow;

    /**
     * ConstraintLayout for R.id.height_layout. If the XML element type changes, both this field
     * type and the matching cast in inflate must change with it, or the cast fails at runtime.
     */
    public final ConstraintLayout heightLayout;

    /**
     * LinearLayout for R.id.linTips. It is checked after the interests views and before the
     * location views.
     */
    public final LinearLayout linTips;

    /**
     * TextView for R.id.location. The location_arrow and location_title views are required by
     * inflate, but neither has a field.
     */
    public final TextView location;

    /**
     * ConstraintLayout for R.id.location_layout.
     */
    public final ConstraintLayout locationLayout;

    /**
     * Found by R.id.name and cast to UserNameTextView, a view class from another package. The
     * layout must declare that class or a subclass there, or the cast throws ClassCastException.
     */
    public final UserNameTextView name;

    /**
     * ImageView for R.id.name_arrow.
     */
    public final ImageView nameArrow;

    /**
     * RelativeLayout for R.id.name_layout. The name_title view is required by inflate but is not
     * stored.
     */
    public final RelativeLayout nameLayout;

    /**
     * RecyclerView for R.id.rvInterests. Its adapter and layout manager are not set here, so they
     * are left as the layout XML or the caller configures them.
     */
    public final RecyclerView rvInterests;

    /**
     * RecyclerView for R.id.rvPersonalStyle, the lookup made just before the scroll view.
     */
    public final RecyclerView rvPersonalStyle;

    /**
     * Its ID constant is read from com.ss.bytertc.R, not com.obvovik.amo.R. The layout's scroll
     * view must carry the ID that constant resolves to.
     */
    public final NestedScrollView scrollView;

    /**
     * Nested binding that PersonalLabelToolbarBinding.bind builds from the view with R.id.toolbar.
     * The toolbar's own children are reached through this object, not through fields of this
     * class.
     */
    public final PersonalLabelToolbarBinding toolbar;

    /**
     * TextView for R.id.tvDuplicatePhotosTip, the first lookup made after the toolbar binding is
     * built.
     */
    public final TextView tvDuplicatePhotosTip;

    /**
     * TextView for R.id.tvFirst.
     */
    public final TextView tvFirst;

    /**
     * TextView for R.id.tvLength.
     */
    public final TextView tvLength;

    /**
     * TextView for R.id.tvLookingFor, the one stored view of the lookingFor group.
     */
    public final TextView tvLookingFor;

    /**
     * TextView for R.id.tvNoFaceTip.
     */
    public final TextView tvNoFaceTip;

    /**
     * TextView for R.id.tvSexualTip.
     */
    public final TextView tvSexualTip;

    /**
     * TextView for R.id.weight. The weight_title view, the very last one checked in inflate, is
     * required but not stored.
     */
    public final TextView weight;

    /**
     * ImageView for R.id.weight_arrow.
     */
    public final ImageView weightArrow;

    /**
     * ConstraintLayout for R.id.weight_layout, the last stored view in the lookup order.
     */
    public final ConstraintLayout weightLayout;

    /**
     * Copies each argument into the field of the same name without checking it, so the non-null
     * guarantee comes from the caller. inflate passes arguments in this exact parameter order.
     * Because many parameters share the TextView type, swapping two of them would still compile
     * but would bind the wrong views.
     */
    public AmoUserProfileBinding(LinearLayout root, RecyclerView albumRecyclerview, TextView albumTitle,
                                 TextView birthday, ImageView birthdayArrow, RelativeLayout birthdayLayout,
                                 ConstraintLayout clInterests, ConstraintLayout clLookingFor, ConstraintLayout clPersonal,
                                 AppCompatEditText etAboutMe, TextView gender, TextView height,
                                 ImageView heightArrow, ConstraintLayout heightLayout, LinearLayout linTips,
                                 TextView location, ConstraintLayout locationLayout, UserNameTextView name,
                                 ImageView nameArrow, RelativeLayout nameLayout, RecyclerView rvInterests,
                                 RecyclerView rvPersonalStyle, NestedScrollView scrollView,
                                 PersonalLabelToolbarBinding toolbar, TextView tvDuplicatePhotosTip, TextView tvFirst,
                                 TextView tvLength, TextView tvLookingFor, TextView tvNoFaceTip, TextView tvSexualTip,
                                 TextView weight, ImageView weightArrow, ConstraintLayout weightLayout
    ) {
        // The assignments follow the parameter order. Once the constructor returns, no field can
        // be changed, since all are final.
        this.root = root;
        this.albumRecyclerview = albumRecyclerview;
        this.albumTitle = albumTitle;
        this.birthday = birthday;
        this.birthdayArrow = birthdayArrow;
        this.birthdayLayout = birthdayLayout;
        this.clInterests = clInterests;
        this.clLookingFor = clLookingFor;
        this.clPersonal = clPersonal;
        this.etAboutMe = etAboutMe;
        this.gender = gender;
        this.height = height;
        this.heightArrow = heightArrow;
        this.heightLayout = heightLayout;
        this.linTips = linTips;
        this.location = location;
        this.locationLayout = locationLayout;
        this.name = name;
        this.nameArrow = nameArrow;
        this.nameLayout = nameLayout;
        this.rvInterests = rvInterests;
        this.rvPersonalStyle = rvPersonalStyle;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tvDuplicatePhotosTip = tvDuplicatePhotosTip;
        this.tvFirst = tvFirst;
        this.tvLength = tvLength;
        this.tvLookingFor = tvLookingFor;
        this.tvNoFaceTip = tvNoFaceTip;
        this.tvSexualTip = tvSexualTip;
        this.weight = weight;
        this.weightArrow = weightArrow;
        this.weightLayout = weightLayout;
    }

    /**
     * Meets the ViewBinding contract by exposing the top view.
     */
    @Override
    public final View getRoot() {
        // Returns the same LinearLayout held in the field, widened to View, so callers needing
        // LinearLayout methods can use the field directly.
        return root;
    }

    /**
     * Convenience form with no parent. It passes null and false, so the root is built without
     * layout parameters derived from a parent and is not added to any view group.
     */
    public static AmoUserProfileBinding inflate(LayoutInflater inflater) {
        // Delegates so that all lookup and error handling lives in the three-argument form.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it, then verifies and collects the required
     * children. It returns a binding or throws NullPointerException naming the first missing view.
     * Passing true for attachToParent requires a non-null parent, because addView is called on it.
     */
    public static AmoUserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, so it returns the layout's own top view rather
        // than the parent, and attachment is handled separately below. With a non-null parent the
        // inflater still uses it to build the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_amo_user_profile, parent, false);
        // The root is added before any lookup runs. If a later lookup throws, the view has already
        // been added to parent by then.
        if (attachToParent) {
            parent.addView(root);
        }
        // Holds the ID of the first view found missing. Each else branch below assigns it exactly
        // once, and only paths that do not return reach the throw, so it is always set there.
        int id;
        // Lookups begin here in a fixed order, and each one runs only when the one before it found
        // a view, so this order decides which ID gets reported. For example, if both height and
        // weight are missing, the chain stops at height and the message names height, not weight.
        int aboutMeID = R.id.aboutMe;
        // findChildViewById searches the views beneath root, and null means no such ID was found
        // there. This view, and about_me_layout next, are checked for presence only and never
        // stored.
        TextView aboutMe = (TextView) ViewBindings.findChildViewById(root, aboutMeID);
        if (aboutMe != null) {
            int aboutMeLayoutID = R.id.about_me_layout;
            ConstraintLayout aboutMeLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, aboutMeLayoutID);
            if (aboutMeLayout != null) {
                int albumRecyclerviewID = R.id.album_recyclerview;
                // Each cast assumes the element type declared in the XML. A type mismatch throws
                // ClassCastException at this point rather than reaching the missing-view message.
                RecyclerView albumRecyclerview = (RecyclerView) ViewBindings.findChildViewById(root, albumRecyclerviewID);
                if (albumRecyclerview != null) {
                    int albumTitleID = R.id.album_title;
                    TextView albumTitle = (TextView) ViewBindings.findChildViewById(root, albumTitleID);
                    if (albumTitle != null) {
                        int birthdayID = R.id.birthday;
                        TextView birthday = (TextView) ViewBindings.findChildViewById(root, birthdayID);
                        if (birthday != null) {
                            int birthdayArrowID = R.id.birthday_arrow;
                            ImageView birthdayArrow = (ImageView) ViewBindings.findChildViewById(root, birthdayArrowID);
                            if (birthdayArrow != null) {
                                int birthdayLayoutID = R.id.birthday_layout;
                                // birthday_layout is cast to RelativeLayout, matching the field
                                // type.
                                RelativeLayout birthdayLayout = (RelativeLayout) ViewBindings.findChildViewById(root, birthdayLayoutID);
                                if (birthdayLayout != null) {
                                    int birthdayTitleID = R.id.birthday_title;
                                    // Presence check only: the local goes out of scope when
                                    // inflate returns, but a missing birthday_title still fails
                                    // the whole inflate.
                                    TextView birthdayTitle = (TextView) ViewBindings.findChildViewById(root, birthdayTitleID);
                                    if (birthdayTitle != null) {
                                        int clInterestsID = R.id.clInterests;
                                        ConstraintLayout clInterests = (ConstraintLayout) ViewBindings.findChildViewById(root, clInterestsID);
                                        if (clInterests != null) {
                                            int clLookingForID = R.id.clLookingFor;
                                            ConstraintLayout clLookingFor = (ConstraintLayout) ViewBindings.findChildViewById(root, clLookingForID);
                                            if (clLookingFor != null) {
                                                int clPersonalID = R.id.clPersonal;
                                                ConstraintLayout clPersonal = (ConstraintLayout) ViewBindings.findChildViewById(root, clPersonalID);
                                                if (clPersonal != null) {
                                                    int etAboutMeID = R.id.etAboutMe;
                                                    // The found view must be an AppCompatEditText or a
                                                    // subclass for this cast to succeed.
                                                    AppCompatEditText etAboutMe = (AppCompatEditText) ViewBindings.findChildViewById(root, etAboutMeID);
                                                    if (etAboutMe != null) {
                                                        int genderID = R.id.gender;
                                                        TextView gender = (TextView) ViewBindings.findChildViewById(root, genderID);
                                                        if (gender != null) {
                                                            int genderLayoutID = R.id.gender_layout;
                                                            // gender_layout and gender_title, the next lookup,
                                                            // are checked for presence but are not passed to the
                                                            // constructor.
                                                            RelativeLayout genderLayout = (RelativeLayout) ViewBindings.findChildViewById(root, genderLayoutID);
                                                            if (genderLayout != null) {
                                                                int genderTitleID = R.id.gender_title;
                                                                TextView genderTitle = (TextView) ViewBindings.findChildViewById(root, genderTitleID);
                                                                if (genderTitle != null) {
                                                                    int heightID = R.id.height;
                                                                    TextView height = (TextView) ViewBindings.findChildViewById(root, heightID);
                                                                    if (height != null) {
                                                                        int heightArrowID = R.id.height_arrow;
                                                                        ImageView heightArrow = (ImageView) ViewBindings.findChildViewById(root, heightArrowID);
                                                                        if (heightArrow != null) {
                                                                            int heightLayoutID = R.id.height_layout;
                                                                            // height_layout is cast to ConstraintLayout, while
                                                                            // birthday_layout above is cast to RelativeLayout.
                                                                            // Each cast follows its own element's type.
                                                                            ConstraintLayout heightLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, heightLayoutID);
                                                                            if (heightLayout != null) {
                                                                                int heightTitleID = R.id.height_title;
                                                                                // height_title is required but kept only for this
                                                                                // check.
                                                                                TextView heightTitle = (TextView) ViewBindings.findChildViewById(root, heightTitleID);
                                                                                if (heightTitle != null) {
                                                                                    int interestsID = R.id.interests;
                                                                                    // interests and interests_arrow, the next lookup,
                                                                                    // are checked but not stored.
                                                                                    TextView interests = (TextView) ViewBindings.findChildViewById(root, interestsID);
                                                                                    if (interests != null) {
                                                                                        int interestsArrowID = R.id.interests_arrow;
                                                                                        ImageView interestsArrow = (ImageView) ViewBindings.findChildViewById(root, interestsArrowID);
                                                                                        if (interestsArrow != null) {
                                                                                            int linTipsID = R.id.linTips;
                                                                                            // linTips is stored. It comes after the interests
                                                                                            // checks, so a missing interests view is reported
                                                                                            // before it.
                                                                                            LinearLayout linTips = (LinearLayout) ViewBindings.findChildViewById(root, linTipsID);
                                                                                            if (linTips != null) {
                                                                                                int locationID = R.id.location;
                                                                                                TextView location = (TextView) ViewBindings.findChildViewById(root, locationID);
                                                                                                if (location != null) {
                                                                                                    int locationArrowID = R.id.location_arrow;
                                                                                                    ImageView locationArrow = (ImageView) ViewBindings.findChildViewById(root, locationArrowID);
                                                                                                    if (locationArrow != null) {
                                                                                                        int locationLayoutID = R.id.location_layout;
                                                                                                        ConstraintLayout locationLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, locationLayoutID);
                                                                                                        if (locationLayout != null) {
                                                                                                            // The ID used is R.id.location_title, and that ID is
                                                                                                            // what the message reports if this view is the first
                                                                                                            // one missing.
                                                                                                            int locaitonTitleID = R.id.location_title;
                                                                                                            TextView locaitonTitle = (TextView) ViewBindings.findChildViewById(root, locaitonTitleID);
                                                                                                            if (locaitonTitle != null) {
                                                                                                                int lookingForID = R.id.lookingFor;
                                                                                                                TextView lookingFor = (TextView) ViewBindings.findChildViewById(root, lookingForID);
                                                                                                                if (lookingFor != null) {
                                                                                                                    int lookingForArrowID = R.id.lookingFor_arrow;
                                                                                                                    ImageView lookingForArrow = (ImageView) ViewBindings.findChildViewById(root, lookingForArrowID);
                                                                                                                    if (lookingForArrow != null) {
                                                                                                                        int nameID = R.id.name;
                                                                                                                        // The custom UserNameTextView cast needs the layout
                                                                                                                        // element to be that class or a subclass.
                                                                                                                        UserNameTextView name = (UserNameTextView) ViewBindings.findChildViewById(root, nameID);
                                                                                                                        if (name != null) {
                                                                                                                            int nameArrowID = R.id.name_arrow;
                                                                                                                            ImageView nameArrow = (ImageView) ViewBindings.findChildViewById(root, nameArrowID);
                                                                                                                            if (nameArrow != null) {
                                                                                                                                int nameLayoutID = R.id.name_layout;
                                                                                                                                RelativeLayout nameLayout = (RelativeLayout) ViewBindings.findChildViewById(root, nameLayoutID);
                                                                                                                                if (nameLayout != null) {
                                                                                                                                    int nameTitleID = R.id.name_title;
                                                                                                                                    // name_title is a presence check only.
                                                                                                                                    TextView nameTitle = (TextView) ViewBindings.findChildViewById(root, nameTitleID);
                                                                                                                                    if (nameTitle != null) {
                                                                                                                                        int personalStyleID = R.id.personalStyle;
                                                                                                                                        // personalStyle and personalStyle_arrow, the next
                                                                                                                                        // lookup, are checked but not stored.
                                                                                                                                        TextView personalStyle = (TextView) ViewBindings.findChildViewById(root, personalStyleID);
                                                                                                                                        if (personalStyle != null) {
                                                                                                                                            int personalStyleArrowID = R.id.personalStyle_arrow;
                                                                                                                                            ImageView personalStyleArrow = (ImageView) ViewBindings.findChildViewById(root, personalStyleArrowID);
                                                                                                                                            if (personalStyleArrow != null) {
                                                                                                                                                int rvInterestsID = R.id.rvInterests;
                                                                                                                                                RecyclerView rvInterests = (RecyclerView) ViewBindings.findChildViewById(root, rvInterestsID);
                                                                                                                                                if (rvInterests != null) {
                                                                                                                                                    int rvPersonalStyleID = R.id.rvPersonalStyle;
                                                                                                                                                    RecyclerView rvPersonalStyle = (RecyclerView) ViewBindings.findChildViewById(root, rvPersonalStyleID);
                                                                                                                                                    if (rvPersonalStyle != null) {
                                                                                                                                                        // If the scroll view is the first view missing, the
                                                                                                                                                        // error message resolves this constant's value
                                                                                                                                                        // through getResourceName like any other ID.
                                                                                                                                                        int scrollViewID = com.ss.bytertc.R.id.scrollView;
                                                                                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, scrollViewID);
                                                                                                                                                        if (scrollView != null) {
                                                                                                                                                            int toolbarID = R.id.toolbar;
                                                                                                                                                            // Kept as a plain View because the toolbar's
                                                                                                                                                            // structure is handled by
                                                                                                                                                            // PersonalLabelToolbarBinding, not by a cast here.
                                                                                                                                                            View _toolbar = ViewBindings.findChildViewById(root, toolbarID);
                                                                                                                                                            if (_toolbar != null) {
                                                                                                                                                                // bind runs as soon as the toolbar view is found and
                                                                                                                                                                // before the remaining lookups, so it has already
                                                                                                                                                                // run even if a later view turns out to be missing.
                                                                                                                                                                PersonalLabelToolbarBinding toolbar = PersonalLabelToolbarBinding.bind(_toolbar);
                                                                                                                                                                int tvDuplicatePhotosTipID = R.id.tvDuplicatePhotosTip;
                                                                                                                                                                TextView tvDuplicatePhotosTip = (TextView) ViewBindings.findChildViewById(root, tvDuplicatePhotosTipID);
                                                                                                                                                                if (tvDuplicatePhotosTip != null) {
                                                                                                                                                                    int tvFirstID = R.id.tvFirst;
                                                                                                                                                                    TextView tvFirst = (TextView) ViewBindings.findChildViewById(root, tvFirstID);
                                                                                                                                                                    if (tvFirst != null) {
                                                                                                                                                                        int tvInterestsID = R.id.tvInterests;
                                                                                                                                                                        // tvInterests is a presence check only.
                                                                                                                                                                        TextView tvInterests = (TextView) ViewBindings.findChildViewById(root, tvInterestsID);
                                                                                                                                                                        if (tvInterests != null) {
                                                                                                                                                                            int tvLengthID = R.id.tvLength;
                                                                                                                                                                            TextView tvLength = (TextView) ViewBindings.findChildViewById(root, tvLengthID);
                                                                                                                                                                            if (tvLength != null) {
                                                                                                                                                                                int tvLookingForID = R.id.tvLookingFor;
                                                                                                                                                                                TextView tvLookingFor = (TextView) ViewBindings.findChildViewById(root, tvLookingForID);
                                                                                                                                                                                if (tvLookingFor != null) {
                                                                                                                                                                                    int tvNoFaceTipID = R.id.tvNoFaceTip;
                                                                                                                                                                                    TextView tvNoFaceTip = (TextView) ViewBindings.findChildViewById(root, tvNoFaceTipID);
                                                                                                                                                                                    if (tvNoFaceTip != null) {
                                                                                                                                                                                        int tvPersonalStyleID = R.id.tvPersonalStyle;
                                                                                                                                                                                        // tvPersonalStyle is a presence check only.
                                                                                                                                                                                        TextView tvPersonalStyle = (TextView) ViewBindings.findChildViewById(root, tvPersonalStyleID);
                                                                                                                                                                                        if (tvPersonalStyle != null) {
                                                                                                                                                                                            int tvSexualTipID = R.id.tvSexualTip;
                                                                                                                                                                                            TextView tvSexualTip = (TextView) ViewBindings.findChildViewById(root, tvSexualTipID);
                                                                                                                                                                                            if (tvSexualTip != null) {
                                                                                                                                                                                                int weightID = R.id.weight;
                                                                                                                                                                                                TextView weight = (TextView) ViewBindings.findChildViewById(root, weightID);
                                                                                                                                                                                                if (weight != null) {
                                                                                                                                                                                                    int weightArrowID = R.id.weight_arrow;
                                                                                                                                                                                                    ImageView weightArrow = (ImageView) ViewBindings.findChildViewById(root, weightArrowID);
                                                                                                                                                                                                    if (weightArrow != null) {
                                                                                                                                                                                                        int weightLayoutID = R.id.weight_layout;
                                                                                                                                                                                                        // weight_layout is the last view stored in the
                                                                                                                                                                                                        // binding.
                                                                                                                                                                                                        ConstraintLayout weightLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, weightLayoutID);
                                                                                                                                                                                                        if (weightLayout != null) {
                                                                                                                                                                                                            int weightTitleID = R.id.weight_title;
                                                                                                                                                                                                            // weight_title is the final check, and it is not
                                                                                                                                                                                                            // stored. Reaching the return below therefore means
                                                                                                                                                                                                            // every lookup before it succeeded.
                                                                                                                                                                                                            TextView weightTitle = (TextView) ViewBindings.findChildViewById(root, weightTitleID);
                                                                                                                                                                                                            if (weightTitle != null) {
                                                                                                                                                                                                                // Reached only when every lookup returned non-null.
                                                                                                                                                                                                                // root is cast to LinearLayout here, after all child
                                                                                                                                                                                                                // checks, so a wrong top-level type surfaces only
                                                                                                                                                                                                                // when all children exist. Arguments follow the
                                                                                                                                                                                                                // constructor's parameter order.
                                                                                                                                                                                                                return
                                                                                                                                                                                                                        new AmoUserProfileBinding((LinearLayout) root, albumRecyclerview, albumTitle, birthday, birthdayArrow, birthdayLayout, clInterests, clLookingFor, clPersonal, etAboutMe, gender, height, heightArrow, heightLayout, linTips, location, locationLayout, name, nameArrow, nameLayout, rvInterests, rvPersonalStyle, scrollView, toolbar, tvDuplicatePhotosTip, tvFirst, tvLength, tvLookingFor, tvNoFaceTip, tvSexualTip, weight, weightArrow, weightLayout);
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // Each else branch records the ID whose lookup
                                                                                                                                                                                                                // returned null, then exits the nesting to the
                                                                                                                                                                                                                // shared throw. No later lookup runs after a miss.
                                                                                                                                                                                                                id = weightTitleID;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            id = weightLayoutID;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        id = weightArrowID;
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    id = weightID;
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                id = tvSexualTipID;
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            id = tvPersonalStyleID;
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        id = tvNoFaceTipID;
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    id = tvLookingForID;
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                // Example: if tvLength is absent but every earlier
                                                                                                                                                                                // view exists, this branch sets id to tvLengthID and
                                                                                                                                                                                // the message names the tvLength resource.
                                                                                                                                                                                id = tvLengthID;
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            id = tvInterestsID;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        id = tvFirstID;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    id = tvDuplicatePhotosTipID;
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // Reached when no view carries R.id.toolbar. bind is
                                                                                                                                                                // then never called, and no nested binding is
                                                                                                                                                                // created.
                                                                                                                                                                id = toolbarID;
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // Records the scroll view constant taken from the
                                                                                                                                                            // other R class, so the reported name is whatever
                                                                                                                                                            // that value resolves to.
                                                                                                                                                            id = scrollViewID;
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        id = rvPersonalStyleID;
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    id = rvInterestsID;
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                id = personalStyleArrowID;
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            id = personalStyleID;
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        id = nameTitleID;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    id = nameLayoutID;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                id = nameArrowID;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            id = nameID;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = lookingForArrowID;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = lookingForID;
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Records location_title's ID, so the message shows
                                                                                                                // location_title.
                                                                                                                id = locaitonTitleID;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = locationLayoutID;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = locationArrowID;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = locationID;
                                                                                                }
                                                                                            } else {
                                                                                                id = linTipsID;
                                                                                            }
                                                                                        } else {
                                                                                            id = interestsArrowID;
                                                                                        }
                                                                                    } else {
                                                                                        id = interestsID;
                                                                                    }
                                                                                } else {
                                                                                    id = heightTitleID;
                                                                                }
                                                                            } else {
                                                                                id = heightLayoutID;
                                                                            }
                                                                        } else {
                                                                            id = heightArrowID;
                                                                        }
                                                                    } else {
                                                                        id = heightID;
                                                                    }
                                                                } else {
                                                                    id = genderTitleID;
                                                                }
                                                            } else {
                                                                // A missing gender_layout is reported even though
                                                                // the binding has no field for it.
                                                                id = genderLayoutID;
                                                            }
                                                        } else {
                                                            id = genderID;
                                                        }
                                                    } else {
                                                        id = etAboutMeID;
                                                    }
                                                } else {
                                                    id = clPersonalID;
                                                }
                                            } else {
                                                id = clLookingForID;
                                            }
                                        } else {
                                            id = clInterestsID;
                                        }
                                    } else {
                                        // A missing birthday_title is reported here even though
                                        // only its sibling views are stored.
                                        id = birthdayTitleID;
                                    }
                                } else {
                                    id = birthdayLayoutID;
                                }
                            } else {
                                id = birthdayArrowID;
                            }
                        } else {
                            id = birthdayID;
                        }
                    } else {
                        id = albumTitleID;
                    }
                } else {
                    id = albumRecyclerviewID;
                }
            } else {
                id = aboutMeLayoutID;
            }
        } else {
            // Outermost case: no view with R.id.aboutMe was found, so none of the later lookups
            // ran.
            id = aboutMeID;
        }
        // getResourceName turns the numeric ID into a name of the form package:type/entry, so the
        // message ends in something like id/weight_title rather than a number. It throws
        // Resources.NotFoundException if the value is not a known resource.
        String missingId = root.getResources().getResourceName(id);
        // No partly filled binding is ever returned: the method either returns a complete binding
        // or throws. Callers guarding against a layout without these views must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
