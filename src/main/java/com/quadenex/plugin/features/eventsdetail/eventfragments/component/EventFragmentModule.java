/*
 * Has no members. EventFragmentComponentBuilder only checks an instance of it for null and then
 * discards it.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments.component;

public class EventFragmentModule {

}
