import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Build steps that the Android Gradle build does for ARouter, done here on plain class files:
 * <ul>
 *   <li>{@code jetify-jar IN OUT} and {@code jetify-dir DIR}: ARouter 1.5.2 is built on the support library;
 *   its references (and the processor's type-name constants) are mapped to androidx, as Jetifier does.</li>
 *   <li>{@code register DIR}: ARouter finds its route tables by scanning the APK's dex files; its Gradle plugin
 *   instead makes {@code LogisticsCenter.loadRouterMap()} register each generated table by name. This does the
 *   same for the tables the route processor wrote into DIR.</li>
 * </ul>
 */
public class ARouterBuildStep {

    private static final Map<String, String> SUPPORT_TO_ANDROIDX = new HashMap<>();

    static {
        SUPPORT_TO_ANDROIDX.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        SUPPORT_TO_ANDROIDX.put("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat");
        SUPPORT_TO_ANDROIDX.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
        SUPPORT_TO_ANDROIDX.put("android/support/annotation/NonNull", "androidx/annotation/NonNull");
        SUPPORT_TO_ANDROIDX.put("android/support/annotation/Nullable", "androidx/annotation/Nullable");
        SUPPORT_TO_ANDROIDX.put("android/support/annotation/RequiresApi", "androidx/annotation/RequiresApi");
    }

    private static final String ROUTES = "com/alibaba/android/arouter/routes/";
    private static final String LOGISTICS_CENTER = "com/alibaba/android/arouter/core/LogisticsCenter.class";

    public static void main(String[] args) throws IOException {
        switch (args[0]) {
            case "jetify-jar":
                jetifyJar(Paths.get(args[1]), Paths.get(args[2]));
                break;
            case "jetify-dir":
                try (var files = Files.walk(Paths.get(args[1]))) {
                    for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                        Files.write(p, jetify(Files.readAllBytes(p)));
                    }
                }
                break;
            case "register":
                register(Paths.get(args[1]));
                break;
            default:
                throw new IllegalArgumentException(args[0]);
        }
    }

    /** Maps support-library names to androidx: type references, and the same names as strings ("a.b.C"). */
    static byte[] jetify(byte[] classFile) {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return SUPPORT_TO_ANDROIDX.getOrDefault(internalName, internalName);
            }

            @Override
            public Object mapValue(Object value) {
                if (value instanceof String) {
                    String internal = ((String) value).replace('.', '/');
                    String mapped = SUPPORT_TO_ANDROIDX.get(internal);
                    return mapped == null ? value : mapped.replace('/', '.');
                }
                return super.mapValue(value);
            }
        };
        ClassReader reader = new ClassReader(classFile);
        ClassWriter writer = new ClassWriter(0);
        reader.accept(new ClassRemapper(writer, remapper), 0);
        return writer.toByteArray();
    }

    static void jetifyJar(Path in, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(in.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] data;
                try (InputStream is = zip.getInputStream(entry)) {
                    data = is.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    data = jetify(data);
                }
                zos.putNextEntry(new ZipEntry(entry.getName()));
                zos.write(data);
                zos.closeEntry();
            }
        }
    }

    /** Rewrites LogisticsCenter.loadRouterMap() into: registerByPlugin = false; register("...") for each table. */
    static void register(Path classesDir) throws IOException {
        List<String> tables = new ArrayList<>();
        Path routes = classesDir.resolve(ROUTES);
        if (Files.isDirectory(routes)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(routes, "ARouter$$*.class")) {
                for (Path p : ds) {
                    String name = p.getFileName().toString();
                    if (name.startsWith("ARouter$$Root$$") || name.startsWith("ARouter$$Interceptors$$")
                            || name.startsWith("ARouter$$Providers$$")) {
                        tables.add((ROUTES + name.substring(0, name.length() - 6)).replace('/', '.'));
                    }
                }
            }
        }
        Path center = classesDir.resolve(LOGISTICS_CENTER);
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                        "registerByPlugin", "Z");
                for (String table : tables) {
                    mv.visitLdcInsn(table);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                            "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null;
            }
        }, 0);
        Files.write(center, writer.toByteArray());
        System.out.println("ARouter: registered " + tables);
    }
}
