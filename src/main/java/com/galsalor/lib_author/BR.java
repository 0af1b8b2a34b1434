/*
 * Integer ids for data binding variables; the mapper names the same two ids.
 */
package com.galsalor.lib_author;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
