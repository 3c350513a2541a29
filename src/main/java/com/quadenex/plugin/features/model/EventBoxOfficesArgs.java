package com.quadenex.plugin.features.model;

import app.event.model.BoxOfficeItem;

import java.io.Serializable;
import java.util.List;

/**
 * Takes id before title, like the other event args. Both are Strings, so swapping them still
 * compiles.
 */
public class EventBoxOfficesArgs implements Serializable {
    String title;

    List<BoxOfficeItem> boxOffices;

    private String id;
    public EventBoxOfficesArgs(String id, String title, List<BoxOfficeItem> boxOffices) {
        this.title = title;
        this.id = id;
        this.boxOffices = boxOffices;
    }

    public List<BoxOfficeItem> getBoxOffices() {
        return boxOffices;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
