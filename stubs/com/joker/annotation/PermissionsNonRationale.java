// Stand-in for Permissions4M's @PermissionsNonRationale annotation: marks the activity method called with (int requestCode, Intent settingsPage) when a permission is refused for good.
package com.joker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionsNonRationale {
    /** The request codes this method answers. */
    int[] value();
}
