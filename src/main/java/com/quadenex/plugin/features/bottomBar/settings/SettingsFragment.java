/*
 * Runs the settings screen: a switch that joins or leaves the "global" push topic, Facebook and
 * Google sign-in passed on to Firebase, sign-out, a contact screen and two event pages opened in a
 * custom tab. Preferences are injected through EventFragmentComponent, either by newInstance or by
 * onCreate. onCreateView binds the views, sets the switch from preferences, picks the signed-in or
 * signed-out layout, registers the Facebook callback and builds the Google client, and both logins
 * need these to exist. Google results come back through onActivityResult and Facebook ones through
 * callbackManager, and both end in firebaseAuthWithCredential, which stores the user and refreshes
 * the profile views.
 */
package com.quadenex.plugin.features.bottomBar.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quadenex.plugin.R;
import com.quadenex.plugin.common.DecimalSeparatorUtils;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.common.sharedpreferences.UserPreferences;
import com.quadenex.plugin.features.ContactUsActivity;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentComponent;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentModule;

public class SettingsFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {
	/**
	 * Not bound by ButterKnife. onCreate treats a null preferences as the sign that injection has
	 * not run yet.
	 */
	AnalyticsTracker analytics;
	@BindView (R.id.notificationsSwitch) SwitchCompat notificationSwitch;
	@BindView (R.id.signOutButton) Button signOutButton;
	@BindView (R.id.login_button) LoginButton fbLoginButton;
	@BindView (R.id.sign_in_button) SignInButton googleSignInButton;
	@BindView (R.id.userNameTextView) TextView userNameTextView;
	@BindView (R.id.userEmailTextView) TextView userEmailTextView;
	@BindView (R.id.imageViewCircle) ImageView imageViewCircle;
	@BindView (R.id.personalisedLinearLayout) LinearLayout personalisedLinearLayout;
	UserPreferences preferences;
	/**
	 * Created in setupFacebookLogin during onCreateView. onActivityResult hands it every result
	 * whose request code is not the Google one.
	 */
	private CallbackManager callbackManager;
	private FirebaseAuth firebaseAuth;
	/**
	 * Assigned at the end of onCreateView. googleSignIn reads it to build the sign-in intent.
	 */
	private GoogleSignInClient googleSignInClient;

	/**
	 * Injection happens here, before the fragment is attached. onCreateView reads preferences
	 * straight away, so onCreate injects a fragment that the system re-creates with the plain
	 * constructor.
	 */
	public static SettingsFragment newInstance() {
		SettingsFragment fragment = new SettingsFragment();
		EventFragmentComponent.EventFragmentComponentBuilder builder = EventFragmentComponent.builder();
		builder.eventFragmentModule(new EventFragmentModule());
		builder.appComponent(PlugInApplication.getInstance().getComponent());
		builder.build().injectSettingsFragment(fragment);
		return fragment;
	}

	@Override public void onDestroy() {
		super.onDestroy();
	}

	@Override public void onStart() {
		GoogleSignIn.getLastSignedInAccount(getActivity());
		super.onStart();
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code must match the one googleSignIn passes to startActivityForResult. Any
		// other code goes to the Facebook callback manager.
		if (requestCode == 9001) {
			handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			// getSignInResultFromIntent can return null, and then this route does nothing.
			if (result != null) {
				if (result.isSuccess()) {
					GoogleSignInAccount account = result.getSignInAccount();
					if (account != null) {
						firebaseAuthWithGoogle(account);
					}
					// This runs whenever result.isSuccess() is true, even when the account is null.
					updateUi(false);
				}
			}
		} else {
			this.callbackManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	private void firebaseAuthWithGoogle(GoogleSignInAccount account) {
		Log.d("SettingsFragment", "firebaseAuthWithGoogle:" + account.getId());
		// The Google ID token is the credential's first argument and the access token is passed as
		// null. The ID token is present because onCreateView's options call requestIdToken.
		firebaseAuthWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null), "google");
	}

