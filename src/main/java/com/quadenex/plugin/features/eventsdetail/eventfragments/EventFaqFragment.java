/*
 * Shows an event's FAQ list in a RecyclerView and logs a screen view each time the fragment
 * becomes visible. newInstance keeps the event in a field and in the arguments under "event", then
 * injects the new instance through a freshly built event fragment component. onCreate reads the
 * event back from the arguments and takes the tracker from the app component only if nothing was
 * injected. onCreateView binds the views and attaches an empty FaqAdapter, and onViewCreated,
 * which runs after it, hands that adapter the event's FAQs.
 */
package com.quadenex.plugin.features.eventsdetail.eventfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadenex.plugin.R;
import com.quadenex.plugin.common.PlugInApplication;
import com.quadenex.plugin.common.analytics.AnalyticsTracker;
import com.quadenex.plugin.features.eventsdetail.eventfragments.adapters.FaqAdapter;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentComponent;
import com.quadenex.plugin.features.eventsdetail.eventfragments.component.EventFragmentModule;
import com.quadenex.plugin.features.model.EventFaq;

public class EventFaqFragment extends Fragment{

    /**
     * Set by EventFaqFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.faqRecyclerView)
    RecyclerView recyclerView;
    FaqAdapter adapter;
    /**
     * Package-visible so FaqFragmentAnalyticsInjector can write it; onCreate fills it only while
     * it is still null.
     */
    AnalyticsTracker analytics;
    private EventFaq event;

    public static EventFaqFragment newInstance(EventFaq eventFaq){
        EventFaqFragment eventFaqFragment = new EventFaqFragment();
        eventFaqFragment.setEvent(eventFaq);
        Bundle args = new Bundle();
        args.putSerializable("event", eventFaq);
        eventFaqFragment.setArguments(args);
        // A new component is built for every instance, and injection runs before the fragment is
        // returned, ahead of any lifecycle callback.
        EventFragmentComponent.builder()
                .eventFragmentModule(new EventFragmentModule())
                .appComponent(PlugInApplication.getInstance().getComponent())
                .build().injectFaqFragment(eventFaqFragment);
        return eventFaqFragment;
    }

    public void setEvent(EventFaq eventFaq){ event = eventFaq; }

    /**
     * A fragment that the system re-creates gets its event back from the arguments and its tracker
     * from the app.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments put there by newInstance with an EventFaq under "event"; without
        // arguments getArguments returns null and this line throws.
        setEvent((EventFaq) getArguments().getSerializable("event"));
        if (analytics == null) analytics = PlugInApplication.getInstance().getComponent().getAnalytics();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.event_faq_fragment, container, false);
        // Must run before recyclerView is touched below, since binding is what sets that field.
        ButterKnife.bind(this, view);
        // A new adapter for each created view, so a re-created view starts empty until
        // onViewCreated fills it.
        adapter = new FaqAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(adapter!= null) {
            // event was set in onCreate, which runs before onViewCreated.
            adapter.setFaqs(event.getFaqs());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Logs only on becoming visible, not on being hidden; "Faq" tells this tab apart from
            // "Info" and "Location".
            analytics.logScreenView(event.getId(), event.getTitle(), "Faq");
        }
    }
}
