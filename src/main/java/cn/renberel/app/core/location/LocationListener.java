package cn.renberel.app.core.location;

/**
 * Told of each location fix (or failure) the screen asked for.
 */
public interface LocationListener {
    void onLocated(LocationInfo location);
}
