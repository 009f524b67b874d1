/*
 * Turns chat messages into conversation-list previews and also holds static helpers. invoke()
 * casts its argument and calls buildPreview(), which picks the text and colour from the payload
 * type and attributes and sends most types through setPreviewText(). The preview then ends in
 * applyMentionPrefix(), which prepends a coloured prefix through highlightMention(). The static
 * helpers throw ArithmeticException on overflowing arithmetic, read and range-check system
 * properties, lazily cache SharedPreferences in static fields, delete directories, format
 * durations, check image sizes and mix hash codes. getInstance() keeps a single instance in a
 * static field; the lifecycle callbacks are empty.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import appengine.AppResources;
import app.im.message.ConversationManager;
import com.srain.cube.request.JsonData;
import com.obvovik.amo.R;
import com.obvovik.base.data.UserInfoDataProvider;
import com.obvovik.base.utils.extensions.ExtensionsKt;
import util.ComparisonUtils;
import config.ApiConfig;
import entity.ChatInfo;
import org.joda.time.DateTimeField;
import effect.EffectEngine;
import files.CoroutineHelper;
import app.utils.HtmlTextUtils;
import image.ImageInfo;
import kotlin.jvm.functions.Function1;
import logging.LogContext;
import logging.LogRecord;
import logging.LogSettings;
import app.message.AppMessage;
import app.message.ConversationPreview;
import size.MinSize;
import userdata.UserData;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;
import java.util.logging.Logger;

import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

/**
 * Implementing Function1 lets this object be passed where a one-argument function is expected;
 * invoke casts its argument to AppMessage.
 */
