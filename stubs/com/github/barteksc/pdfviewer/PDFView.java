/*
 * Stand-in for the PDFView of the android-pdf-viewer library, which Maven Central does not serve.
 * It shows the pages of a PDF one below the other in a scrolling column; the pages are rendered
 * with Android's PdfRenderer (see pdf.PdfLoadTask) and handed over with showPages.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.List;

import pdfview.GestureHandler;

public class PDFView extends ScrollView {
    /** True while no document is loaded, so a load may start. */
    public boolean F = true;
    /** The pages to show, by index; null shows every page. */
    public int[] t;
    /** Settings handed to the load task. */
    public Object O;
    /** The load task under way. */
    public Object G;
    /** 0 while empty, 2 once loaded, 3 once a page is shown. */
    public int V;
    public boolean Q;
    public boolean R;
    /** The rendered thumbnails and page parts that Leave_V1/OpenFileTask caches. */
    public final cache.PageCache q = new cache.PageCache();
    /** Double tap zoom; the touches reach it through onTouchEvent. */
    public final GestureHandler s;
    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        s = new GestureHandler(this, pages);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        s.gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /** Clears the pages shown, so another document can be loaded. */
    public void s() {
        pages.removeAllViews();
        F = true;
        V = 0;
    }

    public void setSwipeVertical(boolean swipeVertical) {
        pages.setOrientation(swipeVertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
    }

    /** Shows the rendered pages, each scaled to the view's width. */
    public void showPages(List<Bitmap> bitmaps) {
        pages.removeAllViews();
        for (Bitmap bitmap : bitmaps) {
            ImageView page = new ImageView(getContext());
            page.setAdjustViewBounds(true);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.setImageBitmap(bitmap);
            pages.addView(page, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        V = bitmaps.isEmpty() ? 2 : 3;
        G = null;
    }

    // The library's options for paging, zoom, scroll handle, annotations and the like; the pages
    // here are always shown whole in one column, so these leave nothing to set.
    public static void a(PDFView view) {
    }

    public static void b(PDFView view) {
    }

    public static void c(PDFView view) {
    }

    public static void d(PDFView view) {
    }

    public static void e(PDFView view) {
    }

    public static void f(PDFView view) {
    }

    public static void g(PDFView view) {
    }

    public static void h(PDFView view) {
    }

    public static void i(PDFView view) {
    }

    public static void j(PDFView view) {
    }

    public static void k(PDFView view) {
    }
}
