package com.bumptech.glide.load.resource.bitmap;

import java.io.InputStream;

/** The source of a document to show: the stream its bytes are read from. */
public final class k_2 {
    public final InputStream stream;

    public k_2(InputStream stream) {
        this.stream = stream;
    }
}
