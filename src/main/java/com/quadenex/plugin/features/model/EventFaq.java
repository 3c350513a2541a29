/*
 * A Serializable holder for an event's id, title and FAQ items, with getters only. The constructor
 * keeps the list it is given.
 */
package com.quadenex.plugin.features.model;

import app.event.model.FaqItem;

import java.io.Serializable;
import java.util.List;

public class EventFaq implements Serializable {

    String title;

    List<FaqItem> faqs;

    private String id;
    /**
     * Parameters run id, title, faqs. The assignment order below does not matter.
     */
    public EventFaq(String id, String title, List<FaqItem> faqs) {
        this.title = title;
        this.faqs = faqs;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<FaqItem> getFaqs() {
        return faqs;
    }
}
