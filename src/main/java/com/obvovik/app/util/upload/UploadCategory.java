package com.obvovik.app.util.upload;

/** What an uploaded file is for; sent lower-cased as the upload's category. */
public enum UploadCategory {
    AVATAR, ALBUM, FEEDBACK, PRIVACY_MEDIA, REPORT, CHAT_IMAGE,
    CHAT_AUDIO
}
