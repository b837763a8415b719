package cn.renberel.app.core.location;

/**
 * One location result: error code 0 with its coordinates, or a non-zero error code.
 */
public class LocationInfo {
    private final int errorCode;
    private final double latitude;
    private final double longitude;

    public LocationInfo(int errorCode, double latitude, double longitude) {
        this.errorCode = errorCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
