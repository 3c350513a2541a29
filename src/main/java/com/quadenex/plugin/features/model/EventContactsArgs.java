/*
 * A Serializable holder for an event's id, title and contact list, read back through getters only.
 * Serializing it works only if the list and its ContactsItem elements are serializable too.
 */
package com.quadenex.plugin.features.model;

import app.event.model.ContactsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventContactsArgs implements Serializable {
    /**
     * The constructor always replaces this empty list, so a null argument leaves contacts null.
     */
    List<ContactsItem> contacts = new ArrayList<>(0);
    private String id;
    String title;

    public EventContactsArgs(String id, String title, List<ContactsItem> contacts) {
        this.id = id;
        this.title = title;
        this.contacts = contacts;
    }

    public List<ContactsItem> getContacts() {
        return contacts;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
