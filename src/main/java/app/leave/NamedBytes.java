/*
 * Pairs a name with a byte array, storing the array reference without copying.
 */
package app.leave;

public final class NamedBytes {

    public final byte[] bytes;
    public final String name ;

    public NamedBytes(String name, byte[] bytes) {
          this.name = name;
        this.bytes = bytes;
    }
}
