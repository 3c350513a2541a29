/*
 * Binds the info fragment's fields to views of the inflated layout by id and wires three views to
 * its click handlers. Each lookup throws if the id is missing, and castView throws if the view has
 * the wrong type. The date view calls addEventToCalendar, the ticket link ticketUrlClick and the
 * registration link registrationUrlClick, each through a DebouncingOnClickListener that ignores a
 * click arriving before the previous one has been handled. unbind releases nothing, so fields and
 * listeners stay set.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quadenex.plugin.R;

public class EventInfoFragment_ViewBinding implements Unbinder {
  @UiThread
  public EventInfoFragment_ViewBinding(final EventInfoFragment target, View source) {
    target.ticketTableLayout = Utils.findRequiredViewAsType(source, R.id.ticketTableView, "field 'ticketTableLayout'", TableLayout.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticketLayout, "field 'ticketLayout'", LinearLayout.class);
    // Reused for each clickable view: found once, cast into the fragment's field, then given its
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.eventDateAndTimeTextView, "field 'eventDateAndTimeTextView' and method 'addEventToCalendar'");
    target.eventDateAndTimeTextView = Utils.castView(view, R.id.eventDateAndTimeTextView, "field 'eventDateAndTimeTextView'", TextView.class);
    // target is final so the anonymous listeners can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addEventToCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticketUrlTextView, "field 'ticketUrlTextView' and method 'ticketUrlClick'");
    target.ticketUrlTextView = Utils.castView(view, R.id.ticketUrlTextView, "field 'ticketUrlTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ticketUrlClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.eventRegistrationUrlTextView, "field 'eventRegistrationUrlTextView' and method 'registrationUrlClick'");
    target.eventRegistrationUrlTextView = Utils.castView(view, R.id.eventRegistrationUrlTextView, "field 'eventRegistrationUrlTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registrationUrlClick();
      }
    });
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currencyTextView, "field 'currencyTextView'", TextView.class);
    target.eventDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.eventDescriptionTextView, "field 'eventDescriptionTextView'", TextView.class);
    // The divider lines are bound as plain Views, so no cast is needed.
    target.lineAboveTicketUrl = Utils.findRequiredView(source, R.id.lineAboveTicketUrl, "field 'lineAboveTicketUrl'");
    target.lineAboveEventRegistrationUrl = Utils.findRequiredView(source, R.id.lineAboveEventRegistrationUrl, "field 'lineAboveEventRegistrationUrl'");
    target.lineAboveDescription = Utils.findRequiredView(source, R.id.lineAboveDescription, "field 'lineAboveDescription'");
    target.lineAboveTickets = Utils.findRequiredView(source, R.id.lineAboveTickets, "field 'lineAboveTickets'");
  }

  @Override
  public void unbind() {
  }
}
