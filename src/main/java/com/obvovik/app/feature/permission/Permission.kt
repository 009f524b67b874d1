/*
 * Defines a serializable permission record holding a string key plus title and content text, and a
 * companion that hands out one shared instance per permission kind. Each instance is built lazily
 * the first time its accessor runs: the key is fixed and both texts are read through
 * AppResources.getString from string resources. After that first read the same object is returned,
 * so its texts stay as they were resolved at that moment. No call order is needed, because each
 * accessor creates its own value on demand.
 */
package com.obvovik.app.feature.permission

import appengine.AppResources
import com.obvovik.amo.R
import java.io.Serializable

/**
 * As a data class, equality, hashCode and copy use all three fields, so two instances with the
 * same key but different text are not equal. Serializable lets the whole record travel through
 * Java serialization, since all its fields are Strings.
 */
data class Permission(
    val key: String,
    val title: String,
    val content: String,
): Serializable {

    /**
     * Every default below pairs a private Lazy holder with a public accessor that reads its value,
     * so resources are touched only when a given permission is first requested.
     */
    companion object {
        private val mapLazy by lazy {
            mutableMapOf<String, Permission>()
        }

        @JvmName("getDefaultCalendar")
        @JvmStatic
        fun getDefaultCalendar() = defaultCalendarLazy.value

        @JvmName("getDefaultCamera")
        @JvmStatic
        fun getDefaultCamera() = defaultCameraLazy.value

        @JvmName("getDefaultCameraMemory")
        @JvmStatic
        fun getDefaultCameraMemory() = defaultCameraMemoryLazy.value

        @JvmName("getDefaultCameraRecord")
        @JvmStatic
        fun getDefaultCameraRecord() = defaultCameraRecordLazy.value

        @JvmName("getDefaultLocation")
        @JvmStatic
        fun getDefaultLocation() = defaultLocationLazy.value

        @JvmName("getDefaultMemory")
        @JvmStatic
        fun getDefaultMemory() = defaultMemoryLazy.value

        @JvmName("getDefaultRecord")
        @JvmStatic
        fun getDefaultRecord() = defaultRecordLazy.value

        @JvmName("getDefaultRecordMemory")
        @JvmStatic
        fun getDefaultRecordMemory() = defaultRecordMemoryLazy.value

        @JvmName("getDefaultVerifyCamera")
        @JvmStatic
        fun getDefaultVerifyCamera() = defaultVerifyCameraLazy.value

        /**
         * lazy uses its default synchronized mode, so concurrent first calls build this instance
         * once and all callers share the cached object.
         */
        private val defaultLocationLazy = lazy {
            Permission(
                "location",
                AppResources.getString(R.string.permission_chatie_wants_your_location_title),
                AppResources.getString(R.string.permission_chatie_wants_your_location_content)
            )
        }
        private val defaultVerifyCameraLazy = lazy {
            Permission(
                "verifyCamera",
                AppResources.getString(R.string.permission_chatie_wants_your_verify_camera_title),
                AppResources.getString(R.string.permission_chatie_wants_your_verify_camera_content)
            )
        }
        private val defaultCameraLazy = lazy {
            Permission(
                "camera",
                AppResources.getString(R.string.permission_chatie_wants_your_camera_title),
                AppResources.getString(R.string.permission_chatie_wants_your_camera_content)
            )
        }
        private val defaultCameraRecordLazy = lazy {
            Permission(
                "cameraRecord",
                AppResources.getString(R.string.permission_chatie_wants_your_camera_record_title),
                AppResources.getString(R.string.permission_chatie_wants_your_camera_record_content)
            )
        }
        private val defaultCameraMemoryLazy = lazy {
            Permission(
                "cameraMemory",
                AppResources.getString(R.string.permission_chatie_wants_your_cameraM_title),
                AppResources.getString(R.string.permission_chatie_wants_your_cameraM_content)
            )
        }
        private val defaultRecordLazy = lazy {
            Permission(
                "record",
                AppResources.getString(R.string.permission_chatie_wants_your_record_title),
                AppResources.getString(R.string.permission_chatie_wants_your_record_content)
            )
        }
        /**
         * The title and content come from two separately named resources; both are looked up only
         * on the first access.
         */
        private val defaultCalendarLazy = lazy {
            Permission(
                "calendar",
                AppResources.getString(R.string.permission_chatie_wants_your_calendar_title),
                AppResources.getString(R.string.permission_chatie_wants_your_calender_content)
            )
        }
        private val defaultRecordMemoryLazy = lazy {
            Permission(
                "RecordMemory",
                AppResources.getString(R.string.permission_chatie_wants_your_recordM_title),
                AppResources.getString(R.string.permission_chatie_wants_your_recordM_content)
            )
        }
        private val defaultMemoryLazy = lazy {
            Permission(
                "memory",
                AppResources.getString(R.string.permission_chatie_wants_your_M_title),
                AppResources.getString(R.string.permission_chatie_wants_your_M_content)
            )
        }
        private val defaultPhoneStateLazy = lazy {
            Permission(
                "phoneState",
                AppResources.getString(R.string.permission_chatie_wants_your_phone_title),
                AppResources.getString(R.string.permission_chatie_wants_your_phone_content)
            )
        }

        val defaultPhoneState get() = defaultPhoneStateLazy.value
    }
}
