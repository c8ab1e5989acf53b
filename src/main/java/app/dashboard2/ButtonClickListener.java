/*
 * Handles taps on dashboard buttons, and a fixed action code picks one of two behaviours. Action 0
 * replaces the banner, promo and link sections with a footer strip rebuilt from the fragment's
 * banner list. Each footer tile gets an ItemClickListener with action 2, so tapping it opens and
 * tracks that banner. Any other code closes the fragment's stored dialog and opens
 * SlidingDrawer_New_K; ResponseHandler uses code 1 this way for the terms dialog's cancel button.
 */
package app.dashboard2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

public final class ButtonClickListener implements View.OnClickListener {

    public final int action;
    public final DashboardFragment fragment;

    public ButtonClickListener(DashboardFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {

            case 0:
                if (fragment.bannerItems.size() > 0) {

                    fragment.bannerSection.setVisibility(View.GONE);
                    fragment.promoSection.setVisibility(View.GONE);
                    fragment.linkContainer.setVisibility(View.GONE);
                    fragment.footerText.setVisibility(View.VISIBLE);
                    fragment.footerContainer.setVisibility(View.VISIBLE);

                    // Inflating tiles and loading images need the host activity. If the fragment
                    // is detached, the sections are still hidden but the footer is not rebuilt.
                    if (fragment.getActivity() != null) {
                        // Clearing first stops repeated taps from stacking duplicate tiles. Each
                        // pass adds exactly one tile per banner, in list order.
                        fragment.footerContainer.removeAllViews();
                        for (int i = 0; i < fragment.bannerItems.size(); i++) {
                            View item = fragment.getActivity().getLayoutInflater().inflate(R.layout.footer_item, null);
                            AppCompatImageView imageView = (AppCompatImageView) item.findViewById(R.id.image);

                            item.findViewById(R.id.fl_background).setVisibility(View.VISIBLE);

                            RequestBuilder<Drawable> requestBuilder2 = Glide.with(fragment.getActivity() /* context */).asDrawable();
                            requestBuilder2.load(fragment.bannerItems.get(i).imagePath);
                            requestBuilder2.apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.bg_banner_black));
                            requestBuilder2.into(imageView);

                            // The tile keeps index i, and ItemClickListener looks it up in
                            // bannerItems at tap time.
                            item.setOnClickListener(new ItemClickListener(fragment, i, 2));

                            fragment.footerContainer.addView(item);
                        }
                    }
                }
                break;


            default:

                // The dialog is dismissed without a null check, so fragment.dialog must be set
                // whenever a non-zero action can fire.
                fragment.dialog.dismiss();
                Intent intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                fragment.startActivity(intent);
                break;
        }
    }
}
