// Stand-in for the LiteAV SDK's ITXLivePushListener: how a TXLivePusher reports its events.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
