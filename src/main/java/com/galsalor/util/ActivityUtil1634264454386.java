/*
 * Implements IRouter by passing two route keys to the shared ARouter instance:
 * "lib_character/list" with CharacterActivity and "lib_character/character_details" with
 * CharacterDetailsActivity, in that order.
 */
package com.galsalor.util;

import com.galsalor.lib_character.activity.CharacterActivity;
import com.galsalor.lib_character.activity.CharacterDetailsActivity;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.router.IRouter;

public class ActivityUtil1634264454386 implements IRouter {
    @Override
    public void putActivity() {
        ARouter.getInstance().addActivity("lib_character/list", CharacterActivity.class);
        ARouter.getInstance().addActivity("lib_character/character_details", CharacterDetailsActivity.class);

    }
}
