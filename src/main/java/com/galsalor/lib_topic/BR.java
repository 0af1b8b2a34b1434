/*
 * Holds the integer ids of the binding variables: 0 for _all and 1 for testBean.
 */
package com.galsalor.lib_topic;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
