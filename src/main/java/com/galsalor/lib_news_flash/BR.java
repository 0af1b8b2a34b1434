/*
 * Holds integer ids for the bindable names _all (0) and testBean (1).
 */
package com.galsalor.lib_news_flash;

public class BR {
  public static final int _all = 0;

  public static final int testBean = 1;
}
