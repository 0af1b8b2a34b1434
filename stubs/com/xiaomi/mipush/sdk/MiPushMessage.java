// Stand-in for the Xiaomi push SDK's MiPushMessage: a pushed message; no Xiaomi push service is reached here.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
