package pdf;

import com.bumptech.glide.load.resource.bitmap.k_2;
import com.github.barteksc.pdfviewer.PDFView;

/** A document to load into a PDF view, queued until the view is configured. */
public final class PdfLoadRequest {
    public final PDFView view;
    public final k_2 pool;

    public PdfLoadRequest(PDFView view, k_2 pool) {
        this.view = view;
        this.pool = pool;
    }
}
