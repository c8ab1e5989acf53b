package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

    /**
     * Holds a title and url fixed at construction and opens them when the view is clicked.
     *
     * Built with a SlidingDrawer and a mode instead, it is one click handler shared by several
     * drawer views. Mode 1 shows the home page and mode 2 opens the profile contact screen. Modes 0
     * and 3 do nothing. Any other mode requests audio permission and then runs on into the empty
     * case 3.
     */
    public final class DrawerClickListener implements View.OnClickListener {
        public final int index;
        public final SlidingDrawer_New drawer;
        public final String title;
        public final String url;
        public final int mode;
        // The SlidingDrawer of the mode constructor; drawer holds the SlidingDrawer_New.
        public final SlidingDrawer slidingDrawer;

        public DrawerClickListener(SlidingDrawer_New drawer, String title, String url, int index) {
            this.index = index;
            this.drawer = drawer;
            this.title = title;
            this.url = url;
            this.mode = 0;
            this.slidingDrawer = null;
        }

        public DrawerClickListener(SlidingDrawer drawer, int mode) {
            this.mode = mode;
            this.slidingDrawer = drawer;
            this.index = 0;
            this.drawer = null;
            this.title = null;
            this.url = null;
        }

        @Override
        public final void onClick(View view) {
            if (this.slidingDrawer != null) {
                onDrawerClick(view);
                return;
            }
            String url;
            String title;
            SlidingDrawer_New drawer;
            // Every index, including unexpected ones, calls navigateToLink with the same drawer,
            // title and url, so the index tells instances apart without changing behavior.
            switch (this.index) {
                case 0:
                    drawer = this.drawer;
                    title = this.title;
                    url = this.url;
                    SlidingDrawer_New.navigateToPage(drawer, title, url);
                    return;
                case 1:
                    drawer = this.drawer;
                    title = this.title;
                    url = this.url;
                    SlidingDrawer_New.navigateToPage(drawer, title, url);
                    return;
                case 2:
                    drawer = this.drawer;
                    title = this.title;
                    url = this.url;
                    SlidingDrawer_New.navigateToPage(drawer, title, url);
                    return;
                default:
                    drawer = this.drawer;
                    title = this.title;
                    url = this.url;
                    SlidingDrawer_New.navigateToPage(drawer, title, url);
                    return;
            }
        }

    private void onDrawerClick(View v) {
        switch (mode) {
            case 0:
                break;
            case 1: {
                int count = SlidingDrawer.titleIndex;
                this.slidingDrawer.displayHomePage();
                break;
            }
            case 2: {
                Intent intent = new Intent(this.slidingDrawer, ProfileKContactActivity.class);
                this.slidingDrawer.startActivity(intent);
                // The transition is applied after startActivity so that it affects this launch.
                this.slidingDrawer.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            default:
                int count = SlidingDrawer.titleIndex;

                this.slidingDrawer.takeAudioPermission();
            case 3:
                break;
        }
    }
    }
