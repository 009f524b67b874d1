/*
 * The app's native library "keys": each method of com.obvovik.config.AppConfig returns the value of
 * the same name from the settings file keys.properties (path given by KEYS_FILE at build time);
 * a name that the file does not hold gives "".
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jstring value(JNIEnv *env, const char *name) {
    char line[1024], found[1024] = "";
    size_t n = strlen(name);
    FILE *f = fopen(KEYS_FILE, "r");
    if (f != NULL) {
        while (fgets(line, sizeof line, f) != NULL) {
            if (line[0] != '#' && strncmp(line, name, n) == 0 && line[n] == '=') {
                strcpy(found, line + n + 1);
                found[strcspn(found, "\r\n")] = '\0';
                break;
            }
        }
        fclose(f);
    }
    return (*env)->NewStringUTF(env, found);
}

#define KEY(name) \
    JNIEXPORT jstring JNICALL Java_com_obvovik_config_AppConfig_##name(JNIEnv *env, jclass c) { \
        return value(env, #name); \
    }

KEY(appKey)
KEY(adjustId)
KEY(appsflyersId)
KEY(host)
KEY(envKey)
KEY(envCpToken)
KEY(dataRangerAppId)
KEY(dataRangerReportUrl)
KEY(bytedanceQaRtcAppId)
KEY(bytedancePreRtcAppId)
KEY(bytedanceProdRtcAppId)
KEY(bytedanceDevRtcAppId)
KEY(agoraDevAppId)
KEY(agoraTestAppId)
KEY(agoraPreAndPordAppId)
KEY(neteaseDevMsgEnv)
KEY(neteaseProdMsgEnv)
KEY(neteasePreMsgEnv)
KEY(neteaseQaMsgEnv)
KEY(neteaseDevAppKey)
KEY(neteasePreAppKey)
KEY(neteaseProdAppKey)
KEY(neteaseQaAppKey)
KEY(aliyunSlsAccessKeyId)
KEY(aliyunSlsAccessKeySecret)
KEY(aliyunSlsProjectName)
/* an underscore in a Java method name stands as "_1" in its JNI name */
JNIEXPORT jstring JNICALL Java_com_obvovik_config_AppConfig_pgyer_1shortcut_1url(JNIEnv *env, jclass c) {
    return value(env, "pgyer_shortcut_url");
}
KEY(aliyunOssAccessKeyId)
KEY(aliyunOssAccessKeySecret)
KEY(aliyunOssEndpoint)
KEY(aliyunOssEndpointDevOrTest)
KEY(aliyunOssEndpointPreOrProd)
KEY(aliyunHttpDnsAccountId)
KEY(googleSignIdToken)
KEY(cosmosBeautyLicense)
