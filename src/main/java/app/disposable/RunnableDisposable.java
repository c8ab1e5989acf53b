/*
 * A ReferenceDisposable tagged with a type code that selects how dispose runs the stored value and
 * how toString prints it.
 */
package app.disposable;

public final class RunnableDisposable extends ReferenceDisposable {
    public final int type;

    public RunnableDisposable(int type, Object value) {
        super(value);
        this.type = type;
    }

    @Override
    public final String toString() {
        // Only type 1 prints the disposed flag and value; other types fall back to
        // AtomicReference.toString, which prints the value alone.
        switch (this.type) {
            case 1:
                StringBuilder sb = new StringBuilder("RunnableDisposable(disposed=");
                sb.append(isDisposed());
                sb.append(", ");
                Object obj = get();
                sb.append(String.valueOf(obj));
                sb.append(")");
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
