/*
 * Exposes the STATUS_BAR_SERVICE permission name as a string constant for code to use.
 */
package id.telberix;

public final class Manifest {
  /**
   *  STATUS_BAR_SERVICE permission.
   */
  public static final class permission {
    public static final String STATUS_BAR_SERVICE = "android.permission.STATUS_BAR_SERVICE" ;

  }
}
