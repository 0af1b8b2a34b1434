// Stand-in for Permissions4M's @PermissionsGranted annotation: marks the activity method called when every permission of the request code is granted.
package com.joker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionsGranted {
    /** The request codes this method answers. */
    int[] value();
}
