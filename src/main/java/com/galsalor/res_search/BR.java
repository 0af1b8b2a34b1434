/*
 * Integer ids for bindable names: _all is 0, testBean is 1.
 */
package com.galsalor.res_search;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
