package pdf;

import com.bumptech.glide.load.resource.bitmap.DocumentSource;
import com.github.barteksc.pdfviewer.PDFView;

/** A document to load into a PDF view, queued until the view is configured. */
public final class PdfLoadRequest {
    public final PDFView view;
    public final DocumentSource pool;

    public PdfLoadRequest(PDFView view, DocumentSource pool) {
        this.view = view;
        this.pool = pool;
    }
}
