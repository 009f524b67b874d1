package com.obvovik.config;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    @Test
    public void nativeKeysHandOnTheSettingsFile() {
        // through JNI into the library that the build makes from src/main/keys
        assertEquals("127.0.0.1:18080", AppConfig.host());
        assertEquals("amo-test-im", AppConfig.neteaseProdAppKey());
        assertEquals("", AppConfig.pgyer_shortcut_url());
        // no licence is set
        assertEquals("", AppConfig.cosmosBeautyLicense());
    }
}
