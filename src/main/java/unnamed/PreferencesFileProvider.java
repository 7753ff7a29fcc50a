/*
 * Returns the File produced by the wrapped supplier only when its extension is preferences_pb.
 * Otherwise it throws IllegalStateException naming the file.
 */
package unnamed;

import java.io.File;

// Lambda: create file from produceFile and require .preferences_pb extension
public final class PreferencesFileProvider extends LambdaBase implements ZeroArgSupplier {
    final ZeroArgSupplier produceFile;
    public PreferencesFileProvider(ZeroArgSupplier produceFile) { super(0); this.produceFile = produceFile; }
    @Override public final File invoke() {
        // A supplier result that is not a File throws ClassCastException.
        File file = (File) produceFile.invoke();
        Preconditions.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Preconditions.checkNotNullExpressionValue(name, "name");
        // Only the text after the last dot counts. A name without a dot yields an empty extension
        // and fails. Example: settings.preferences_pb passes, settings.pb fails.
        if (Preconditions.areEqual(Strings.substringAfterLast(name, '.', ""), "preferences_pb")) return file;
        throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: " + "preferences_pb");
    }
}
