/*
 * Static helpers that build relative paths and create file-system exceptions. walkTree visits a
 * directory and its direct entries, and lets checked IO errors escape without being declared.
 */
package app.expression2;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public abstract class FileUtils {
    public static Path parentPath(String... parents) {
        // Resolves against the parent directory: parentPath("a", "b") gives ../a/b.
        return Paths.get("..", parents);
    }

    public static FileSystemException fileSystemError(String reason) {
        return new FileSystemException(reason);
    }

    public static Path rootPath(String... strArr) {
        // An empty first element gives a plain relative path: rootPath("a", "b") gives a/b.
        return Paths.get("", strArr);
    }

    public static void noop() {
    }

    public static void walkTree(Path path, Set options, FileVisitor visitor) {
        try {
            // Depth 1 visits the start path and its direct entries only. Subdirectories at that
            // depth go to visitFile instead of being entered.
            Files.walkFileTree(path, options, 1, visitor);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws and never returns. The RuntimeException return type lets callers write
        // "throw sneakyThrow(th)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
