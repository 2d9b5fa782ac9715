package app.dorreto.textphoto2021;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class UserImagePresenter extends BasePresenter<UserImageMvpView> {

    @Inject public UserImagePresenter() {
    }

    /**
     * The JPEGs in AppConstants.PATH_IMAGE, newest first, so the days come newest first as
     * ImageAdapter expects. Each day is "yyyy/MM/dd" of the file's last-modified time. A missing
     * folder gives an empty list.
     */
    public List<Image> getUserImage() {
        ArrayList<Image> images = new ArrayList<>();
        File[] files = new File(AppConstants.PATH_IMAGE).listFiles(file -> {
            String name = file.getName().toLowerCase(Locale.US);
            return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg"));
        });
        if (files == null) {
            return images;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        for (File file : list) {
            Image image = new Image();
            image.setPath(file.getAbsolutePath());
            image.setDay(format.format(new Date(file.lastModified())));
            images.add(image);
        }
        return images;
    }
}
