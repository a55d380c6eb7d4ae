/*
 * Accepts a file only when its whole name matches the pattern, because matches() rejects partial
 * matches: with cpu[0-9]+, cpu3 passes but cpufreq fails.
 */
package concurrent.cpu;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuDirectoryFilter implements FileFilter {
    public final Pattern pattern;

    public CpuDirectoryFilter(Pattern pattern) {
        this.pattern = pattern;
    }

    @Override
    public final boolean accept(File file) {
        return this.pattern.matcher(file.getName()).matches();
    }
}
