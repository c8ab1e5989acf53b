/*
 * IOException subtype with no added state or behaviour; only its type tells it apart.
 */
package app.errors;

import java.io.IOException;

public final class AppIOException extends IOException {
}
