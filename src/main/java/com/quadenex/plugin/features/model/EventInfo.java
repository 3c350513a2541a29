/*
 * Value object for one event as the app shows it. All ten fields are set in the constructor and
 * read through getters, and there are no setters. It implements Serializable so it can be written
 * with Java serialization. The tickets list is stored as given, so its elements must also be
 * serializable, and a caller who changes that list changes this object too.
 */
package com.quadenex.plugin.features.model;

import app.event.model.TicketInfo;

import java.io.Serializable;
import java.util.List;

public class EventInfo implements Serializable {
    private String id;
    private String title;
    private List<TicketInfo> tickets;
    private String ticketUrl;
    private String description;
    private String time;
    private String date;
    private String location;
    private String imageUrl;
    private String registrationUrl;

    /**
     * Argument order matters: nine of the ten parameters are Strings, so swapping two of them
     * still compiles and goes unnoticed. No value is checked, so any of them may be null.
     */
    public EventInfo(String id, String title, List<TicketInfo> tickets, String ticketUrl, String description,
                     String time, String date, String location, String imageUrl, String registrationUrl) {
        this.id = id;
        this.title = title;
        this.tickets = tickets;
        this.ticketUrl = ticketUrl;
        this.description = description;
        this.time = time;
        this.date = date;
        this.location = location;
        this.imageUrl = imageUrl;
        this.registrationUrl = registrationUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<TicketInfo> getTickets() {
        return tickets;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getLocation() {
        return location;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }
}
