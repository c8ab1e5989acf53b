package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;

    /**
     * Holds a title and url fixed at construction and opens them when the view is clicked.
     */
    public final class DrawerClickListener implements View.OnClickListener {
        public final int index;
        public final SlidingDrawer_New drawer;
        public final String title;
        public final String url;

        public DrawerClickListener(SlidingDrawer_New drawer, String title, String url, int index) {
            this.index = index;
            this.drawer = drawer;
            this.title = title;
            this.url = url;
        }

        @Override
        public final void onClick(View view) {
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
                    SlidingDrawer_New.navigateToLink(drawer, title, url);
                    return;
                case 1:
                    drawer = this.drawer;
                    title = this.title;
                    url = this.url;
                    SlidingDrawer_New.navigateToLink(drawer, title, url);
                    return;
                case 2:
                    drawer = this.drawer;
                    title = this.title;
                    url = this.url;
                    SlidingDrawer_New.navigateToLink(drawer, title, url);
                    return;
                default:
                    drawer = this.drawer;
                    title = this.title;
                    url = this.url;
                    SlidingDrawer_New.navigateToLink(drawer, title, url);
                    return;
            }
        }
    }
