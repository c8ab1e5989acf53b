package app.reactive;

import streams.FuseableSource;

/**
 * An IntQueue that can also act as a FuseableSource.
 */
public interface FuseableIntQueue extends IntQueue, FuseableSource {
}
