/*
 * Lists an event's contacts in a spaced vertical list and, on a tap, opens a bottom sheet with one
 * tile for each kind of data the contact has: email, phone, social profiles and website. Tiles
 * launch other apps through intents, where possible preferring an installed native app and falling
 * back to a web URL. Data reaches the fragment through newInstance and is restored from the
 * arguments in onCreate; analyticsTracker and eventInfo tag every screen view, tap and action.
 * onCreateView must run before onViewCreated hands the list to the adapter, and a contact with no
 * data gets a toast instead of a sheet.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.event.model.ContactsItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.SpacingItemDecoration;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.features.eventsdetail.eventfragments.adapters.ContactAdapter;
import com.quadenex.plugin.features.eventsdetail.eventfragments.adapters.ItemClickListener;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentComponent;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentModule;
import com.quadenex.plugin.features.model.EventContactsArgs;

import java.util.ArrayList;
import java.util.List;

public class EventContactsFragment extends Fragment implements ItemClickListener {

  /**
   * Filled by setContacts; onItemClick indexes it by adapter position, so its order must match the
   * adapter's.
   */
  List<ContactsItem> contacts = new ArrayList<>(0);
  private ContactAdapter adapter;
  EventContactsArgs eventInfo;

  AnalyticsTracker analyticsTracker;

  @BindView(R.id.contactList)RecyclerView recyclerView;

  /**
   * Prefix for both the web fallback and the in-app link in buildFacebookUrl; page names are
   * appended directly, so it must end with a slash.
   */
  public static String facebookBaseUrl = "https://www.facebook.com/";

  /**
   * Opens the dialer with the number filled in, without placing the call; any launch failure is
   * caught and logged.
   */
  private void dialPhone(String phoneNumber) {
    trackEvent("Phone", phoneNumber);
    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
    dialIntent.setData(Uri.parse("tel:" + phoneNumber));
    try {
      startActivity(dialIntent);
    } catch (Exception e) {
      Log.d("yea", e.toString());
    }
  }

  /**
   * setType after setData clears the data, so the intent carries only the type and the recipient
   * extra. The chooser lets the user pick among matching mail apps.
   */
  private void sendEmail(String emailName){
    trackEvent("Email", emailName);
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.setData(Uri.parse("mailto:"));

    // EXTRA_EMAIL takes an array of recipients; here it holds exactly one.
    String[] address = new String[]{ emailName };
    emailIntent.setType("text/plain");
    emailIntent.putExtra(Intent.EXTRA_EMAIL, address);

    startActivity(Intent.createChooser(emailIntent, "Select your preferred mail app"));
  }

  /**
   * The URL form depends on whether and which version of the app is installed; see
   * buildFacebookUrl.
   */
  private void openFacebook(String fbName) {
    trackEvent("Facebook", fbName);
    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
    String facebookUrl = buildFacebookUrl(getActivity(), fbName);
    facebookIntent.setData(Uri.parse(facebookUrl));
    startActivity(facebookIntent);
  }

  /**
   * Checks if the given implicit intent will find a handler, so that 3rd party app linking can handle fallbacks more gracefully..
   * @param context The application context, in case activity specific information is needed.
   * @param implicitIntent The implicit intent being used to launch the activity.
   */
  private boolean canResolveIntent(Context context, Intent implicitIntent) {
    PackageManager packageManager = context.getPackageManager();

    // Verify that there's an activity that can handle this intent
    List<ResolveInfo> activities =
        packageManager.queryIntentActivities(
            implicitIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        );

    // MATCH_DEFAULT_ONLY limits the result to activities that accept CATEGORY_DEFAULT, which are
    // the ones startActivity can launch for an implicit intent.
    return activities.size() > 0;
  }

  /**
   * Instances made here are injected and given data. onCreate restores both, as in the box office
   * fragment.
   */
  public static EventContactsFragment newInstance(EventContactsArgs args) {
    EventContactsFragment fragment = new EventContactsFragment();
    fragment.setContacts(args.getContacts());
    fragment.setEventInfo(args);
    // Same key that onCreate reads back.
    Bundle arguments = new Bundle();
    arguments.putSerializable("args", args);
    fragment.setArguments(arguments);
    // Create the Dagger2 Component and inject the fragment
    EventFragmentComponent.builder()
            .eventFragmentModule(new EventFragmentModule())
        .appComponent(PlugInApplication.getInstance().getComponent())
        .build()
        .injectContactsFragment(fragment);
    return fragment;
  }

  private void trackEvent(String eventType, String label){
    this.analyticsTracker.logDialogAction(eventInfo.getId(),
        eventInfo.getTitle(), eventType, label);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A fragment that the system re-creates gets its data back from the arguments.
    EventContactsArgs args = (EventContactsArgs) getArguments().getSerializable("args");
    // setContacts clears first, so refilling a list newInstance already filled leaves no
    // duplicates.
    setContacts(args.getContacts());
    setEventInfo(args);
    // Injection runs only in newInstance, so a re-created fragment gets its tracker here instead.
    if (analyticsTracker == null) analyticsTracker = PlugInApplication.getInstance().getComponent().getAnalytics();
  }

  /**
   * The six flags come from onItemClick and decide which tiles are made visible; each visible
   * tile's listener reads its value from contact at tap time.
   */
  private void showContactDialog(final ContactsItem contact, boolean hasEmail,
                                 boolean hasNum, boolean hasTwitter, boolean hasFb,
                                 boolean hasIg, boolean hasWebsite) {
    BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
    dialog.setContentView(R.layout.contact_dialog);
    dialog.setTitle("Custom Dialog");
    // set the custom dialog components
    TextView name = dialog.findViewById(R.id.dialogName);
    name.setText(contact.contactName());

    // Email tile
    if(hasEmail){
      LinearLayout emailTile = dialog.findViewById(R.id.emailTile);
      TextView emailTextView = dialog.findViewById(R.id.contactEmailTextView);
      emailTextView.setText(contact.contactEmail());
      emailTile.setVisibility(View.VISIBLE);

      emailTile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          sendEmail(contact.contactEmail());
        }
      });
    }

    // Phone tile
    if(hasNum){
      LinearLayout callTile = dialog.findViewById(R.id.callTile);
      TextView numberTextView = dialog.findViewById(R.id.contactNumberTextView);
      numberTextView.setText(contact.contactNum());
      callTile.setVisibility(View.VISIBLE);

      callTile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialPhone(contact.contactNum());
        }
      });
    }

    // Twitter tile
    if(hasTwitter){
      LinearLayout twitterTile = dialog.findViewById(R.id.twitterTile);
      TextView twitterTextView = dialog.findViewById(R.id.contactTwitterTextView);
      // Handles are shown with a leading @ but passed on without it; example: handle "hall" is
      // shown as "@hall" and opened as "hall".
      twitterTextView.setText("@" + contact.contactTwitter());
      twitterTile.setVisibility(View.VISIBLE);

      twitterTile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openTwitter(contact.contactTwitter());
        }
      });
    }

    // Facebook tile
    if(hasFb){
      LinearLayout fbTile = dialog.findViewById(R.id.fbTile);
      TextView fbTextView = dialog.findViewById(R.id.contactFbTextView);
      // This tile shows the contact's name, while a tap opens the page value from contactFb.
      fbTextView.setText(contact.contactName());
      fbTile.setVisibility(View.VISIBLE);

      fbTile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openFacebook(contact.contactFb());
        }
      });
    }

    // Instagram tile
    if(hasIg){
      LinearLayout instaTile = dialog.findViewById(R.id.instaTile);
      TextView igTextView = dialog.findViewById(R.id.contactIgTextView);
      igTextView.setText("@" + contact.contactIg());
      instaTile.setVisibility(View.VISIBLE);

      instaTile.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          openInstagram(contact.contactIg());
        }
      });
    }

    // Website tile
    if(hasWebsite){
      LinearLayout website = dialog.findViewById(R.id.websiteTile);
      TextView websiteTextView = dialog.findViewById(R.id.websiteTextView);
      websiteTextView.setText(contact.contactWebsite());
      website.setVisibility(View.VISIBLE);

      website.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String url = contact.contactWebsite();
          if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
          Intent webActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          // resolveActivity returns null when no app handles the URL, and a toast is shown instead
          // of calling startActivity, which would throw.
          if (webActivity.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(webActivity);
          } else {
            Toast.makeText(getActivity(), "Why won't your browser let me live", Toast.LENGTH_SHORT).show();
            Log.e("URL ERROR", String.format("No Activity could be resolved to handle intent %s", Intent.ACTION_VIEW));
          }

        }
      });
    }


    dialog.show();

  }

  /**
   * getPackageInfo throws when the named package is not installed, which selects the browser URL
   * in the catch. NEW_TASK is added only on the app path.
   */
  private void openTwitter(String twitterName) {
    trackEvent("Twitter", twitterName);
    Intent intent = null;
    try {
      // get the Twitter app if possible
      this.getActivity().getPackageManager().getPackageInfo("com.twitter.android", 0);
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + twitterName));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    } catch (Exception e) {
      // no Twitter app, revert to browser
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + twitterName));
    }
    this.startActivity(intent);
  }

  /**
   * Get a Facebook page URL that will open in a web browser if the Facebook app isn't installed.
   * @param context The context in which we are operating.
   * @param facebookName The name of the page to open in the Facebook app.
   * @return A Facebook URL
   */
  public String buildFacebookUrl(Context context, String facebookName) {
    // Chooses the link by the installed app's versionCode: at or above the threshold a
    // facewebmodal link wrapping the web URL, below it a page link, and with the app missing the
    // plain web URL. Example: name "hall" with no app gives facebookBaseUrl + "hall".
    PackageManager packageManager = context.getPackageManager();
    try {
      int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
      if (versionCode >= 3002850) { //newer versions of fb app
        return "fb://facewebmodal/f?href="+ facebookBaseUrl + facebookName;
      } else { //older versions of fb app
        return "fb://page/" + facebookName;
      }
    } catch (PackageManager.NameNotFoundException e) {
      return facebookBaseUrl + facebookName; //normal web url
    }
  }

  /**
   * setPackage restricts the first intent to the named app; if canResolveIntent finds no match
   * there, the plain profile URL is opened with no package, so a browser can take it. Only the app
   * link uses the _u path.
   */
  public void openInstagram(String username) {
    trackEvent("Instagram", username);
    Uri uri = Uri.parse("http://instagram.com/_u/" + username);
    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

    instagramIntent.setPackage("com.instagram.android");

    if (canResolveIntent(getActivity(), instagramIntent)) {
      startActivity(instagramIntent);
    } else {
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://instagram.com/" + username)));
    }
  }

  public void setEventInfo(EventContactsArgs info) {
    this.eventInfo = info;
  }

  /**
   * Clears, then copies, so repeated calls never stack items; the adapter is not notified here.
   */
  public void setContacts(List<ContactsItem> contactsList){
    contacts.clear();
    contacts.addAll(contactsList);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.event_contacts_fragment, container, false);
    ButterKnife.bind(this, view);
    adapter = new ContactAdapter(this, getActivity());
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Each onCreateView inflates a new RecyclerView, so this decoration is added once per view and
    // does not accumulate.
    SpacingItemDecoration spacingItemDecoration =
        new SpacingItemDecoration(getActivity(), R.dimen.grid_spacing);
    recyclerView.addItemDecoration(spacingItemDecoration);
    recyclerView.setAdapter(adapter);
    return view;
  }

  /**
   * Runs after onCreateView, so the adapter exists and receives the list filled in onCreate.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Update the UI
    adapter.setContacts(contacts);

  }

  /**
   * Logs a screen view each time the page is reported as visible; eventInfo and analyticsTracker
   * must already be set.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if(isVisibleToUser){
      // Track Analytics Event
      this.analyticsTracker.logScreenView(eventInfo.getId(), eventInfo.getTitle(),
          "Contacts");
    }
  }

  /**
   * Each flag is true when its field is neither null nor empty. Example: a contact with only a
   * website gives hasWeb alone and a one-tile sheet; a contact with none gets the toast. The click
   * is logged in both cases.
   */
  @Override public void onItemClick(int position) {
    final ContactsItem contact = contacts.get(position);
    this.analyticsTracker.logContactClick(eventInfo.getId(), eventInfo.getTitle(), contact.contactName());
    boolean hasEmail = false;
    boolean hasNum = false;
    boolean hasTwitter = false;
    boolean hasFb = false;
    boolean hasIg = false;
    boolean hasWeb = false;
    if(!TextUtils.isEmpty(contact.contactEmail())){
      // Email
      hasEmail = true;
    }
    if(!TextUtils.isEmpty(contact.contactNum())){
      // Phone
      hasNum = true;
    }
    if(!TextUtils.isEmpty(contact.contactTwitter())){
      // Twitter
      hasTwitter = true;
    }

    if(!TextUtils.isEmpty(contact.contactFb())){
      // Facebook
      hasFb = true;
    }

    if(!TextUtils.isEmpty(contact.contactIg())){
      // Instagram
      hasIg = true;
    }

    if(!TextUtils.isEmpty(contact.contactWebsite())){
      // Website
      hasWeb = true;
    }

    if(hasEmail || hasNum || hasTwitter || hasFb || hasIg || hasWeb) {
      // Show options dialog
      showContactDialog(contact, hasEmail, hasNum, hasTwitter, hasFb, hasIg, hasWeb);
    }else{
      // Show No information error
      Toast.makeText(getContext(), "There is no other information available at this time.",
          Toast.LENGTH_SHORT).show();
    }
  }
}