	private void handleFacebookAccessToken(final AccessToken token) {
		Log.d("SettingsFragment", "handleFacebookAccessToken");
		firebaseAuthWithCredential(FacebookAuthProvider.getCredential(token.getToken()), "facebook");
	}

	private void handleSignInResult(Task<GoogleSignInAccount> task) {
		try {
			// getResult(ApiException.class) rethrows the failure the task ended with. A failed
			// sign-in therefore only logs its status code, and the user sees nothing.
			GoogleSignInAccount account = task.getResult(ApiException.class);

			if (account != null) {
				firebaseAuthWithGoogle(account);
				updateUi(false);
			}
		} catch (ApiException e) {

			Log.w("SettingsFragment", "signInResult:failed code=" + e.getStatusCode());
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The null check keeps onCreate from repeating the injection that newInstance has already
		// done.
		if (preferences == null) {
			EventFragmentComponent.builder().eventFragmentModule(new EventFragmentModule())
					.appComponent(PlugInApplication.getInstance().getComponent()).build().injectSettingsFragment(this);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_settings, container, false);
		ButterKnife.bind(this, view);
		// If the stored value differs from the switch's current state, the listener bound just
		// above calls checkChanged, which rewrites the preference and subscribes to or
		// unsubscribes from the topic again.
		notificationSwitch.setChecked(preferences.isGlobalSet());
		getActivity().setTitle("Settings");
		setButtonText(googleSignInButton, "Continue with Google");
		this.firebaseAuth = FirebaseAuth.getInstance();
		// The choice of layout comes from Firebase's current user, while the details shown come
		// from preferences inside updateUi.
		if (firebaseAuth.getCurrentUser() == null) {
			updateUi(true);
		} else {
			updateUi(false);
		}
		setupFacebookLogin();
		// An ID token is requested so that firebaseAuthWithGoogle can build a Firebase credential
		// from the account.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
				.requestScopes(new Scope("https://www.googleapis.com/auth/plus.login"))
				.requestEmail()
				.build();

		this.googleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
		return view;
	}

	private void setupFacebookLogin() {
		this.callbackManager = CallbackManager.Factory.create();
		this.fbLoginButton.setReadPermissions("email");
		// Binding the button to this fragment sends the login result to this fragment's
		// onActivityResult, which passes it to callbackManager.
		this.fbLoginButton.setFragment(this);
		this.fbLoginButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
			@Override public void onSuccess(LoginResult loginResult) {
				// The layout switches before the Firebase sign-in finishes, so it first shows
				// whatever details preferences still hold. firebaseAuthWithCredential refreshes
				// them when it succeeds.
				updateUi(false);
				handleFacebookAccessToken(loginResult.getAccessToken());
			}

			// A cancelled login leaves the screen as it is.
			@Override public void onCancel() {
			}

			@Override public void onError(FacebookException error) {
				showToast("There was a problem logging you in.");
			}
		});
	}


	@Override public void onPause() {
		super.onPause();
	}

	/**
	 * Signs in with the given credential and stores the details of the authenticated account
	 *
	 * @param credential The respective credential for the authenticated account (eg. Facebook or
	 *     Google)
	 * @param provider The name of the provider, "facebook" or "google"
	 */

	private void firebaseAuthWithCredential(final AuthCredential credential,
			final String provider) {
		// The listener reads the current user from firebaseAuth.getCurrentUser() and does not use the task's
		// result.
		firebaseAuth.signInWithCredential(credential)
				.addOnCompleteListener(new OnCompleteListener<AuthResult>() {

					// The listener is attached without an executor, so it runs on the main thread
					// and can touch views directly.
					@Override public void onComplete(@NonNull Task<AuthResult> task) {
						if (task.isSuccessful()) {
							FirebaseUser user = firebaseAuth.getCurrentUser();

							if (user != null) {
								// For any provider string other than the two cases, nothing is
								// saved, but the welcome toast and the profile refresh still
								// happen.
								switch (provider) {
									case "facebook":
										Profile profile = Profile.getCurrentProfile();
										// When no profile is available, nothing is saved, and the
										// photo passed to updateUserInfo below is whatever
										// preferences held before.
										if (profile != null) {
											// The stored first value goes through
											// DecimalSeparatorUtils.dotToComma. updateUserInfo applies
											// DecimalSeparatorUtils.commaToDot when it shows the email.
											preferences.saveUser(DecimalSeparatorUtils.dotToComma(user.getEmail()),
													user.getDisplayName(), profile.getProfilePictureUri(200, 200).toString());
										}
										break;
									case "google":
										// A Google user without a photo URL saves nothing at all,
										// so name and email are not stored either.
										if (user.getPhotoUrl() != null) {
											preferences.saveUser(DecimalSeparatorUtils.dotToComma(user.getEmail()),
													user.getDisplayName(), user.getPhotoUrl().toString());
										}
										break;
									default:
										break;
								}
								showToast("Welcome " + user.getDisplayName());

								// Email and name come straight from the Firebase user and only the
								// photo comes from preferences, so the photo is either the one
								// just saved or an older one.
								updateUserInfo(user.getEmail(), user.getDisplayName(), preferences.getUserPhotoUrl());
								return;
							}
						}
						// Reached both when the task fails and when it succeeds but there is no
						// current user.
						showToast("Authentication failed");
					}
				});
	}

	/** This helps switch between a logged in / logged out screen
	 *
	 * @param signedOut True, to show the logged out screen
	 */
	private void updateUi(boolean signedOut) {
		if (signedOut) {
			personalisedLinearLayout.setVisibility(View.GONE);
			fbLoginButton.setVisibility(View.VISIBLE);
			googleSignInButton.setVisibility(View.VISIBLE);
			signOutButton.setVisibility(View.GONE);
		} else {
			// updateUserInfo also makes the personalised layout visible. The signed-out branch
			// hides it again.
			updateUserInfo(preferences.getUserEmail(), preferences.getUserName(), preferences.getUserPhotoUrl());
			fbLoginButton.setVisibility(View.GONE);
			googleSignInButton.setVisibility(View.GONE);
			signOutButton.setVisibility(View.VISIBLE);
		}
	}

	@Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
		Log.i("SettingsFragment", "onConnectionFailed: " + connectionResult.getErrorMessage());
	}

	/**
	 * Subscribes to or unsubscribes from the "global" notification topic
	 */
	@OnCheckedChanged(R.id.notificationsSwitch) void checkChanged(boolean isChecked) {
		if (isChecked) {
			// The preference is written first and does not wait for the topic subscription to
			// complete.
			preferences.setGlobal("REGISTER");
			FirebaseMessaging.getInstance().subscribeToTopic("global");
		} else {
			preferences.clearGlobal();
			FirebaseMessaging.getInstance().unsubscribeFromTopic("global");
		}
	}

	@OnClick(R.id.contactUsButton) void contactUsButtonClick() {
		Intent i = new Intent(getContext(), ContactUsActivity.class);
		startActivity(i);
	}

	@OnClick(R.id.sign_in_button) void googleSignIn() {
		startActivityForResult(this.googleSignInClient.getSignInIntent(), 9001);
	}

	@OnClick(R.id.signOutButton) void signOut() {
		// Ends both the Firebase and the Facebook sessions, clears the stored user and then shows
		// the signed-out layout.
		FirebaseAuth.getInstance().signOut();
		LoginManager.getInstance().logOut();
		preferences.clearUser();
		updateUi(true);
	}

	void openCustomTab(String url) {
		int defaultColor = Color.parseColor("#B3061B");
		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		builder.setToolbarColor(defaultColor);
		CustomTabsIntent customTabsIntent = builder.build();
		customTabsIntent.intent.setData(Uri.parse(url));
		// With no activity attached, nothing is opened.
		if (getActivity() != null) {
			List<ResolveInfo> resInfoList = getActivity().getPackageManager()
					.queryIntentActivities(customTabsIntent.intent, PackageManager.MATCH_DEFAULT_ONLY);
			// Pins the intent to com.android.chrome when that package is among the matching
			// activities. Otherwise the system picks the handler.
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				if (TextUtils.equals(packageName, "com.android.chrome")) {
					customTabsIntent.intent.setPackage("com.android.chrome");
				}
			}
			customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
		}
	}

	/** Sets the text of the Google login button and removes its icon */
	protected void setButtonText(SignInButton signInButton, String buttonText) {
		// Search all possible children
		for (int i = 0; i < signInButton.getChildCount(); i++) {
			// Children before the first TextView are checked for images. For example, with
			// [ImageView, TextView] the icon is cleared and the text set, but if the TextView
			// comes first, a later ImageView keeps its icon.
			View v = signInButton.getChildAt(i);

			if (v instanceof ImageView) {
				ImageView imageView = (ImageView) v;
				// Resource id 0 removes the drawable.
				imageView.setImageResource(0);
			}
			else if (v instanceof TextView) {
				TextView textView = (TextView) v;
				textView.setText(buttonText);
				break;
			}
		}
	}

	@OnClick(R.id.updateEventButton) void updateEventButtonClick() {
		openCustomTab("https://events.example/update/");
		// Logged after the open attempt, even if no activity was attached and nothing opened.
		analytics.logEventUpdate();
	}

	@OnClick(R.id.uploadEventButton) void uploadEventButtonClick() {
		openCustomTab("https://events.example/upload-an-event/");
		analytics.logEventUpload();
	}

	/** Updates the current logged in user's information */
	public void updateUserInfo(String userEmail, String userDisplayName, String userUri) {
		personalisedLinearLayout.setVisibility(View.VISIBLE);
		// A null or empty URL shows the bundled circle image. The background is cleared so a round
		// photo from an earlier load does not remain behind it.
		if (TextUtils.isEmpty(userUri)) {
			imageViewCircle.setBackground(null);
			imageViewCircle.setImageResource(R.mipmap.plug_in_circle);
		} else {
			// When the fragment is detached, the load is skipped and the previous picture stays.
			if (getActivity() != null) {
				RequestBuilder<Bitmap> glideRequestBuilder = Glide.with(getActivity()).asBitmap();
				glideRequestBuilder.load(userUri);
				glideRequestBuilder
						.apply(new RequestOptions().centerCrop()
								.placeholder(R.mipmap.plug_in_circle)
								.override(100, 100))
						.into(new BitmapImageViewTarget(imageViewCircle) {
							@Override protected void setResource(Bitmap bitmap) {
								// The round photo goes into the background, and the image is set
								// transparent so the placeholder no longer covers it.
								if (bitmap != null) {
									RoundedBitmapDrawable circularBitmapDrawable =
											RoundedBitmapDrawableFactory.create(getResources(), bitmap);
									circularBitmapDrawable.setCircular(true);
									imageViewCircle.setBackground(circularBitmapDrawable);
									imageViewCircle.setImageResource(android.R.color.transparent);
								}
							}

						});
			}
		}
		if (TextUtils.isEmpty(userDisplayName)) {
			userNameTextView.setText("Example App");
		} else {
			userNameTextView.setText(userDisplayName);
		}
		if (TextUtils.isEmpty(userEmail)) {
			userEmailTextView.setText(R.string.plugin_email);
		} else {
			// commaToDot reverses the dotToComma applied when the email was stored. It is applied
			// even when the email comes straight from Firebase.
			userEmailTextView.setText(DecimalSeparatorUtils.commaToDot(userEmail));
		}
	}

	public void showToast(String text) {
		FragmentActivity activityCompat = getActivity();
		if (activityCompat != null) {
			// Nothing is shown when the fragment is detached or the text is empty.
			if (!TextUtils.isEmpty(text)) {
				Toast.makeText(activityCompat, text, Toast.LENGTH_SHORT).show();
			}
		}
	}

}
