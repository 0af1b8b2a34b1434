/*
 * Integer IDs for bindable properties; ID 0, _all, refers to every property.
 */
package com.galsalor.lib_buy;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
