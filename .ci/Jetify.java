// Build step: rewrites the AAR libraries that were built against the old support library so that
// they use AndroidX, as Android's Gradle build does with jetifier on.
// Usage: java -cp 'jetifier jars' Jetify.java <dir of .aar> <output dir>; an AAR already in the
// output dir is skipped.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Holds one input-to-output pair for each AAR that still needs converting.
        Set<FileMapping> mappings = new HashSet<>();
        // Only names ending in .aar directly inside the input directory are taken; subdirectories
        // are not searched.
        for (File aar : new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"))) {
            // The output keeps the input's file name, so an existing file of that name in the
            // output directory marks that AAR as already done.
            File out = new File(args[1], aar.getName());
            if (!out.exists()) {
                mappings.add(new FileMapping(aar, out));
            }
        }
        // When every output already exists, no processor is built and the run does nothing.
        if (!mappings.isEmpty()) {
            // One processor built from jetifier's default config transforms all pending pairs in a
            // single call.
            Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                    false, false, true, false, false, null).transform2(mappings, true, true);
        }
    }
}
