/*
 * Builds paths under the shared Pictures directory. getFolderName makes sure a named subfolder
 * exists and returns its path, and getNewFile returns a JPEG path inside such a subfolder.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    private static final String TAG = "FileUtil";

    public static String getFolderName(String folderName) {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            return mediaStorageDir.getAbsolutePath();
        }
        // An empty string means the folder neither existed nor could be created.
        return "";
    }

    public static File getNewFile(Context context, String folderName) {
        // The name depends only on the folder and package names, so folder "A" with package "p"
        // gives "Ap.jpg" on every call.
        String fileName = folderName + context.getPackageName() + ".jpg";
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + folderName;
        File file = new File(absolutePath);
        if (!file.exists()) {
            file.mkdir();
        }
        return new File(absolutePath, fileName);
    }

    private static boolean isSDAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
