package be.kuleuven.cs.distrinet.merge.data.io;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Base of the IO classes of both merge.data and merge.data.io: file names are joined to basePath
 * by plain concatenation, so basePath ends with a separator.
 */
public class FileIO {

    protected String basePath;

    public FileIO(String basePath) {
        this.basePath = basePath;
    }

    /**
     * Returns the whole text of the file at path (a path of its own, not joined to basePath).
     */
    public String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)));
    }
}
