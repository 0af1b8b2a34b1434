/*
 * Integer ids for binding variables: _all is 0 and testBean is 1.
 */
package com.galsalor.res_action;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
