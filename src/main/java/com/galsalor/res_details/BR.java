/*
 * Assigns integer ids to two binding property names, _all at 0 and testBean at 1.
 */
package com.galsalor.res_details;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
