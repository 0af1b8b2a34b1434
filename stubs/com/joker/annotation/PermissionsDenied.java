// Stand-in for Permissions4M's @PermissionsDenied annotation: marks the activity method called when a permission of the request code is refused.
package com.joker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionsDenied {
    /** The request codes this method answers. */
    int[] value();
}
