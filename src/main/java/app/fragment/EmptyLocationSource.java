/*
 * Location source whose methods do nothing, so it never sends a location to the listener it is
 * given.
 */
package app.fragment;

import com.amap.api.maps.LocationSource;

public class EmptyLocationSource implements LocationSource {
    public EmptyLocationSource(NearbySearchFragment nearbySearchFragment) {
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
    }
}
