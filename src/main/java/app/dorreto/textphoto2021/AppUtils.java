/*
 * Builds the background catalogue for the template screens. Each category is either a folder under
 * assets, taken from Constants.backgroundPath, or a trailing Color entry filled from AppConstants.
 * Category names come from getName by position, and getBackgroundList turns a folder listing into
 * TemplateItems. getAssetsBackground resolves one image path through AssetsUtil instead. Failed
 * asset listings are printed and yield shorter or empty lists rather than exceptions.
 */
package app.dorreto.textphoto2021;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppUtils {
    public static String TAG = "AppUtil";
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;
    public static final int TYPE_LINK = 2;

    public static final int POS_FAST_CHARGER = 0;
    public static final int POS_WATER = 1;
    public static final int POS_NOTE = 2;
    public static final int POS_COLOR_BOOK = 3;
    public static final int POS_FLASH = 4;
    public static final int POS_SPEEDMOTION = 5;

    /**
     * Builds one package per asset folder plus a final Color package, in that order. getName
     * labels index 6 as color, so the labels line up only when Constants.backgroundPath has six
     * entries.
     */
    public static ArrayList<TemplatePackage> addListBg(Context context) {
        ArrayList<TemplatePackage> list = new ArrayList<>();
        List<String> assetPathList = new ArrayList<>(Arrays.asList(Constants.backgroundPath));
        assetPathList.add("Color");
        for (int i = 0; i < assetPathList.size(); i++) {

            String name = getName(context, i);
            // The Color entry gets preset color backgrounds rather than an asset listing.
            if (!assetPathList.get(i).equals("Color")) {
                ArrayList<TemplateItem> backgroundList = getBackgroundList(name, context,
                        assetPathList.get(i));
                list.add(new TemplatePackage(name, backgroundList));
            } else
                list.add(new TemplatePackage(name, AppConstants.getColorBackgrounds()));
        }
        return list;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and rounds to the nearest pixel, e.g. 10 dp at density
        // 2.75 gives 27.5, rounded to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String getAssetsBackground(Context context, int position, int posItem) {
        String assetPath = null;
        if (position == 0) {
            List<ImageTemplate> list = AssetsUtil.getChristmasList(context);
            if (posItem < list.size())
                assetPath = list.get(posItem).getImagePath();
        } else if (position == 1) {
            List<ImageTemplate> list = AssetsUtil.getNatureList(context);
            if (posItem < list.size())
                assetPath = list.get(posItem).getImagePath();
        } else if (position == 2) {
            List<ImageTemplate> list = AssetsUtil.getLifeStyleList(context);
            if (posItem < list.size())
                assetPath = list.get(posItem).getImagePath();
        } else if (position == 3) {
            List<ImageTemplate> list = AssetsUtil.getMacroList(context);
            if (posItem < list.size())
                assetPath = list.get(posItem).getImagePath();
        } else if (position == 4) {
            List<ImageTemplate> list = AssetsUtil.getLoveList(context);
            if (posItem < list.size())
                assetPath = list.get(posItem).getImagePath();
        } else if (position == 5) {
            List<ImageTemplate> list = AssetsUtil.getLightList(context);
            if (posItem < list.size())
                assetPath = list.get(posItem).getImagePath();
        }
        return assetPath;
    }

    public static String getName(Context context, int i) {
        // Indexes 0-5 name the asset categories and 6 the color category; any other index yields
        // an empty string.
        switch (i) {
            case 0:
                return context.getString(R.string.chrismas);
            case 1:
                return context.getString(R.string.nature);
            case 2:
                return context.getString(R.string.life_style);
            case 3:
                return context.getString(R.string.macro);
            case 4:
                return context.getString(R.string.love);
            case 5:
                return context.getString(R.string.light);
            case 6:
                return context.getString(R.string.color);
        }
        return "";
    }

    public static ArrayList<TemplateItem> getBackgroundList(String name, Context context, String... assetPaths) {
        ArrayList<TemplateItem> list = new ArrayList<>();
        try {
            for (String assetPath : assetPaths) {
                String[] fileNames = context.getAssets().list(assetPath);
                for (String fileName : fileNames) {
                    list.add(new TemplateItem(name, assetPath + "/" + fileName, 0));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds only the package at pos, which must lie from 0 to the length of
     * Constants.backgroundPath, since that last index is the appended Color entry.
     */
    public static TemplatePackage getListDetailBg(Context context, int pos) {
        List<String> assetPathList = new ArrayList<>(Arrays.asList(Constants.backgroundPath));
        assetPathList.add("Color");
        String name = getName(context, pos);
        if (!assetPathList.get(pos).equals("Color")) {
            ArrayList<TemplateItem> backgroundList = getBackgroundList(name, context,
                    assetPathList.get(pos));
            return new TemplatePackage(name, backgroundList);
        } else {
            return new TemplatePackage(name, AppConstants.getColorBackgrounds());
        }
    }
}
