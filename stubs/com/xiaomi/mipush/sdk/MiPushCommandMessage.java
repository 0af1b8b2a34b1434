// Stand-in for the Xiaomi push SDK's MiPushCommandMessage: the result of a push command; no Xiaomi push service is reached here.
package com.xiaomi.mipush.sdk;

public class MiPushCommandMessage {
}
