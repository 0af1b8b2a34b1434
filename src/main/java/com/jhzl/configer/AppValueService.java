package com.jhzl.configer;

import androidx.fragment.app.Fragment;

/**
 * Values the hosting app gives the news modules: server addresses, skin type, publish channel and
 * the video service keys. The app registers one implementation, reached through
 * JGServiceFactory and AppJoint.
 */
public interface AppValueService {

    /**
     * Base address of the app API, ending with "/".
     */
    String getBaseUrl();

    /**
     * Skin of the hosting app; 3 is the alternative skin.
     */
    int getAppType();

    /**
     * Publish channel sent with news requests ("LB", "TCL", ...).
     */
    String getPublishChannel();

    int getTencentVideoPlayId();

    int TENCENT_SDKAPPID();

    String TENCENT_SECRETKEY();

    String TENCENT_LICENCE_URL();

    String TENCENT_LICENCE_KEY();

    Fragment getAuthorFragment(String userId, String channel);

    /**
     * Base address of the protocol (agreement) pages.
     */
    String BASE_PROTOCO_URL();
}
