/*
 * Shows an event's date and time, ticket table, ticket and registration links and description, and
 * lets the user open the links or add the event to a calendar. onCreateView binds the layout, then
 * each show method fills its section from the event or hides it along with its divider line.
 * createShareLink then starts an asynchronous short-link request whose result lands in shareUrl,
 * which the calendar click reads at tap time. The event arrives through newInstance and is
 * restored from the arguments in onCreate; analytics logs screen views, link clicks and calendar
 * actions.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.event.model.TicketInfo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DateFormatUtils;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.features.eventsdetail.EventDetailsActivity;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentComponent;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentModule;
import com.quadenex.plugin.features.model.EventInfo;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EventInfoFragment extends Fragment {
  /**
   * Read by every show method and click handler without a null check; only createShareLink checks
   * it.
   */
  private EventInfo event;
  /**
   * Package-visible so InfoFragmentAnalyticsInjector can write it; onCreate fills it only while it
   * is still null.
   */
  AnalyticsTracker analytics;
  /**
   * Null until the short-link task succeeds; each new view creation starts another request that
   * overwrites it.
   */
  String shareUrl;

  /**
   * All these views are set by EventInfoFragment_ViewBinding during ButterKnife.bind; the date,
   * ticket link and registration link views also get their click handlers there.
   */
  @BindView(R.id.eventRegistrationUrlTextView) TextView eventRegistrationUrlTextView;
  @BindView(R.id.ticketTableView) TableLayout ticketTableLayout;
  @BindView(R.id.ticketUrlTextView) TextView ticketUrlTextView;
  @BindView(R.id.lineAboveTicketUrl) View lineAboveTicketUrl;
  @BindView(R.id.lineAboveEventRegistrationUrl) View lineAboveEventRegistrationUrl;
  @BindView(R.id.eventDateAndTimeTextView) TextView eventDateAndTimeTextView;
  @BindView(R.id.currencyTextView) TextView currencyTextView;
  @BindView(R.id.eventDescriptionTextView) TextView eventDescriptionTextView;
  @BindView(R.id.lineAboveDescription) View lineAboveDescription;
  @BindView(R.id.lineAboveTickets) View lineAboveTickets;
  @BindView(R.id.ticketLayout) LinearLayout ticketLayout;

  /**
   * Injection is done here, before attachment, so analytics is set when setUserVisibleHint first
   * fires. The event is also kept in the arguments.
   */
  public static EventInfoFragment newInstance(EventInfo eventInfo){
    EventInfoFragment fragment = new EventInfoFragment();
    fragment.setEvent(eventInfo);
    Bundle args = new Bundle();
    args.putSerializable("event", eventInfo);
    fragment.setArguments(args);

   EventFragmentComponent.builder()
            .eventFragmentModule(new EventFragmentModule())
            .appComponent(PlugInApplication.getInstance().getComponent())
            .build().injectInfoFragment(fragment);

    return fragment;
  }

  private void setEvent(EventInfo eventInfo){
    event = eventInfo;
  }

  /**
   * A fragment that the system re-creates gets its event back from the arguments and its tracker
   * from the app.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast needs an EventInfo stored under "event", as newInstance does.
    setEvent((EventInfo) getArguments().getSerializable("event"));
    if (analytics == null) analytics = PlugInApplication.getInstance().getComponent().getAnalytics();
  }
  /**
   * Hides the date view when there is no date; otherwise shows the formatted date, with the
   * formatted time on a second line when a time exists. On a ParseException the trace is printed
   * and the view keeps its layout text.
   */
  private void showDateAndTime(){
    String date = event.getDate();
    if(TextUtils.isEmpty(date)){
      eventDateAndTimeTextView.setVisibility(View.GONE);
    } else {
      try {
      String dateText = DateFormatUtils.formatDate(date);
        if(!TextUtils.isEmpty(event.getTime())){
          String time = event.getTime();
          dateText += "\n" + DateFormatUtils.formatTime(time);
        }
        eventDateAndTimeTextView.setText(dateText);
      } catch(ParseException e){
        e.printStackTrace();
      }
    }
  }
  /**
   * A null or an empty list hides the tickets divider, the table container and the currency view
   * alike; otherwise a header row is added, followed by one row per ticket.
   */
  private void showTickets(){
    List<TicketInfo> tickets = event.getTickets();
    if(tickets == null) {
      lineAboveTickets.setVisibility(View.GONE);
      ticketLayout.setVisibility(View.GONE);
      currencyTextView.setVisibility(View.GONE);
    }
      else if(tickets.isEmpty()) {
      lineAboveTickets.setVisibility(View.GONE);
      ticketLayout.setVisibility(View.GONE);
      currencyTextView.setVisibility(View.GONE);
    } else {
      // Rows are appended to the table, which starts empty because each onCreateView inflates a
      // new layout.
      TableRow titleRow = new TableRow(getContext());
      // One LayoutParams instance with weight 1 is shared by every cell, so the two columns split
      // the row's spare width equally.
      TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 1f);

      TextView titleType = new TextView(getContext());
      titleType.setText("Ticket Type");
      titleType.setLayoutParams(layoutParams);
      titleType.setGravity(Gravity.CENTER);
      titleType.setTextSize(16);
      titleType.setTypeface(null, Typeface.ITALIC);
      titleRow.addView(titleType);

      TextView titlePrice = new TextView(getContext());
      titlePrice.setText("Price");
      titlePrice.setLayoutParams(layoutParams);
      titlePrice.setGravity(Gravity.CENTER);
      titlePrice.setTextSize(16);
      titlePrice.setTypeface(null, Typeface.ITALIC);
      titleRow.addView(titlePrice);

      ticketTableLayout.addView(titleRow);

      for(TicketInfo ticket : tickets){
        TableRow row = new TableRow(getContext());

        TextView type = new TextView(getContext());
        type.setTextSize(14);
        type.setText(ticket.ticketName());
        type.setTypeface(null, Typeface.ITALIC);
        type.setGravity(Gravity.CENTER);
        type.setLayoutParams(layoutParams);
        row.addView(type);

        TextView price = new TextView(getContext());
        String priceText = "";
        // A note takes the place of the price: a ticket with note "Free" shows "Free", while one
        // with no note and price "12.5" shows "$12.50".
        if (!TextUtils.isEmpty(ticket.ticketNote())) {
          priceText = ticket.ticketNote();
        } else {
          // With no note, ticketPrice must parse as a double; a null or non-numeric price throws
          // here, and nothing catches it.
          Double dPrice = Double.parseDouble(ticket.ticketPrice());
          // Locale.US keeps a dot as the decimal mark whatever the device locale.
          priceText = String.format(Locale.US, "$%1$.2f", dPrice);
        }
        price.setText(priceText);
        price.setTextSize(14);
        price.setLayoutParams(layoutParams);
        price.setTypeface(null, Typeface.ITALIC);
        price.setGravity(Gravity.CENTER);
        row.addView(price);

        ticketTableLayout.addView(row);
      }
      // The currency comes from the first ticket only; if it is null the view keeps its layout
      // text.
      if (tickets.get(0).ticketCurrency() != null){
        currencyTextView.setText(String.format(Locale.US, "%1$s", tickets.get(0).ticketCurrency()));
      }
    }
  }

  /**
   * Only hides; with a url present the view keeps its layout text and its click opens the url.
   */
  private void showTicketUrl(){
    if(TextUtils.isEmpty(event.getTicketUrl())){
      lineAboveTicketUrl.setVisibility(View.GONE);
      ticketUrlTextView.setVisibility(View.GONE);
    }
  }

  /**
   * Same as showTicketUrl, for the registration link.
   */
  private void showRegistrationUrl(){
    if(TextUtils.isEmpty(event.getRegistrationUrl())){
      lineAboveEventRegistrationUrl.setVisibility(View.GONE);
      eventRegistrationUrlTextView.setVisibility(View.GONE);
    }
  }

  private void showDescription(){
    String eventDescription = event.getDescription();
    if(TextUtils.isEmpty(eventDescription)){
      lineAboveDescription.setVisibility(View.GONE);
      eventDescriptionTextView.setVisibility(View.GONE);
    }else {
      String encodedDescription = "";

      try {
        // Turns the chars back into ISO-8859-1 bytes and reads them as UTF-8, so text whose UTF-8
        // bytes were read as Latin-1 is restored, e.g. "Ã©" becomes "é". Both charsets are
        // required on every Java platform, so the catch is not reached.
        encodedDescription = new String(eventDescription.getBytes("ISO-8859-1"), "UTF-8");
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }

      // Drops tags and decodes entities, then toString discards styling: "<b>Hi</b> &amp; bye"
      // becomes "Hi & bye".
      String description = Html.fromHtml(encodedDescription).toString();

      eventDescriptionTextView.setText(description);
    }
  }

  /**
   * Logs before opening; the host activity must be an EventDetailsActivity or the cast throws.
   */
  @OnClick(R.id.ticketUrlTextView) void ticketUrlClick(){
    analytics.logTicketClick(event.getId(), event.getTitle(), event.getTicketUrl());
    ((EventDetailsActivity)getActivity()).openUrl(event.getTicketUrl());
  }

  /**
   * Same order and host requirement as ticketUrlClick.
   */
  @OnClick(R.id.eventRegistrationUrlTextView)void registrationUrlClick(){
    analytics.logRegistrationClick(event.getId(), event.getTitle(), event.getRegistrationUrl());
    ((EventDetailsActivity)getActivity()).openUrl(event.getRegistrationUrl());
  }
  /**
   * Skipped while event is null, in which case shareUrl stays null.
   */
  private void createShareLink(){
    if (event != null){
      String eventId = event.getId();
      String eventTitle = event.getTitle();
      String eventDate = event.getDate();
      String eventImage = event.getImageUrl();
      buildShortLink(eventId, eventTitle, eventDate, eventImage);
    }
  }

  /**
   * Opens the calendar's edit screen prefilled with title, location if any, a description with the
   * share link if ready, and a begin time taken from the event's date and time.
   */
  @OnClick(R.id.eventDateAndTimeTextView) void addEventToCalendar(){
    Intent intent = new Intent(Intent.ACTION_EDIT);
    intent.setType("vnd.android.cursor.item/event");
    intent.putExtra(CalendarContract.Events.TITLE, event.getTitle());
    if(!TextUtils.isEmpty(event.getLocation())){
      intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
    }
    // shareUrl is filled in only when the short-link task from createShareLink succeeds, so it may
    // not be set yet when this runs; the description then ends without a link.
    intent.putExtra(CalendarContract.Events.DESCRIPTION, "Tap the link below to view " + event.getTitle() + " on Plug In \n" + (shareUrl == null ? "" : shareUrl));
    String date = event.getDate();
    if(TextUtils.isEmpty(date)){
      // With no date the clicked view is hidden and the intent goes out with no begin time.
      eventDateAndTimeTextView.setVisibility(View.GONE);
    } else {
      try {
        String yyyy = DateFormatUtils.getYear(date);
        String mm = DateFormatUtils.getMonth(date);
        String dd = DateFormatUtils.getDay(date);
        // A part that is not numeric throws NumberFormatException, which the catch below does not
        // handle.
        Integer year = Integer.parseInt(yyyy);
        Integer month = Integer.parseInt(mm);
        Integer day = Integer.parseInt(dd);
        if(!TextUtils.isEmpty(event.getTime())) {
          String time = event.getTime();
          String hh = DateFormatUtils.getHour(time);
          Integer hour = Integer.parseInt(hh);
          Calendar beginTime = Calendar.getInstance(Locale.US);
          // Calendar months start at 0, so month "03" becomes index 2; minutes are 0, while
          // seconds and milliseconds keep the current moment's values because set leaves them as
          // they are.
          beginTime.set(year, month - 1, day, hour, 0);
          intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis());
          // Day/month/year order; this is logged only when the event has a time.
          String fullDate = dd + "/" + mm + "/" + yyyy;
          analytics.logCalendarAction(event.getId(), event.getTitle(), fullDate);
        } else {
          Calendar beginTime = Calendar.getInstance(Locale.US);
          // Without a time, hour and minute keep the current moment's values.
          beginTime.set(year, month - 1, day);
          intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis());
        }
      } catch(ParseException e){
        // On a ParseException the intent is still sent, without a begin time.
        e.printStackTrace();
      }
    }

    intent.setData(CalendarContract.Events.CONTENT_URI);
    // If no app handles the intent, startActivity throws ActivityNotFoundException.
    startActivity(intent);
  }

  /**
   * Builds a long link carrying the event id, adds Android and iOS parameters and social preview
   * tags (title, date as description, image), then asks Firebase for a short link and keeps it in
   * shareUrl.
   */
  private void buildShortLink(String eventId, String eventTitle, String eventDate, String eventImage){
    Uri.Builder builder = new Uri.Builder();
    builder.scheme("http")
            .authority("events.example")
            .appendQueryParameter("happy", eventId);

    DynamicLink.Builder dynamicLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
    dynamicLinkBuilder.setLink(builder.build());
    dynamicLinkBuilder.setDynamicLinkDomain("YOUR_DYNAMIC_LINK_CODE.app.goo.gl");
    DynamicLink.AndroidParameters androidParameters = new DynamicLink.AndroidParameters.Builder().setMinimumVersion(1201712210).build();
    dynamicLinkBuilder.setAndroidParameters(androidParameters);
    DynamicLink.IosParameters.Builder iosParameters = new DynamicLink.IosParameters.Builder("com.example.eventsapp");
    iosParameters.setAppStoreId("YOUR_APP_STORE_ID");
    iosParameters.setMinimumVersion("1.5.0");
    dynamicLinkBuilder.setIosParameters(iosParameters.build());

    DynamicLink.SocialMetaTagParameters.Builder socialParameters = new DynamicLink.SocialMetaTagParameters.Builder();
    socialParameters.setTitle(eventTitle);
    socialParameters.setDescription(eventDate);
    socialParameters.setImageUrl(Uri.parse(eventImage));
    dynamicLinkBuilder.setSocialMetaTagParameters(socialParameters.build());

    // Bound to the activity, so the listener is dropped when the activity stops and a late result
    // then never reaches shareUrl.
    dynamicLinkBuilder.buildShortDynamicLink().addOnCompleteListener(getActivity(), new OnCompleteListener<ShortDynamicLink>() {
      @Override
      public void onComplete(@NonNull Task<ShortDynamicLink> task) {
        // Success stores the short link as a string; failure only shows a toast, leaving shareUrl
        // as it was.
        if (task.isSuccessful()){
          Uri shortLink = task.getResult().getShortLink();
          shareUrl = shortLink.toString();
        } else{
          Toast.makeText(getContext(), "Link error", Toast.LENGTH_SHORT).show();
        }
      }
    });
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.event_info_fragment, container, false);
    // Must precede the show methods, which all touch bound views.
    ButterKnife.bind(this, view);

    // fill the views
    showDateAndTime();
    showTickets();
    showTicketUrl();
    showRegistrationUrl();
    showDescription();

    // Runs after the views are filled; the request finishes later, so shareUrl can still be null
    // when the user first taps the date.
    createShareLink();

    return view;
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if(isVisibleToUser) {
      // "Info" tells this tab apart from the FAQ and map tabs.
      analytics.logScreenView(event.getId(), event.getTitle(), "Info");
    }
  }
}
