package id.telberix.model;

/**
 * A drop still to be reached on the route, with its distance.
 */
public class DistanceBean {
    private double latitude;
    private double longitude;
    private double distance;

    public DistanceBean(double latitude, double longitude, double distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
