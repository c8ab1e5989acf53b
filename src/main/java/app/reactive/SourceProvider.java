/*
 * Single-method supplier of an RxJava MaybeSource through source().
 */
package app.reactive;

public interface SourceProvider {
    io.reactivex.MaybeSource source();
}
