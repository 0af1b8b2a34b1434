package com.galsalor.lib_common.net;

import okhttp3.Callback;

/**
 * Callback of OkHttpUtils' calls; url is set to the address of the request before it is sent.
 */
public abstract class OkHttpCallback implements Callback {

    public String url;
}
