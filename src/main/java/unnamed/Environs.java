// kotlin.io's File.deleteRecursively under a static holder's name.
package unnamed;

import java.io.File;
import kotlin.io.FilesKt;

public final class Environs {

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
