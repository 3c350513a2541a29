/*
 * A full-screen RelativeLayout overlay that shows a loading indicator and one randomly picked
 * message. The constructor inflates the layout, binds its views, fills the message list, starts
 * the indicator and picks the text in that order. fadeOut later fades the indicator and the text
 * over 1.2 seconds and then hides both. setArrayList only changes the list; the text on screen was
 * chosen during construction.
 */
package com.quadenex.plugin.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadenex.plugin.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LoadingScreen extends RelativeLayout {

    @BindView(R.id.loadingMessageTextView)
    TextView loadingMessageTextView;

    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;

    /**
     * Starts empty. loadMessages fills it during initView, before a message is picked.
     */
    List<String> messages = new ArrayList<>(0);

    public LoadingScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void fadeOut(){
        // Full to zero opacity. One instance is shared by both views, so they fade in step.
        final AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(1200);
        
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not change the view's real state, so without GONE both
                // views would reappear at full opacity once the fade ends. Only these two children
                // are hidden; the overlay itself keeps its visibility and its click listener.
                progressBar.setVisibility(View.GONE);
                loadingMessageTextView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        progressBar.startAnimation(fadeOutAnimation);
        loadingMessageTextView.startAnimation(fadeOutAnimation);
    }

    /**
     * Runs from the constructor, so the fields are bound and the list is filled before any caller
     * can reach the view.
     */
    protected void initView(){
        View viewRoot = RelativeLayout.inflate(getContext(), R.layout.loading_screen_layout, this);
        ButterKnife.bind(viewRoot);

        // Must come before the random pick: nextInt(0) on an empty list throws
        // IllegalArgumentException.
        loadMessages();

        progressBar.show();
        // nextInt(n) returns 0 to n-1. With the 46 built-in messages the index is 0 to 45, so get
        // never goes out of range.
        int randomPosition = new Random().nextInt(messages.size());
        loadingMessageTextView.setText(messages.get(randomPosition));
        // Swallow clicks so the views underneath the loading screen don't receive them
        viewRoot.setOnClickListener(view ->{});
    }

    /**
     * Appends without clearing. A second call doubles every entry, which keeps the odds of each
     * message the same but grows the list.
     */
    public void loadMessages(){
        messages.add("Vodka, passoa and sprite is a great mix for party pre-drinking.");
        messages.add("Make sure if you're drinking you have a designated driver.");
        messages.add("Hydrate when you get home to avoid hangovers.");
        messages.add("Put a coloured bandana on your car to help you find it after a party.");
        messages.add("Always take shades to a breakfast party.");
        messages.add("Wear glow stick bracelets so you never lose the team");
        messages.add("Don't forget your cup for cooler parties.");
        messages.add("Refrigerate your drink bottles before you take them to a cooler party.");
        messages.add("Do NOT drink and drive!");
        messages.add("Remember a sheet to cover your car seats after a jouvert.");
        messages.add("Use baby oil before jouverts to make getting paint off easier.");
        messages.add("Follow us on twitter @example_events!");
        messages.add("Follow us on instagram @example_events!");
        messages.add("Tap on the date/time to add it to your calendar!");
        messages.add("Favourite events to find them faster");
        messages.add("Check out our new notification centre");
        messages.add("Did you know we support dark mode now?");
        messages.add("Everyone stay safe!");
        messages.add("#BlackLivesMatter");
        messages.add("Drinking Johnnie Walker ain't nuh easy!");
        messages.add("Once you hay inside a jam you ah yardie!");
        messages.add("I might be drunk like a fish but fish got to swim");
        messages.add("NO BORING GIRLS ALLOWED!");
        messages.add("Strong rum no chaserrrr");
        messages.add("Either you Plug In or you plug out");
        messages.add("It ain't meeeeeeeeeee");
        messages.add("This app too sweet!");
        messages.add("Baby call me sometime");
        messages.add("D-D-Daddy now laaaaaaanddd");
        messages.add("You look like trouble in the morning!");
        messages.add("When picking up something to run with use your knees!");
        messages.add("Gal yuh bumpa making a zig zag");
        messages.add("Ah done drunk alreadyyyyy");
        messages.add("PANDEMONIUM!!!");
        messages.add("Try to stay at least 2 metres (3 steps) away from anyone");
        messages.add("Wash your hands with soap and water often");
        messages.add("Use hand sanitiser gel if soap and water are not available");
        messages.add("Wash your hands as soon as you get home");
        messages.add("Do not touch your eyes, nose or mouth if your hands are not clean");
        messages.add("Dont forget your mask!");
        messages.add("Wa you know bout life?");
        messages.add("Yota");
        messages.add("Yota yota yota");
        messages.add("Bashment time in de jungle!");
        messages.add("Can't style we!");
        messages.add("Carnival Tabanca");
    }

    /**
     * Copies the elements into the existing list, so later changes to the argument do not affect
     * it. A null argument throws at addAll after the list has already been cleared.
     */
    public void setArrayList(List<String> messages){
        this.messages.clear();
        this.messages.addAll(messages);
    }
}
