/*
 * Holds the data-binding id constants, with _all fixed at 0.
 */
package id.telberix;

public class BR {
  public static final int _all = 0;
}
