/*
 * Rewrites old support-library class names inside compiled .class files to their AndroidX names,
 * in place. main walks each directory argument and collects its .class files. It skips files whose
 * bytes never mention "android/support/", and sends the rest through ASM's ClassRemapper, whose
 * Remapper hands every internal name to map. map tries whole-class renames first, then the v4 view
 * package, then the package prefixes.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * What Android's Jetifier does for an AndroidX app: rewrites the old support-library class names
 * in library classes to their AndroidX names. SmartRefreshLayout as served (io.github.scwang90)
 * is built on the support library. Run by tools/aapt.sh on the unpacked classes:
 *   java -cp asm.jar:asm-commons.jar tools/Jetify.java DIR...
 */
public class Jetify {
    /**
     * These prefixes do not overlap, so the unordered iteration of Map.of cannot change which one
     * matches.
     */
    private static final Map<String, String> PACKAGES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/app/", "androidx/fragment/app/",
            "android/support/v7/widget/", "androidx/recyclerview/widget/");
    private static final Map<String, String> CLASSES = Map.ofEntries(
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));

    static String map(String name) {
        // A nested class follows its outer class:
        // "android/support/v4/view/ViewPager$OnPageChangeListener" splits into outer ViewPager and
        // rest "$OnPageChangeListener", giving
        // "androidx/viewpager/widget/ViewPager$OnPageChangeListener".
        String outer = name.contains("$") ? name.substring(0, name.indexOf('$')) : name;
        String rest = name.substring(outer.length());
        if (CLASSES.containsKey(outer)) return CLASSES.get(outer) + rest;
        // 24 is the length of "android/support/v4/view/". This runs after CLASSES, so ViewPager
        // goes to its own package rather than core/view.
        if (outer.startsWith("android/support/v4/view/")) return "androidx/core/view/" + name.substring(24);
        for (Map.Entry<String, String> e : PACKAGES.entrySet()) {
            if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
        }
        return name;
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        for (String dir : args) {
            List<Path> classes;
            try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                classes = files.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            for (Path file : classes) {
                byte[] bytes = Files.readAllBytes(file);
                // ISO-8859-1 turns each byte into one char, so an ASCII name in the constant pool
                // shows up as a plain substring.
                if (!new String(bytes, "ISO-8859-1").contains("android/support/")) continue;
                // With flags 0, ASM recomputes no frames or stack sizes, so it needs no class
                // loading. The existing frames are copied with their names remapped.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                Files.write(file, writer.toByteArray());
            }
        }
    }
}
