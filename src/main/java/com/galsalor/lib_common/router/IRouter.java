package com.galsalor.lib_common.router;

/**
 * A route table: putActivity() registers its paths with ARouter.addActivity. The tables live in
 * com.galsalor.util as ActivityUtil* classes and are loaded by ARouter.init.
 */
public interface IRouter {

    void putActivity();
}
