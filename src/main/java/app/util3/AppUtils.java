/*
 * Collects unrelated static helpers plus an ImageEngine implementation that loads URIs into
 * ImageViews. The helpers cover view visibility, analytics event bundles, number formatting,
 * argument checks, color blending, privacy-gated camera access and two estimators. lookAheadMode
 * scores six modes per character and picks the cheapest, using findMinimums and the character
 * class tests further down. determineSampleSize derives a decode sample size from image metadata.
 * The camera helpers pass through checkPrivacy: openCamera runs the entry hook and releaseCamera
 * runs the exit hook.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bytedance.bpea.basics.BPEAException;
import com.bytedance.bpea.basics.Cert;
import com.google.common.collect.Ordering;
import com.google.common.collect.SortedMultiset;
import com.srain.cube.request.JsonData;

import analytics.AnalyticsTracker;
import analytics.EventSink;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import security.bpea.BpeaHook;
import checks.Requirements;
import app.util5.ObservableLists;
import com.google.common.base.Preconditions;
import util.ComparisonUtils;
import com.facebook.imagepipeline.common.ResizeOptions;
import decode.RotationSettings;
import app.utils.EventBundle;
import formats.FormatType;
import app.function2.ThrowingBiFunction;
import app.function2.ThrowingFunction;
import helpers.FileHelper;
import image.CachedImage;
import imageloader.ImageEngine;
import logging.DebugLog;
import reporting.EventReporter;
import request.BaseImageOptions;
import request.ImageOptions;
import support.Marker;
import support.TextJoiner;
import appengine.ToastUtil;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;

public final class AppUtils implements ImageEngine {
    public static AppUtils instance;
    public static final Marker uninitialized = new Marker("UNINITIALIZED");

    /**
     * Always throws. The code point is shown as four lowercase hex digits, so a tab gives
     * "(0x0009)".
     */
    public static void throwIllegalCharacter(char c) {
        String hexString = Integer.toHexString(c);
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + "0000".substring(0, 4 - hexString.length()) + hexString + ")");
    }

    /**
     * The event is dropped without notice when the tracker has no sink. Otherwise the sink is cast
     * to EventReporter before report is called.
     */
    public static final void logEvent(EventBundle eventBundle) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        String name = eventBundle.name;
        Bundle bundle = eventBundle.bundle;
        EventSink sink = (EventSink) tracker.sink;
        if (sink != null) {
            ((EventReporter) sink).report(name, bundle);
        }
    }

    // Estimates the cost of each mode for the characters ahead and returns the cheapest one.
    public static int lookAheadMode(CharSequence charSequence, int idx, int prev) {
        // At the end of the input the current mode is kept.
        if (idx >= charSequence.length()) {
            return prev;
        }
        float[] charCounts;
        // charCounts holds a running cost per mode. Starting from mode 0, mode 0 costs nothing and
        // each other mode starts one unit higher. Starting from another mode, prev costs nothing
        // and every other mode, mode 0 included, starts one unit higher than in the mode-0 case.
        if (prev == 0) {
            charCounts = new float[]{0.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.25F};
        } else {
            charCounts = new float[]{1.0F, 2.0F, 2.0F, 2.0F, 2.0F, 2.25F};
            charCounts[prev] = 0.0F;
        }
        int charsProcessed = 0;
        while (true) {
            int pos = idx + charsProcessed;
            // The input ran out before a decision. Mode 0 wins any tie for the lowest rounded
            // cost. A single other cheapest mode is taken in the order 5, 4, 2, 3, and anything
            // else falls back to mode 1.
            if (pos == charSequence.length()) {
                byte[] mins = new byte[6];
                int[] scores = new int[6];
                int min = findMinimums(charCounts, scores, mins);
                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += mins[i];
                }
                if (scores[0] == min) {
                    return 0;
                }
                if (minCount == 1 && mins[5] > 0) {
                    return 5;
                }
                if (minCount == 1 && mins[4] > 0) {
                    return 4;
                }
                if (minCount == 1 && mins[2] > 0) {
                    return 2;
                }
                if (minCount == 1 && mins[3] > 0) {
                    return 3;
                }
                return 1;
            }
            char charAt = charSequence.charAt(pos);
            charsProcessed++;
            // Mode 0 charges half a unit per digit but rounds up to a whole unit before any other
            // character. After one digit it stands at 0.5, and a following 'A' makes it 2.0.
            if (isDigit(charAt)) {
                charCounts[0] += 0.5F;
            } else if (isLatin1Supplement(charAt)) {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] += 2.0F;
            } else {
                charCounts[0] = (float) Math.ceil(charCounts[0]);
                charCounts[0] += 1.0F;
            }
            // Modes 1 to 4 each charge under a unit for their own character set, more for Latin-1
            // supplement characters, and a fixed higher cost for anything else. Mode 5 charges one
            // unit for every character.
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'A' && charAt <= 'Z')) {
                charCounts[1] += 0.6666667F;
            } else if (isLatin1Supplement(charAt)) {
                charCounts[1] += 2.6666667F;
            } else {
                charCounts[1] += 1.3333334F;
            }
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'a' && charAt <= 'z')) {
                charCounts[2] += 0.6666667F;
            } else if (isLatin1Supplement(charAt)) {
                charCounts[2] += 2.6666667F;
            } else {
                charCounts[2] += 1.3333334F;
            }
            if (isWordChar(charAt)) {
                charCounts[3] += 0.6666667F;
            } else if (isLatin1Supplement(charAt)) {
                charCounts[3] += 4.3333335F;
            } else {
                charCounts[3] += 3.3333333F;
            }
            if (charAt >= ' ' && charAt <= '^') {
                charCounts[4] += 0.75F;
            } else if (isLatin1Supplement(charAt)) {
                charCounts[4] += 4.25F;
            } else {
                charCounts[4] += 3.25F;
            }
            charCounts[5] += 1.0F;
            // From the fourth character on, a decision may be made at each step. For "1234" from
            // mode 0 the counts reach 2.0, 3.67, 3.67, 3.67, 4.0 and 5.25, which round to 2, 4, 4,
            // 4, 4, 6, so mode 0 is strictly cheapest and is returned.
            if (charsProcessed >= 4) {
                int[] scores = new int[6];
                byte[] mins = new byte[6];
                findMinimums(charCounts, scores, mins);
                int minCount = 0;
                for (int i = 0; i < 6; i++) {
                    minCount += mins[i];
                }
                if (scores[0] < scores[5] && scores[0] < scores[1] && scores[0] < scores[2] && scores[0] < scores[3] && scores[0] < scores[4]) {
                    return 0;
                }
                // This branch runs while mode 5 is not cheaper than mode 0 and one of modes 1 to 4
                // shares the lowest cost. In it, a sole cheapest mode among 4, 2 and 3 is
                // returned, or else another character is read. Mode 5 is returned once it is
                // strictly cheaper than mode 0 or none of modes 1 to 4 ties the lowest cost.
                if (scores[5] >= scores[0] && mins[1] + mins[2] + mins[3] + mins[4] != 0) {
                    if (minCount == 1 && mins[4] > 0) {
                        return 4;
                    }
                    if (minCount == 1 && mins[2] > 0) {
                        return 2;
                    }
                    if (minCount == 1 && mins[3] > 0) {
                        return 3;
                    }
                    // Mode 1 needs a margin of more than one unit over modes 0, 5, 4 and 2. A
                    // strict win over mode 3 then returns 1 at once.
                    if (scores[1] + 1 < scores[0] && scores[1] + 1 < scores[5] && scores[1] + 1 < scores[4] && scores[1] + 1 < scores[2]) {
                        if (scores[1] < scores[3]) {
                            return 1;
                        }
                        if (scores[1] == scores[3]) {
                            // On a tie with mode 3, characters from idx + charsProcessed + 1 on
                            // are scanned while they pass isWordChar. Meeting '\r', '*' or '>'
                            // picks mode 3; otherwise mode 1 is returned.
                            for (int p = idx + charsProcessed + 1; p < charSequence.length(); p++) {
                                char next = charSequence.charAt(p);
                                if (next == '\r' || next == '*' || next == '>') {
                                    return 3;
                                }
                                if (!isWordChar(next)) {
                                    break;
                                }
                            }
                            return 1;
                        }
                    }
                    // Also reached when mode 1 misses its margin, so the next character is read
                    // and the costs are compared again.
                    continue;
                }
                return 5;
            }
        }
    }

    /**
     * Returns null without opening anything when the entry hook rejects cert. A negative num opens
     * the default camera through Camera.open().
     */
    public static Camera openCamera(Cert cert, int num) {
        if (checkPrivacy(cert, true)) {
            if (num >= 0) {
                return Camera.open(num);
            } else {
                return Camera.open();
            }
        }
        return null;
    }

    // Adds an empty animator spanning the longest child so the set lasts as long as all of them.
    public static void playTogether(android.animation.AnimatorSet animatorSet, List list) {
        // j ends as the latest end time, start delay plus duration. Children of (100 ms delay, 200
        // ms) and (0, 250 ms) give 300 ms, and an empty list gives 0.
        long j = 0;
        int person_info = list.size();
        for (int i = 0; i < person_info; i++) {
            android.animation.Animator animator = (android.animation.Animator) list.get(i);
            long startDelay = animator.getStartDelay();
            j = Math.max(j, animator.getDuration() + startDelay);
        }
        android.animation.ValueAnimator timingAnimator = android.animation.ValueAnimator.ofInt(0, 0);
        timingAnimator.setDuration(j);
        // The caller's list is changed in place, so it must accept add(0, ...). The empty timing
        // animator ends up first.
        list.add(0, timingAnimator);
        animatorSet.playTogether(list);
    }

    public static void setElevation(View view, float num) {
        com.google.android.material.shape.MaterialShapeUtils.setElevation(view, num);
    }

    public static void updateBackgroundElevation(View view) {
        com.google.android.material.shape.MaterialShapeUtils.setParentAbsoluteElevation(view);
    }

    // Without an enabled elevation overlay the parent elevation is not tracked.
    public static void updateParentElevation(View view, com.google.android.material.shape.MaterialShapeDrawable shape) {
        com.google.android.material.shape.MaterialShapeUtils.setParentAbsoluteElevation(view, shape);
    }

    /**
     * A null message is ignored instead of posted.
     */
    public static final void showToast(CharSequence charSequence) {
        if (charSequence == null) {
            return;
        }
        ToastUtil.getInstance().postToast(charSequence, true);
    }

    /**
     * jobIndex is the largest number of fraction digits, and the fraction part is dropped when it
     * is zero or less. '#' prints no trailing zeros. With FLOOR, 1234.567 and 2 give "1,234.56" in
     * an English locale, since DecimalFormat takes the default locale's symbols.
     */
    public static final String formatNumber(double input, int jobIndex, RoundingMode roundingMode) {

        String pattern;
        try {
            if (jobIndex == 2)
                pattern = "###,##0.##";
            else {
                StringBuilder stringBuilder = new StringBuilder("###,##0");
                if (jobIndex > 0) {
                    stringBuilder.append(".");
                    for (int i = 0; i < jobIndex; i++) {
                        stringBuilder.append("#");
                    }
                }
                pattern = stringBuilder.toString();
            }
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            decimalFormat.setRoundingMode(roundingMode);

            String format = decimalFormat.format(input);
            return format;
        } catch (Exception exc) {
            exc.printStackTrace();
            return String.valueOf(input);
        }
    }

    public static String formatDecimal(String input) {
        RoundingMode roundingMode = RoundingMode.FLOOR;
        // Null or empty input gives "". Unparseable text is returned unchanged after its stack
        // trace is printed. "1234.5678" gives "1,234.56".
        if (input == null || input.length() == 0) {
            return "";
        }
        try {
            return formatNumber(Double.parseDouble(input), 2, roundingMode);
        } catch (Exception exc) {
            exc.printStackTrace();
            return input.toString();
        }
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so with both null the message reports a null key. Otherwise
        // only a null value throws, naming its key as in "null value in entry: a=null".
        if (key == null) {
            String valueOf = String.valueOf(value);
            StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 24);
            stringBuilder.append("null key in entry: null=").append(valueOf);
            throw new NullPointerException(stringBuilder.toString());
        } else if (value != null) {
        } else {
            String keyString = String.valueOf(key);
            String message = TextJoiner.join(keyString.length() + 26, "null value in entry: ", keyString, "=null");
            throw new NullPointerException(message);
        }
    }

    /**
     * Runs the entry hook when open is true and the exit hook otherwise. A BPEAException is logged
     * with its message and code and becomes false, while any other exception propagates. Each
     * result that is returned is logged as well.
     */
    public static boolean checkPrivacy(Cert cert, boolean open) {
        boolean allowed;
        try {
            if (open) {
                BpeaHook.runEntryHook(cert);
            } else {
                BpeaHook.runExitHook(cert);
            }
            allowed = true;
        } catch (BPEAException exception) {
            com.ss.android.ttvecamera.g_2.b("TECamera1PolicyAdapter",
                    android.support.v4.media.d_2.u("error:").append(exception.getErrorMsg()).append(" errorCode:")
                    .append(exception.getErrorCode()).toString());
            allowed = false;
        }
        com.ss.android.ttvecamera.g_2.e("TECamera1PolicyAdapter", "check privacy:" + allowed + ", open:" + open);
        return allowed;
    }

    public static void releaseCamera(Cert cert, Camera camera) {
        // The camera is released only when the exit hook accepts cert.
        if (checkPrivacy(cert, false)) {
            camera.release();
        }
    }

    /**
     * Each ARGB channel moves from input_0 toward input_1 by the fraction from FileHelper.clamp
     * and is truncated by the int cast. Red going from 0 to 255 at 0.5 gives 127.
     */
    public static int blendColors(int input_0, int input_1, float num) {
        float fraction = FileHelper.clamp(num);
        int alpha = Color.alpha(input_0);
        int alpha1 = ((int) (fraction * (Color.alpha(input_1) - alpha))) + alpha;
        int red = Color.red(input_0);
        int red1 = ((int) (fraction * (Color.red(input_1) - red))) + red;
        int green = Color.green(input_0);
        int green1 = ((int) (fraction * (Color.green(input_1) - green))) + green;
        int blue = Color.blue(input_0);
        return Color.argb(alpha1, red1, green1, ((int) (fraction * (Color.blue(input_1) - blue))) + blue);
    }

    /**
     * 1 gives a cut corner. 0 and every other value give a rounded corner.
     */
    public static com.google.android.material.shape.CornerTreatment createCornerTreatment(int person_info) {
        if (person_info == 0) {
            return new com.google.android.material.shape.RoundedCornerTreatment();
        }
        if (person_info != 1) {
            return new com.google.android.material.shape.RoundedCornerTreatment();
        }
        return new com.google.android.material.shape.CutCornerTreatment();
    }

    // Picks a sample size from the resize and rotation settings, then grows it until the
    // larger image dimension fits the size limit.
    public static int determineSampleSize(RotationSettings person_info, ResizeOptions area_info, CachedImage aspectRatio, int decodeSampleSize) {
        // Without metadata no sampling is done.
        if (!CachedImage.hasMetadata(aspectRatio)) {
            return 1;
        }
        Requirements.require(CachedImage.hasMetadata(aspectRatio));
        float scale = 1.0f;
        // scale stays 1 unless a positive resize target and nonzero image sides exist. It is then
        // the larger of the width and height ratios, with the sides swapped for 90 or 270 degrees.
        // A 4000x4000 image resized to 1000x1000 gives 0.25.
        if (area_info != null && area_info.height > 0 && area_info.width > 0) {
            aspectRatio.parseMetadataIfNeeded();
            if (aspectRatio.width != 0) {
                aspectRatio.parseMetadataIfNeeded();
                if (aspectRatio.height != 0) {
                    int rotation = 0;
                    if (person_info.useImageRotation()) {
                        aspectRatio.parseMetadataIfNeeded();
                        rotation = aspectRatio.rotationAngle;
                        Requirements.require(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270);
                    }
                    boolean swapped = rotation == 90 || rotation == 270;
                    aspectRatio.parseMetadataIfNeeded();
                    int imageWidth = swapped ? aspectRatio.height : aspectRatio.width;
                    aspectRatio.parseMetadataIfNeeded();
                    int imageHeight = swapped ? aspectRatio.width : aspectRatio.height;
                    scale = Math.max((float) area_info.width / imageWidth, (float) area_info.height / imageHeight);
                    int minLevel = DebugLog.minLevel;
                }
            }
        }
        aspectRatio.parseMetadataIfNeeded();
        FormatType imageFormat = aspectRatio.imageFormat;
        FormatType powerOfTwoFormat = FormatType.JPEG;
        int sampleSize = 1;
        int divisor = 2;
        // For JPEG, the sample size only ever doubles, both here and in the
        // size-limit loop.
        if (imageFormat == powerOfTwoFormat) {
            // JPEG starts at 2 when scale is at most two thirds. It doubles while the next size's
            // inverse, plus a third of it, still exceeds scale. At 0.25, 4 gives 0.333 and is
            // taken, and 8 gives 0.167 and stops the loop, leaving 4.
            if (!(scale > 0.6666667f)) {
                sampleSize = 2;
                while (true) {
                    int next = sampleSize * 2;
                    double inverse = 1.0 / next;
                    if (inverse * 0.3333333432674408 + inverse <= scale) {
                        break;
                    }
                    sampleSize = next;
                }
            }
        } else if (!(scale > 0.6666667f)) {
            // Other formats try divisor 2, 3, and so on until 1/d plus a third of 1/(d²−d) fits
            // within scale, then use d−1. At 0.25 this stops at d=5 (0.217), giving 4.
            while (true) {
                double d = divisor;
                if (1.0 / (Math.pow(d, 2.0) - d) * 0.3333333432674408 + 1.0 / d <= scale) {
                    sampleSize = divisor - 1;
                    break;
                }
                divisor++;
            }
        }
        aspectRatio.parseMetadataIfNeeded();
        int height = aspectRatio.height;
        aspectRatio.parseMetadataIfNeeded();
        int maxDimension = Math.max(height, aspectRatio.width);
        // With no resize options, decodeSampleSize serves as the size limit. The loop then grows
        // sampleSize until the larger side fits: 4000 at 4 gives 1000, which fits a 2048 limit
        // with no change.
        float maxSize = area_info != null ? area_info.maxBitmapSize : decodeSampleSize;
        while (maxDimension / sampleSize > maxSize) {
            aspectRatio.parseMetadataIfNeeded();
            if (aspectRatio.imageFormat == FormatType.JPEG) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }

    // Rounds each count up into score and marks in mins every index holding the smallest score.
    public static int findMinimums(float[] charCounts, int[] score, byte[] mins) {
        Arrays.fill(mins, (byte) 0);
        // A new smaller score clears earlier marks, so only indices equal to the final minimum
        // stay marked. Counts {0.5, 1, 1, 2, 2, 1.25} round to 1, 1, 1, 2, 2, 2, which marks
        // indices 0 to 2 and returns 1.
        int i = Integer.MAX_VALUE;
        for (int index = 0; index < 6; index++) {
            score[index] = (int) Math.ceil(charCounts[index]);
            int current = score[index];
            if (i > current) {
                Arrays.fill(mins, (byte) 0);
                i = current;
            }
            if (i == current) {
                mins[index] = (byte) (mins[index] + 1);
            }
        }
        return i;
    }

    public static final Activity findActivity(View view) {
        // Walks getBaseContext through ContextWrapper layers until it reaches an Activity, and
        // returns null on reaching a context that is not a ContextWrapper. Checking for
        // non-wrappers first does not skip Activities, because Activity is itself a
        // ContextWrapper.
        Context context = view.getContext();
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            if (context instanceof Activity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static boolean hasSameComparator(Comparator comparator, Iterable iterable) {
        // A SortedSet with no comparator counts as natural ordering, and a SortedMultiset gives
        // its own comparator. Any other iterable gives false. The match relies on
        // comparator.equals, so distinct but equivalent comparators do not match.
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(iterable);
        Comparator actual;
        if (iterable instanceof SortedSet) {
            Comparator setComparator = ((SortedSet) iterable).comparator();
            actual = setComparator;
            if (setComparator == null) {
                actual = Ordering.natural();
            }
        } else if (!(iterable instanceof SortedMultiset)) {
            return false;
        } else {
            actual = ((SortedMultiset) iterable).comparator();
        }
        return comparator.equals(actual);
    }

    @Override
    public void loadDrawable(Context context, int i, int i2, ImageView imageView, Uri uri) {
        // Loads uri as a Drawable at i by i2 with high priority and a fit-center scale option,
        // then into imageView.
        BaseImageOptions options = (ImageOptions) new ImageOptions().override(i, i2).priority(Priority.HIGH);
        BaseImageOptions fitted = options.scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
        fitted.scaleOnly = true;
        com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context).asDrawable().load(uri).apply(fitted);
        builder.into(imageView);
    }

    @Override
    public void loadPlaceholder(Context context, int i, Drawable placeholderDrawable, ImageView imageView, Uri uri) {
        // Requests a square i by i bitmap, shows placeholderDrawable until it arrives, and uses no
        // transition animation.
        BaseImageOptions placeholder = ((ImageOptions) new ImageOptions().override(i, i).placeholder(placeholderDrawable)).dontAnimate();
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asBitmap().load(uri).apply(placeholder);
        builder.into(imageView);
    }

    @Override
    public void loadGifPlaceholder(Context context, int i, Drawable placeholderDrawable, ImageView imageView, Uri uri) {
        // Builds the same request as loadPlaceholder: a static bitmap with the placeholder and no
        // animation.
        BaseImageOptions placeholder = ((ImageOptions) new ImageOptions().override(i, i).placeholder(placeholderDrawable)).dontAnimate();
        com.bumptech.glide.RequestBuilder builder = com.bumptech.glide.Glide.with(context).asBitmap().load(uri).apply(placeholder);
        builder.into(imageView);
    }

    @Override
    public void loadSized(Context context, int i, int i2, ImageView imageView, Uri uri) {
        // Same options as loadDrawable, but uri is decoded as an animated GIF.
        BaseImageOptions options = ((ImageOptions) new ImageOptions().override(i, i2).priority(Priority.HIGH)).scaleOnlyTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
        options.scaleOnly = true;
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
        com.bumptech.glide.RequestBuilder builder = requestManager.asGif().load(uri).apply(options);
        builder.into(imageView);
    }

    public static int floatHash(float num) {
        // Matches Float.hashCode, so 0.0f and -0.0f hash differently while every NaN hashes alike.
        return Float.valueOf(num).hashCode();
    }

    public static final void makeInvisible(View view) {
        // The view is hidden but keeps its space.
        view.setVisibility(View.INVISIBLE);
    }

    public static final void setInvisible(View view, boolean invisible) {
        // 4 and 0 are View.INVISIBLE and View.VISIBLE.
        view.setVisibility(invisible ? 4 : 0);
    }

    public static boolean isDigit(char c) {
        return '0' <= c && c <= '9';
    }

    public static boolean isLatin1Supplement(char c) {
        // Covers code points 0x80 to 0xFF, which modes 0 to 4 of lookAheadMode charge extra for.
        return c >= '\u0080' && c <= '\u00ff';
    }

    public static boolean isWordChar(char c) {
        // The character set that mode 3 of lookAheadMode charges least for. Lowercase letters are
        // not in it.
        return c == '\r' || c == '*' || c == '>' || c == ' ' || ('0' <= c && c <= '9') || ('A' <= c && c <= 'Z');
    }

    public static boolean isNullOrEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Changes the bundle in place and returns the same EventBundle so calls chain, like putLong
     * and putBoolean.
     */
    public static final EventBundle putInt(EventBundle eventBundle, String str, int i) {
        eventBundle.bundle.putInt(str, i);
        return eventBundle;
    }

    public static final EventBundle putLong(EventBundle eventBundle, String str, long j) {
        eventBundle.bundle.putLong(str, j);
        return eventBundle;
    }

    public static final EventBundle withString(EventBundle eventBundle, String key, String value) {
        // A null value leaves the bundle as it is instead of storing a null string.
        if (value != null) {
            eventBundle.addString(key, value);
        }
        return eventBundle;

    }

    public static final EventBundle putBoolean(EventBundle eventBundle, String str, boolean value) {
        eventBundle.bundle.putBoolean(str, value);
        return eventBundle;
    }

    public static long toUnsignedLong(int i) {
        // Keeps only the low 32 bits, so -1 gives 4294967295.
        return i & 4294967295L;
    }

    public static final void makeVisible(View view) {
        // Goes through setGone, so showing sets View.VISIBLE and the opposite would be View.GONE.
        setVisible(view, true);
    }

    public static final void setVisible(View view, boolean visible) {
        setGone(view, !visible);
    }

    /**
     * Returns i for inline use. A negative value throws with the name, as in "size cannot be
     * negative but was: -1".
     */
    public static int checkNonNegative(int i, String str) {
        if (i < 0) {
            StringBuilder sb = new StringBuilder(str.length() + 40);
            throw new IllegalArgumentException(sb.append(str).append(" cannot be negative but was: ").append(i).toString());
        }
        return i;
    }

    public static long checkNonNegativeDistance(long j) {
        if (j < 0) {
            StringBuilder builder = new StringBuilder("distance".length() + 49).append("distance").append(" cannot be negative but was: ");
            builder.append(j);
            throw new IllegalArgumentException(builder.toString());
        }
        return j;
    }

    public static void checkPositive(int person_info, String str) {
        // Zero fails here too, unlike checkNonNegative.
        if (person_info <= 0) {
            StringBuilder sb = new StringBuilder(str.length() + 38);
            throw new IllegalArgumentException(sb.append(str).append(" must be positive but was: ").append(person_info).toString());
        }
    }

    public static void checkCanRemove(boolean canRemove) {
        // Throws IllegalStateException through Guava when canRemove is false.
        Preconditions.checkState(canRemove, "no calls to next() since the last call to remove()");
    }

    public static List transformJsonAsList(JsonData jsonData, ThrowingFunction visitor) {
        // Maps each element of jsonData.asList() through visitor with ObservableLists.map.
        return ObservableLists.map(jsonData.asList(), visitor);
    }

    public static List transformJsonList(JsonData jsonData, ThrowingFunction visitor) {
        return ObservableLists.map(jsonData.toList(), visitor);
    }

    /** transformJsonList with the item type kept. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> convertToList(JsonData jsonData, ThrowingFunction<? super JsonData, ? extends T> parser) {
        return transformJsonList(jsonData, parser);
    }

    public static <T> List<T> filterJsonList(JsonData jsonData, ThrowingBiFunction<JsonData, Integer, T> transformer) {
        return ObservableLists.zipWithIndex(jsonData.toList(), transformer);
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        // Reference equality covers the case where both are null. A null obj with a non-null obj2
        // gives false without calling equals.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static final EventBundle createBundle(String tagName) {
        return new EventBundle(tagName);
    }

    public static void throwNotInitialized() {

        throw new RuntimeException("Call RequestCacheManager::init() first");
    }

    /**
     * A missing extra gives "" instead of null.
     */
    public static final String getStringExtraOrEmpty(Intent intent, String key) {
        String stringExtra = intent.getStringExtra(key);
        return stringExtra == null ? "" : stringExtra;
    }

    public static final void makeGone(View view) {
        setGone(view, true);
    }

    public static final void setGone(View view, boolean gone) {
        // View.GONE frees the view's space.
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** The number with two decimals, cut off rather than rounded ("12.349" gives "12.34"); other text as it is. */
    public static final String formatFloorTwoDecimals(String value) {
        try {
            // Unlike formatDecimal, the result keeps two fraction digits and has no grouping, so
            // "5" gives "5.00" and "1234.5" gives "1234.50".
            return new java.math.BigDecimal(value).setScale(2, java.math.RoundingMode.FLOOR).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
