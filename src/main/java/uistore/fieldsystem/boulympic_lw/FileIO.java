/*
 * Abstracts opening streams for bundled assets and for readable and writable files, with
 * writeFileForLW also taking a caller-supplied Context.
 */
package uistore.fieldsystem.boulympic_lw;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;

    public InputStream readFile(String fileName) throws IOException;

    public OutputStream writeFile(String fileName) throws IOException;
    public OutputStream writeFileForLW(String fileName, Context context) throws IOException;
}
