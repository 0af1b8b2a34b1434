// Stand-in for Permissions4M's @PermissionsCustomRationale annotation: marks the activity method called instead of asking when the system says a rationale should be shown first.
package com.joker.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionsCustomRationale {
    /** The request codes this method answers. */
    int[] value();
}
