package app.dorreto.textphoto2021;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AssetsUtil {

    /**
     * Folder paths are relative to the assets root and are joined to each file name with a slash.
     */
    private static final String CHRISTMAS_ASSETS_DIR = "backgrounds/aachristmas";
    private static final String NATURE_ASSETS_DIR = "backgrounds/anature";
    private static final String LIFE_STYLE_ASSETS_DIR = "backgrounds/blifestyle";
    private static final String MACRO_ASSETS_DIR = "backgrounds/cmacro";
    private static final String LOVE_ASSETS_DIR = "backgrounds/love";
    private static final String LIGHT_ASSETS_DIR = "backgrounds/zlight";

    public static List<ImageTemplate> getChristmasList(Context context) {
        List<ImageTemplate> imageList = new ArrayList<>();
        try {
            String[] fileNames = context.getAssets().list(CHRISTMAS_ASSETS_DIR);
            // A null listing is skipped, so the method returns an empty list instead of failing in
            // the loop.
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    imageList.add(new ImageTemplate("file:///android_asset/" + CHRISTMAS_ASSETS_DIR+"/" +fileName));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Same steps as getChristmasList, for the nature folder.
     */
    public static List<ImageTemplate> getNatureList(Context context) {
        List<ImageTemplate> imageList = new ArrayList<>();
        try {
            String[] fileNames = context.getAssets().list(NATURE_ASSETS_DIR);
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    imageList.add(new ImageTemplate("file:///android_asset/" + NATURE_ASSETS_DIR+"/" +fileName));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Same steps as getChristmasList, for the life style folder.
     */
    public static List<ImageTemplate> getLifeStyleList(Context context) {
        List<ImageTemplate> imageList = new ArrayList<>();
        try {
            String[] fileNames = context.getAssets().list(LIFE_STYLE_ASSETS_DIR);
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    imageList.add(new ImageTemplate("file:///android_asset/" + LIFE_STYLE_ASSETS_DIR+"/" +fileName));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Same steps as getChristmasList, for the macro folder.
     */
    public static List<ImageTemplate> getMacroList(Context context) {
        List<ImageTemplate> imageList = new ArrayList<>();
        try {
            String[] fileNames = context.getAssets().list(MACRO_ASSETS_DIR);
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    imageList.add(new ImageTemplate("file:///android_asset/" + MACRO_ASSETS_DIR+"/" +fileName));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Same steps as getChristmasList, for the love folder.
     */
    public static List<ImageTemplate> getLoveList(Context context) {
        List<ImageTemplate> imageList = new ArrayList<>();
        try {
            String[] fileNames = context.getAssets().list(LOVE_ASSETS_DIR);
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    imageList.add(new ImageTemplate("file:///android_asset/" + LOVE_ASSETS_DIR+"/" +fileName));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * Same steps as getChristmasList, for the light folder; the order of entries is whatever
     * AssetManager.list returns.
     */
    public static List<ImageTemplate> getLightList(Context context) {
        List<ImageTemplate> imageList = new ArrayList<>();
        try {
            String[] fileNames = context.getAssets().list(LIGHT_ASSETS_DIR);
            if (fileNames != null) {
                for (String fileName : fileNames) {
                    imageList.add(new ImageTemplate("file:///android_asset/" + LIGHT_ASSETS_DIR+"/" +fileName));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageList;
    }
}
