package fetcher;

import com.bumptech.glide.load.data.DataFetcher;

/** Glide's callback for a fetcher: the loaded data, or the failure that stopped it. */
public interface FetchCallback extends DataFetcher.DataCallback {
}
