/*
 * Orders files by last-modified timestamp in ascending order, so sorting puts the oldest file
 * first.
 */
package app.ads2;

import java.io.File;
import java.util.Comparator;

public class FileAgeComparator implements Comparator<File> {
    public FileAgeComparator(AdRequestFactory factory) {}

    @Override
    public int compare(File file1, File file2) {
        // Example: files modified at 100 and 200 compare as negative.
        return (Long.valueOf(file1.lastModified())).compareTo(file2.lastModified());
    }
}
