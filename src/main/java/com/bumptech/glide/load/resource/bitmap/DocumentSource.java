package com.bumptech.glide.load.resource.bitmap;

import java.io.InputStream;

/** The source of a document to show: the stream its bytes are read from. */
public final class DocumentSource {
    public final InputStream stream;

    public DocumentSource(InputStream stream) {
        this.stream = stream;
    }
}
