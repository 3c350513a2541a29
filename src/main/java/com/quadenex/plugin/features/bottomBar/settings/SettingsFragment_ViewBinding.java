/*
 * Binds SettingsFragment's layout for ButterKnife. The constructor looks up each id in the
 * inflated view, casts it into the matching fragment field and attaches listeners that call the
 * fragment's handler methods. findRequiredView and findRequiredViewAsType throw when an id is
 * absent, and the description string names the field or method that needed it, so the layout must
 * contain every id used here. Click listeners are DebouncingOnClickListener, which suppresses
 * rapid repeated clicks.
 */
package com.quadenex.plugin.features.bottomBar.settings;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.quadenex.plugin.R;

public class SettingsFragment_ViewBinding implements Unbinder {
	@UiThread
	public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
		View view;
		view = Utils.findRequiredView(source, R.id.notificationsSwitch, "field 'notificationSwitch' and method 'checkChanged'");
		target.notificationSwitch = Utils.castView(view, R.id.notificationsSwitch, "field 'notificationSwitch'", SwitchCompat.class);
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				target.checkChanged(isChecked);
			}
		});
		view = Utils.findRequiredView(source, R.id.signOutButton, "field 'signOutButton' and method 'signOut'");
		target.signOutButton = Utils.castView(view, R.id.signOutButton, "field 'signOutButton'", Button.class);
		// Routes the click to signOut.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.signOut();
			}
		});
		// No listener is attached here. The Facebook button's callback is registered in
		// setupFacebookLogin.
		target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'fbLoginButton'", LoginButton.class);
		view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'googleSignInButton' and method 'googleSignIn'");
		target.googleSignInButton = Utils.castView(view, R.id.sign_in_button, "field 'googleSignInButton'", SignInButton.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.googleSignIn();
			}
		});
		target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
		target.userEmailTextView = Utils.findRequiredViewAsType(source, R.id.userEmailTextView, "field 'userEmailTextView'", TextView.class);
		target.imageViewCircle = Utils.findRequiredViewAsType(source, R.id.imageViewCircle, "field 'imageViewCircle'", ImageView.class);
		target.personalisedLinearLayout = Utils.findRequiredViewAsType(source, R.id.personalisedLinearLayout, "field 'personalisedLinearLayout'", LinearLayout.class);
		// The three buttons from here on have no fields, only click listeners.
		view = Utils.findRequiredView(source, R.id.contactUsButton, "method 'contactUsButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.contactUsButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.uploadEventButton, "method 'uploadEventButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.uploadEventButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.updateEventButton, "method 'updateEventButtonClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.updateEventButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
	}
}
