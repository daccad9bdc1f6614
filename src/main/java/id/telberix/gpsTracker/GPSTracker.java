package id.telberix.gpsTracker;

/**
 * Device location helper. Its one user, SplashActi, only declares a field of this type and never
 * creates or calls one, so it has no members yet.
 */
public class GPSTracker {
}
