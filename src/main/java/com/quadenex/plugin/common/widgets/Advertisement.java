/*
 * A ConstraintLayout that inflates the ad layout into itself, binds its child views through
 * ButterKnife, and fills them when setAdContent is called. setAdContent stores the link. A click
 * on the visit button passes that link to the listener registered through
 * setAdvertisementButtonClickListener. The views are bound in the constructor, so setAdContent can
 * be called right after construction.
 */
package com.quadenex.plugin.common.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quadenex.plugin.R;

public class Advertisement extends ConstraintLayout {

    @BindView(R.id.adTitleTextView)
    TextView adTitleTextView;

    @BindView(R.id.adDescriptionTextView)
    TextView adDescriptionTextView;

    @BindView(R.id.adLabelTextView)
    TextView adLabelTextView;

    @BindView(R.id.visitSiteButton)
    Button visitSiteButton;

    @BindView(R.id.adLogoImageView)
    ImageView adLogoImageView;

    /**
     * Stays null until setAdvertisementButtonClickListener is called; until then
     * advertisementClick does nothing.
     */
    private OnAdClickListener listener;
    private String url;

    public Advertisement(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Inflating with this as the root attaches the layout's children to this view and returns
        // this, so the bind below fills this object's annotated fields.
        View viewRoot = ConstraintLayout.inflate(getContext(), R.layout.advertisement_layout, this);
        ButterKnife.bind(viewRoot);
    }

    @OnClick(R.id.visitSiteButton)
    void advertisementClick(){
        if(listener != null){
            listener.onAdClick(url);
        }
    }

    public void setAdContent(String imageUrl, String title, String description, String url, String label, String buttonText, Context applicationContext){
        this.url = url;
        adTitleTextView.setText(title);
        adDescriptionTextView.setText(description);
        adLabelTextView.setText(label);
        visitSiteButton.setText(buttonText);

        // TextUtils.isEmpty is true for both null and "", so either case hides the button.
        visitSiteButton.setVisibility(!TextUtils.isEmpty(url) ? View.VISIBLE: View.GONE);

        // Glide is tied to the given context rather than to this view, and asBitmap decodes the
        // logo as a single still image.
        Glide.with(applicationContext).asBitmap().load(imageUrl).into(adLogoImageView);
    }

    public void setAdvertisementButtonClickListener(OnAdClickListener listener){
        this.listener = listener;
    }

    public interface OnAdClickListener{
        void onAdClick(String link);
    }
}
