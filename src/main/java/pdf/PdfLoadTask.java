/*
 * Turns a document stream into one bitmap per page on a background thread and hands the list to
 * its PDFView on the main thread. The caller sets the fields before execute; running is true from
 * the start of doInBackground until the pages are delivered.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.resource.bitmap.DocumentSource;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders a document for a PDF view off the main thread: the bytes are copied to a temporary file,
 * each page (from startPage on) is drawn with PdfRenderer at the view's width, and the pages are
 * handed to the view when done.
 */
public final class PdfLoadTask extends AsyncTask<Void, Void, List<Bitmap>> {
    public DocumentSource pool;
    public int startPage;
    public boolean running;
    public PDFView view;
    public String password;
    public Object settings;

    @Override
    protected List<Bitmap> doInBackground(Void... params) {
        running = true;
        List<Bitmap> pages = new ArrayList<>();
        File file = null;
        try {
            // PdfRenderer needs a seekable file descriptor, so the stream is first copied to a
            // temporary file in the cache directory.
            file = File.createTempFile("document", ".pdf", view.getContext().getCacheDir());
            try (InputStream in = pool.stream; FileOutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Before layout the view's width is 0, so the screen width is used.
            int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(descriptor)) {
                // A negative startPage counts as 0, and a cancel stops after the current page.
                for (int i = Math.max(0, startPage); i < renderer.getPageCount() && !isCancelled(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        // Keeps the page's aspect ratio, multiplying in long so the product cannot
                        // overflow int: width 1080 and a 612 by 792 page give 1080 * 792 / 612 =
                        // 1397.
                        int height = (int) ((long) width * page.getHeight() / page.getWidth());
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        pages.add(bitmap);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // A failure ends rendering, but pages drawn so far are still returned and shown.
            e.printStackTrace();
        } finally {
            if (file != null) {
                file.delete();
            }
        }
        return pages;
    }

    @Override
    protected void onPostExecute(List<Bitmap> pages) {
        // Not called for a cancelled task, so its pages are never shown.
        running = false;
        view.showPages(pages);
    }
}
