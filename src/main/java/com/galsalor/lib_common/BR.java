/*
 * Integer ids that data binding uses to name bindable variables and properties.
 */
package com.galsalor.lib_common;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
