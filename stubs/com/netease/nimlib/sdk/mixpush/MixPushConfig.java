// Stand-in for the IM SDK's MixPushConfig: the vendor-push (Xiaomi) registration the app hands the stand-in IM service.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
}