public final class MessageUtils
    implements LifecycleCallbacks, Function1 {

    public static MessageUtils instance;

    /**
     * Creates the shared instance on first call; synchronized so that concurrent first calls
     * through this method create only one object.
     */
    public static synchronized MessageUtils getInstance() {
        if (instance == null) {
            instance = new MessageUtils();
        }
        return instance;
    }

    /**
     * Each SharedPreferences field is a cache filled by its getter on the first call made while a
     * context is available, and it stays null until then.
     */
    public static SharedPreferences basicPrefs;

    public static SharedPreferences serverPushPrefs;

    public static SharedPreferences launchPrefs;

    public static SharedPreferences mainPrefs;

    public static boolean sAlreadyChecked;

    /**
     * Overflow is possible only when x and y share a sign, and it shows as a result whose sign
     * differs from x; both XOR tests read sign bits. For example, Long.MAX_VALUE + 1 wraps to
     * Long.MIN_VALUE, so (x ^ result) < 0 and (x ^ y) >= 0, and the call throws.
     */
    public static long addLongExact(long x, long y) {
        long result;

        result = x + y;
        if (((x ^ result) < 0L) && ((x ^ y) >= 0L)) {
            throw new ArithmeticException((new StringBuilder("The calculation caused an overflow: ")).append(x).append(" + ").append(y).toString());
        } else {
            return result;
        }
    }

    /**
     * Uses the same sign-bit test as addLongExact, for ints: 2147483647 + 1 wraps negative and
     * throws, while 5 + -7 cannot overflow because the operands differ in sign.
     */
    public static int addIntExact(int x, int y) {
        int result = x + y;
        if ((x ^ result) < 0 && (x ^ y) >= 0) {
            throw new ArithmeticException(android.support.v4.media.d_2.k("The calculation caused an overflow: ", x, " + ", y));
        }
        return result;
    }

    /**
     * Multiplies in long, which holds any int product exactly, then rejects results outside the
     * int range; 65536 * 65536 = 4294967296 exceeds Integer.MAX_VALUE and throws.
     */
    public static int multiplyIntExact(int x, int y) {
        long productLong = (long) x * y;

        if (productLong < Integer.MIN_VALUE || productLong > Integer.MAX_VALUE) {
            throw new ArithmeticException(android.support.v4.media.d_2.k("Multiplication overflows an int: ", x, " * ", y));
        }

        return (int) productLong;
    }

    public static long multiplyLongByIntExact(long x, int y) {
        long product;

        // The cases 0 and -1 are settled before the division check. Dividing by 0 would throw, and
        // Long.MIN_VALUE * -1 wraps back to Long.MIN_VALUE, which dividing by -1 would not detect
        // because Long.MIN_VALUE / -1 is also Long.MIN_VALUE.
        switch (y) {
            case 1:
                return x;

            case 0:
                return 0L;

            case -1:
                if (x == Long.MIN_VALUE) {
                    throw new ArithmeticException((new StringBuilder("Multiplication overflows a long: ")).append(x).append(" * ").append(y).toString());
                } else {
                    return -x;
                }
        }
        product = x * y;
        // Dividing the wrapped product by y recovers x only when no overflow occurred; 2^62 * 4
        // wraps to 0, and 0 / 4 is not 2^62.
        if (product / y != x) {
            throw new ArithmeticException((new StringBuilder("Multiplication overflows a long: ")).append(x).append(" * ").append(y).toString());
        } else {
            return product;
        }
    }

    public static long multiplyLongExact(long x, long y) {
        long product;

        // The shortcuts for 1 and 0 return early; the zero check also keeps the later division
        // from dividing by zero.
        if (y == 1L) {
            return x;
        }
        if (x == 1L) {
            return y;
        }
        if (x == 0L || y == 0L) {
            return 0L;
        }
        product = x * y;
        // The pair x == Long.MIN_VALUE, y == -1 passes the division test, since Long.MIN_VALUE /
        // -1 yields Long.MIN_VALUE, so the pairs with Long.MIN_VALUE and -1 are tested explicitly.
        if (product / y != x || x == Long.MIN_VALUE && y == -1L || y == Long.MIN_VALUE && x == -1L) {
            throw new ArithmeticException((new StringBuilder("Multiplication overflows a long: ")).append(x).append(" * ").append(y).toString());
        } else {
            return product;
        }
    }

    /**
     * Subtraction overflows only when x and y differ in sign and the result's sign differs from x;
     * Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
     */
    public static long subtractLongExact(long x, long y) {
        long result;

        result = x - y;
        if ((x ^ result) < 0L && (x ^ y) < 0L) {
            throw new ArithmeticException((new StringBuilder("The calculation caused an overflow: ")).append(x).append(" - ").append(y).toString());
        } else {
            return result;
        }
    }

    public static int toIntExact(long value) {
        // The two bounds are Integer.MIN_VALUE and Integer.MAX_VALUE written as long literals;
        // values between them are cast without loss.
        if (0xffffffff80000000L > value || value > 0x7fffffffL) {
            throw new ArithmeticException(EffectEngine.format("Value cannot fit in an int: ", value));
        }
        return (int) value;
    }

    /**
     * Returns defaultValue unchanged, without any range check, when the property is unset. A set
     * value must parse completely as a base-10 long with an optional leading sign and lie within
     * minValue..maxValue inclusive; otherwise IllegalStateException is thrown. An empty string or
     * a lone sign counts as unrecognized.
     */
    public static final long getLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String value = getSystemProperty(propertyName);
        if (value != null) {
            ComparisonUtils.checkRadix(10);
            Long parsed = null;
            int length = value.length();
            if (length != 0) {
                char firstChar = value.charAt(0);
                // digits are accumulated as a negative number so that Long.MIN_VALUE fits
                long limit = -Long.MAX_VALUE;
                boolean negative = false;
                boolean valid = true;
                int index = 0;
                // Only a first character below '0' is treated as a possible sign. Any other
                // non-digit first character goes on to the digit loop, which stops on it.
                if (firstChar < '0') {
                    if (length == 1) {
                        valid = false;
                    } else if (firstChar == '-') {
                        negative = true;
                        limit = Long.MIN_VALUE;
                        index = 1;
                    } else if (firstChar == '+') {
                        index = 1;
                    } else {
                        valid = false;
                    }
                }
                if (valid) {
                    long result = 0L;
                    final long limitForMaxRadix = -256204778801521550L;
                    long limitBeforeMul = limitForMaxRadix;
                    // Each step multiplies by 10 and subtracts the digit. So "-12" goes 0, -1, -12
                    // and, with negative set, yields -12, while "+7" ends at -7 and is negated to
                    // 7. A non-digit or an overflow breaks out early and leaves index below
                    // length, so parsed stays null.
                    for (; index < length; index++) {
                        int digit = Character.digit((int) value.charAt(index), 10);
                        if (digit < 0) {
                            break;
                        }
                        // The first time the running value drops below the preset bound, the bound
                        // is replaced by limit / 10 and checked again. Falling below it a second
                        // time means one more multiplication would pass the limit, so parsing
                        // stops.
                        if (result < limitBeforeMul) {
                            if (limitBeforeMul != limitForMaxRadix) {
                                break;
                            }
                            limitBeforeMul = limit / 10;
                            if (result < limitBeforeMul) {
                                break;
                            }
                        }
                        result *= 10;
                        // After the multiplication, subtracting the digit must not go below limit;
                        // writing the test as result < limit + digit keeps the test itself from
                        // overflowing.
                        if (result < limit + digit) {
                            break;
                        }
                        result -= digit;
                    }
                    if (index >= length) {
                        parsed = negative ? result : -result;
                    }
                }
            }
            if (parsed == null) {
                throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + value + "'");
            }
            defaultValue = parsed;
            // The range check is inclusive at both ends and applies only to a value read from the
            // property.
            if (!(minValue <= defaultValue && defaultValue <= maxValue)) {
                throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue
                        + ", but is '" + defaultValue + "'");
            }
        }
        return defaultValue;
    }

    /**
     * Returns null both when the property is unset and when reading it throws SecurityException,
     * so callers cannot tell the two cases apart.
     */
    public static final String getSystemProperty(String key) {
        String value = null;
        try {
            value = System.getProperty(key);
        } catch (SecurityException e) {
            // reading the property is not permitted
        }
        return value;

    }

    /**
     * Both bounds are inclusive, so a value equal to lowerBound or upperBound passes. The overload
     * below takes the field type from a DateTimeField instead.
     */
    public static void checkFieldValue(org.joda.time.DateTimeFieldType fieldType,
                                       int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new org.joda.time.IllegalFieldValueException(fieldType, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        } else {
            return;
        }
    }

    public static void checkFieldValue(DateTimeField fieldHolder, int value,
                                       int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new org.joda.time.IllegalFieldValueException(fieldHolder.getType(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        } else {
            return;
        }
    }

    /**
     * Logs at FINE level through LogSettings.logger: the context name, then the label
     * left-justified and padded to 22 characters, then the record's message. A label longer than
     * 22 characters is not cut.
     */
    public static final void logRecord(LogRecord logRecord, LogContext logContext, String label) {

        LogSettings.Sink sink = LogSettings.sink;

        Logger logger = LogSettings.logger;
        String name = logContext.name;

        String paddedLabel = String.format("%-22s", Arrays.copyOf(new Object[]{label}, 1));

        logger.fine(name + " " + paddedLabel + ": " + logRecord.message);
    }

    /**
     * Caches the "basic" preferences on the first call made while an app context exists. While
     * AppResources.getAppContext() returns null, this returns null and the lookup is tried again
     * on the next call.
     */
    public static SharedPreferences getBasicPrefs() {
        if ((basicPrefs == null) && (AppResources.getAppContext() != null)) {
            basicPrefs = AppResources.getAppContext().getSharedPreferences("basic",
                    Context.MODE_PRIVATE);
        }
        return basicPrefs;
    }

    /**
     * Rounds max(expectedSize, 2) to a power of two. It keeps the highest power of two at or below
     * that size unless the size exceeds that power times load, in which case it doubles. With
     * expectedSize 100 and load 0.75: the highest bit is 64, 64 * 0.75 = 48, and 100 > 48, so the
     * result is 128. A doubling that overflows to zero or below is clamped to 2^30.
     */
    public static int computeTableSize(int expectedSize, double load) {
        int maxSize = Math.max(expectedSize, 2);
        int minSize = Integer.highestOneBit(maxSize);
        int tableSize;
        if (maxSize > (int) (minSize * load)) {
            tableSize = minSize << 1;
            if (tableSize <= 0) {
                tableSize = 0x40000000;
            }
        } else {
            tableSize = minSize;
        }
        return tableSize;
    }

    /**
     * Deletes a directory's files and subdirectories depth first, then the directory itself.
     * Returns false without deleting anything when the path is not an existing directory. Stops at
     * the first failed deletion, leaving the remaining entries and the directory in place.
     */
    public static boolean deleteRecursively(String path) {
        String filePath = path;
        // A trailing separator is added so that "a/b" and "a/b/" name the same directory.
        if (!path.endsWith(File.separator)) {
            filePath = path + File.separator;
        }
        File dirFile = new File(filePath);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        int i = 0;
        while (i < files.length) {
            if (files[i].isFile()) {
                flag = CoroutineHelper.deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;//如果删除失败，则跳出
                }
            } else {
                // 删除子目录
                flag = deleteRecursively(files[i].getAbsolutePath());
                if (!flag) {
                    break;//如果删除失败，则跳出
                }
            }
            i++;
        }
        if (!flag) {
            return false;//子目录删除失败
        }
        //删除当前目录
        return dirFile.delete();
    }

    /**
     * Rounds half away from zero into whole seconds, milliseconds or microseconds, switching unit
     * 500 below each power of a thousand so a rounded value never shows 1000 of the smaller unit.
     * For example, 999_499 ns gives 999 µs, and 999_500 ns gives (999_500 + 500_000) / 1_000_000 =
     * 1 ms. The result is right-justified to six characters, as in "  1 ms".
     */
    public static final String formatDuration(long nanos) {
        String str = "%6s";
        Object[] result;
        // Negative inputs subtract the half unit because integer division truncates toward zero;
        // -1_500_000 ns becomes -2_000_000 / 1_000_000 = -2 ms.
        if (nanos <= -999500000) {
            result = new Object[]{(nanos - 500000000) / 1000000000 + " s "};
        } else if (nanos <= -999500) {
            result = new Object[]{(nanos - 500000) / 1000000 + " ms"};
        } else if (nanos <= 0) {
            result = new Object[]{(nanos - 500) / 1000 + " µs"};
        } else if (nanos < 999500) {
            result = new Object[]{(nanos + 500) / 1000 + " µs"};
        } else if (nanos < 999500000) {
            result = new Object[]{(nanos + 500000) / 1000000 + " ms"};
        } else {
            result = new Object[]{(nanos + 500000000) / 1000000000 + " s "};
        }
        return String.format(str, Arrays.copyOf(result, result.length));
    }

    /**
     * Builds mention + space + content and colours only characters 0 up to mention.length(). With
     * an empty mention the span has zero length and colours nothing, and the result still starts
     * with the space.
     */
    public SpannableString highlightMention(String mention, CharSequence content) {
        String readableMention = mention;
        CharSequence mentionedText = content;
        SpannableString preview = new SpannableString(readableMention + " " + mentionedText);
        preview.setSpan(new ForegroundColorSpan(AppResources.getColor(R.color.chat_message_last_content_mention)),
                0, readableMention.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return preview;
    }

    /**
     * The third parameter is the text to show, not a type, and it is linkified first. In a FAMILY
     * conversation, a message from someone other than the current user is shown through a
     * placeholder string carrying the sender's remark. Otherwise a non-empty "translate_text"
     * attribute replaces the text. A prefix is then applied in every case.
     */
    public void setPreviewText(AppMessage message, ConversationPreview assetInfo, String mediaType) {
        AppMessage messageObj = message;
        ConversationPreview preview = assetInfo;

        Spannable convertedText = HtmlTextUtils.INSTANCE.linkify(mediaType);
        ChatInfo chatInfo = ConversationManager.INSTANCE.getConversation(messageObj.chatToken.getChatId());

        // A null ChatInfo counts as not FAMILY, and applyMentionPrefix then returns without adding
        // a prefix.
        boolean isFamilyConversation = "FAMILY".equals(chatInfo != null ? chatInfo.type : null);
        boolean isMe = UserData.instance.isCurrentUser(messageObj.senderUid);
        String formatContent;
        if (isFamilyConversation && !isMe) {
            String senderRemark = UserInfoDataProvider.instance.loadUser(messageObj.senderUid).getRemark();
            formatContent = AppResources.getFormattedString(R.string.main_conversation_family_item_last_content_placeholder, senderRemark, convertedText);
            preview.previewText = formatContent;
        } else {
            String translatedText = messageObj.payload.getAttrsCopy().optString("translate_text");

            if (translatedText.length() > 0) {
                preview.previewText = translatedText;
            } else {
                preview.previewText = convertedText;
            }
        }
        applyMentionPrefix(chatInfo, preview);
    }

    /**
     * A non-empty "lastMessageDesc" attribute is used as-is, with the secondary text colour and no
     * prefix. Otherwise the payload type picks the text: type 1 takes its text and colour from
     * attributes, and the other listed types pass a payload text or string resource through
     * setPreviewText. Any unmatched type shows the system-message string.
     */
    public ConversationPreview buildPreview(final AppMessage input) {
        AppMessage msg = input;
        ConversationPreview conversationPreview = new ConversationPreview(msg);
        JsonData attrs = msg.payload.getAttrsCopy();
        String lastMessageDesc = attrs.optString("lastMessageDesc");

        conversationPreview.previewColor = AppResources.getColor(R.color.colorSecondaryText);

        if (!TextUtils.isEmpty(lastMessageDesc)) {
            conversationPreview.previewText = lastMessageDesc;
        } else {

            int messageType = msg.payload.type;
            int mediaType;
            // Type 1 prefers the "lastContent" attribute with "lastContentColor"; without it, it
            // uses the URL-decoded payload text with "textColor". An empty colour string, or one
            // that Color.parseColor rejects, falls back to the secondary text colour.
            if (messageType == 1) {
                JsonData attrsCopy = msg.payload.getAttrsCopy();
                String lastContent = attrsCopy.optString("lastContent");
                if (!TextUtils.isEmpty(lastContent)) {
                    ChatInfo chatInfo = ConversationManager.INSTANCE.getConversation(msg.chatToken.getChatId());
                    String colorStr = attrsCopy.optString("lastContentColor");
                    String displayText = HtmlTextUtils.INSTANCE.linkify(lastContent).toString();

                    conversationPreview.setPlainText(displayText);
                    // The prefix is applied before the colour is chosen; the colour is a separate
                    // field, so this order does not affect the text.
                    applyMentionPrefix(chatInfo, conversationPreview);

                    if (colorStr.isEmpty()) {
                        conversationPreview.previewColor = AppResources.getColor(R.color.colorSecondaryText);
                    } else {
                        try {
                            conversationPreview.previewColor = Color.parseColor(colorStr);
                        } catch (Throwable e) {
                            conversationPreview.previewColor = AppResources.getColor(R.color.colorSecondaryText);
                        }
                    }
                } else {
                    ChatInfo chatInfo = ConversationManager.INSTANCE.getConversation(msg.chatToken.getChatId());
                    String textColor = attrsCopy.optString("textColor");
                    String encodedText = HtmlTextUtils.INSTANCE.linkify(ExtensionsKt.decodeUrl(msg.payload.text)).toString();

                    conversationPreview.setPlainText(encodedText);

                    applyMentionPrefix(chatInfo, conversationPreview);

                    if (textColor.isEmpty()) {
                        conversationPreview.previewColor = AppResources.getColor(R.color.colorSecondaryText);
                    } else {
                        try {
                            conversationPreview.previewColor = Color.parseColor(textColor);
                        } catch (Throwable e) {
                            conversationPreview.previewColor = AppResources.getColor(R.color.colorSecondaryText);
                        }
                    }
                }
            } else if (messageType == 1000) {
                String text = msg.payload.text;

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 1001) {
                mediaType = R.string.main_message_last_content_image;

                // Image messages whose sender is not UserData.instance.uid (compared with
                // Objects.equals) get their own colour. It is set before setPreviewText, which
                // only changes previewText, so the colour survives.
                if (!Objects.equals(msg.senderUid, UserData.instance.uid)) {
                    conversationPreview.previewColor = AppResources.getColor(R.color.color_F96083);
                }
                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 1002) {
                mediaType = R.string.main_message_last_content_audio;

                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 1007) {
                // The sender alone decides which GIF string is used.
                if (UserData.instance.isCurrentUser(msg.senderUid)) {
                    mediaType = R.string.main_message_last_content_send_gif_image;
                } else {
                    mediaType = R.string.main_message_last_content_gif_image;
                }

                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 1005) {
                mediaType = R.string.main_message_last_content_video;

                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 1003) {
                // The gift string depends on the sender. The gift colour is set after
                // setPreviewText, so it applies to sent and received gifts alike.
                mediaType = R.string.main_message_last_content_gift_send;

                if (!UserData.instance.isCurrentUser(msg.senderUid)) {
                    mediaType = R.string.main_message_last_content_gift_receive;
                }
                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);

                conversationPreview.previewColor = AppResources.getColor(R.color.main_conversation_gift_receive_text_color);
            } else if (messageType == 10015) {
                mediaType = R.string.main_message_last_content_call;

                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 10016) {
                mediaType = R.string.main_message_last_content_video_call;

                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 10120) {
                String text = msg.payload.text;

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 10117) {
                // Card messages show the "content" field of the "cardMessage" attribute object.
                JsonData cardMessage = msg.payload.getAttrsCopy().optJson("cardMessage");
                String value = cardMessage.optString("content");
                String assetInfoObj = value;
                setPreviewText(msg, conversationPreview, assetInfoObj);
            } else if (messageType == 10128) {
                // Shown as a fixed English literal rather than a string resource.
                String text = "[Share message]";
                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 1010) {
                mediaType = R.string.main_message_last_content_red_packet;

                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else if (messageType == 12001) {
                mediaType = R.string.privacy_media_item_type_conversion;

                String text = AppResources.getString(mediaType);

                setPreviewText(msg, conversationPreview, text);
            } else {
                String text = AppResources.getString(R.string.main_message_last_content_system);
                setPreviewText(msg, conversationPreview, text);
            }
        }
        return conversationPreview;
    }

    /**
     * Chooses one prefix by priority. A mention count above zero comes first, then a
     * "hasRedPacket" flag in the chat's extra data, then an unread count in any chat whose type is
     * not "SINGLE", and otherwise an empty prefix. For any non-null ChatInfo, previewText becomes
     * a SpannableString starting with the prefix and a space.
     */
    public void applyMentionPrefix(final ChatInfo chatInfo, final ConversationPreview preview) {
        if (chatInfo == null) {
            return;
        }
        boolean isSingle = "SINGLE".equals(chatInfo.type);
        if (chatInfo.mentionCount > 0) {
            String mentionText = AppResources.getString(R.string.main_message_last_content_mention_you);
            preview.previewText = highlightMention(mentionText, preview.previewText);
        } else if (chatInfo.getExtraData().optBoolean("hasRedPacket")) {
            String redPacketText = AppResources.getString(R.string.main_message_last_content_red_packet_prefix);
            preview.previewText = highlightMention(redPacketText, preview.previewText);
        } else if (chatInfo.unreadCount > 0 && !isSingle) {

            String summaryText =
                    AppResources.getFormattedString(
                            R.string.main_message_last_content_unread_message,
                            chatInfo.unreadCount);

            preview.previewText = highlightMention(summaryText, preview.previewText);
        } else {
            preview.previewText =
                    highlightMention(
                            "",
                            preview.previewText);
        }
    }

    /**
     * Every lifecycle callback here has an empty body.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public Object invoke(Object message) {
        return buildPreview((AppMessage) message);
    }

    /**
     * Caches lazily in the same way as getBasicPrefs, but for "serverPushConfig", looked up
     * through AppResources.getContext().
     */
    public static SharedPreferences getServerPushPrefs() {
        if ((serverPushPrefs == null)
                && (AppResources.getContext() != null)) {
            serverPushPrefs = AppResources.getContext().getSharedPreferences("serverPushConfig",
                    Context.MODE_PRIVATE);
        }
        return serverPushPrefs;
    }

    /**
     * Adds increment to nominal and wraps the sum into minValue..maxValue inclusive, treating the
     * range as a cycle of maxValue - minValue + 1 values; minValue must be strictly below
     * maxValue. With range 0..11, 10 + 5 = 15 wraps to 15 % 12 = 3, and 1 - 3 = -2 wraps to 12 - 2
     * = 10.
     */
    public static int wrapInRange(int nominal, int increment, int minValue, int maxValue) {
        int total = nominal + increment;
        if (minValue >= maxValue) {
            throw new IllegalArgumentException("MIN > MAX");
        }

        int range = maxValue - minValue + 1;
        if (total < minValue) {
            int remainder = (-(total - minValue)) % range;
            // A sum an exact multiple of the range below minValue lands on minValue itself; the
            // general formula would give minValue + range, one past maxValue.
            if (remainder == 0) {
                total = minValue + 0;
            } else {
                total = range - (-(total - minValue)) % range + minValue;
            }
        } else {
            total = (total - minValue) % range + minValue;
        }
        return total;
    }

    /**
     * Compares both sides after ptToPx scaling. Without a MinSize, both sides must reach 2048, so
     * 1536 pt (1536 * 4 / 3 = 2048) is the smallest side that passes. With a MinSize, its minWidth
     * and minHeight are the inclusive limits.
     */
    public static boolean isLargeEnough(int width, int height, MinSize minSize) {
        boolean enoughWidth = false;
        boolean enoughHeight = false;
        if (minSize == null) {
            if (ptToPx(width) >= 2048.0f) {
                enoughWidth = (ptToPx(height) >= 2048);
            }
            return enoughWidth;
        }

        return ptToPx(width) >= minSize.minWidth && ptToPx(height)
                >= minSize.minHeight;
    }

    /**
     * A null ImageInfo is never large enough. For rotation 90 or 270, width and height are swapped
     * before the check, so a 1000 x 3000 image rotated 90 is checked as 3000 x 1000.
     * ensureDecoded() is called before each dimension is read.
     */
    public static boolean isImageLargeEnough(ImageInfo thumbnail,
                                             MinSize minSize) {
        if (thumbnail == null) {
            return false;
        } else {
            thumbnail.ensureDecoded();

            if (thumbnail.rotation != 90 && thumbnail.rotation != 270) {

                thumbnail.ensureDecoded();
                int width = thumbnail.width;

                thumbnail.ensureDecoded();

                int height = thumbnail.height;
                return isLargeEnough(width, height, minSize);

            } else {
                thumbnail.ensureDecoded();
                int width = thumbnail.height;

                thumbnail.ensureDecoded();

                int height = thumbnail.width;
                return isLargeEnough(width, height, minSize);

            }
        }
    }

    /**
     * The product is truncated toward zero: 100 points gives 133.33, and 133 is returned.
     */
    public static int ptToPx(int points) {
        // scales by 96 / 72 = 4 / 3
        return (int) (points * (DPI_OF_BROWSER / 72.0f));
    }

    private static final float DPI_OF_BROWSER = 96.0f;

    /**
     * Caches lazily in the same way as getBasicPrefs, for the "launch" preferences.
     */
    public static SharedPreferences getLaunchPrefs() {
        if ((launchPrefs == null) && (AppResources.getAppContext() != null)) {
            launchPrefs = AppResources.getAppContext().getSharedPreferences("launch",
                    Context.MODE_PRIVATE);
        }
        return launchPrefs;
    }

    /**
     * Integer.MIN_VALUE is the only int whose negation wraps back to itself, so it is the only
     * value rejected.
     */
    public static int negateExact(int a) {
        if (a == Integer.MIN_VALUE) {
            throw new ArithmeticException("Integer.MIN_VALUE cannot be negated");
        }
        return -a;
    }

    /**
     * Stores the owner as a view tag under the androidx view-tree key, which is where
     * ViewTreeViewModelStoreOwner lookups read it.
     */
    public static void setViewModelStoreOwner(View view,
                                              ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    /**
     * Stores the owner under the androidx view-tree key read by ViewTreeSavedStateRegistryOwner
     * lookups.
     */
    public static void setSavedStateRegistryOwner(View view,
                                                  SavedStateRegistryOwner savedStateRegistryOwner) {
        view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, savedStateRegistryOwner);
    }

    /**
     * Multiplies by a fixed constant, rotates left by 15 bits and multiplies by a second constant,
     * keeping the low 32 bits after each multiplication; an input of zero stays zero.
     */
    public static int mixHash(int hashCode) {
        int h2 = (int) (hashCode * -862048943L);
        return (int) (Integer.rotateLeft(h2, 15) * 461845907L);
    }

    /**
     * Returns the hash code for the given object, which can be null.
     */
    public static int hashOf(Object obj) {
        // A null argument hashes as mixHash(0), which is 0.
        return mixHash(obj == null ? 0 : obj.hashCode());
    }

    /**
     * An unset property reads as true. A set one is true only when Boolean.parseBoolean accepts
     * it, which means "true" in any letter case, so "yes" or "1" give false.
     */
    public static final boolean getBooleanProperty(String str) {
        String values = getSystemProperty(str);
        if (values == null) {
            return true;
        }
        return !Boolean.parseBoolean(values) ? false : true;
    }

    /**
     * The parsed value is range-checked against int bounds, so the cast back from long loses
     * nothing; both mask bits may be set together.
     */
    public static int getIntProperty(String str, int defaultValue, int minValue, int maxValue, int mask) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }//最小值为1
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;//最大值为Integer最大值
        }
        return (int) getLongProperty(str, (long) defaultValue, (long) minValue, (long) maxValue);

    }

    /**
     * A set property must lie in 1..Long.MAX_VALUE, so "0" or a negative value throws instead of
     * falling back; the default is used only when the property is unset.
     */
    public static long getLongPropertyOrDefault(String key, long defaultValue) {
        return getLongProperty(key, defaultValue, 1L, Long.MAX_VALUE);
    }

    /**
     * The condition x >> 8 == 0 holds only for 0..255 and is passed to ApiConfig.checkArgument
     * along with the value. The cast then maps 128..255 onto negative bytes; for example, 200
     * becomes -56.
     */
    public static byte toByteExact(long x) {
        ApiConfig.checkArgument(x >> 8 == 0, "out of range: %s", x);
        return (byte) x;
    }

    /**
     * Two nulls are equal and a null with a non-null is not; equals is called only when both
     * arguments are non-null and not the same reference.
     */
    public static boolean equalsNullSafe(Object s1, Object s2) {
        return (s1 == s2) || (s1 != null && s2 != null && s1.equals(s2));
    }
}
