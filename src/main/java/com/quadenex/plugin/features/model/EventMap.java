/*
 * Holds an event's id, title, address and LatLng location in private fields with getters only, so
 * they are fixed after construction. It does not implement Serializable, unlike the event args
 * classes in this package.
 */
package com.quadenex.plugin.features.model;

import com.google.android.gms.maps.model.LatLng;

public class EventMap {
    private String id;
    private String title;
    private String address;
    private LatLng location;

    public EventMap(String id, String title, String address, LatLng location){
        this.id = id;
        this.title = title;
        this.address = address;
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
