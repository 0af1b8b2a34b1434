/*
 * Ids of this module's binding variables: _all for every variable, and testBean.
 */
package com.galsalor.lib_search;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
