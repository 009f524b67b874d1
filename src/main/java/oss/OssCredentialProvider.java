package oss;

import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.obvovik.config.AppConfig;

/**
 * OSS credentials of the app: the access key pair from AppConfig.
 */
public final class OssCredentialProvider extends OSSPlainTextAKSKCredentialProvider {
    public OssCredentialProvider() {
        super(AppConfig.aliyunOssAccessKeyId(), AppConfig.aliyunOssAccessKeySecret());
    }
}
