/*
 * Static tables the editor reads by position. The three font path arrays and getImageFont() run in
 * parallel: one font position picks a preview from getImageFont() and an asset path from whichever
 * array matches the language, so the same position names a different file in each (position 0 is
 * font_01, font_03 or font_02). The three colour lists share one palette, which addPalette appends
 * after one or two lead entries, so a colour's index depends on the list it comes from. Each
 * getter builds a new ArrayList on every call, so a caller may change the list it gets without
 * affecting later calls.
 */
package app.dorreto.textphoto2021;

import android.os.Environment;

import java.util.ArrayList;

/**
 * The editor's data tables: font asset paths, colour palettes, the colour backgrounds and the
 * sticker lists, plus the folder pictures are saved into.
 */
public class AppConstants {

    /**
     * The folder PreviewActivity saves pictures into. Its parent, the public Pictures folder, is
     * there on every device, so making the last level is enough.
     */
    public static final String PATH_IMAGE = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/TextPhoto";

    /**
     * True while an EditActivity is open: template pickers then return their choice as a result
     * instead of opening another editor.
     */
    public static boolean openTemplateEditor = false;

    /**
     * Font asset paths by font position, one per entry of getImageFont(), so every table is as
     * long as that list. The default text uses index 33.
     */
    public static final String[] getFont = {
            "fonts/font_01.ttf",
            "fonts/font_02.ttf",
            "fonts/font_03.ttf",
            "fonts/font_04.ttf",
            "fonts/font_05.ttf",
            "fonts/font_06.ttf",
            "fonts/font_07.ttf",
            "fonts/font_08.ttf",
            "fonts/font_09.ttf",
            "fonts/font_10.ttf",
            "fonts/font_11.ttf",
            "fonts/font_12.ttf",
            "fonts/font_13.ttf",
            "fonts/font_14.ttf",
            "fonts/font_15.ttf",
            "fonts/font_16.ttf",
            "fonts/font_17.ttf",
            "fonts/font_18.ttf",
            "fonts/font_19.ttf",
            "fonts/font_20.ttf",
            "fonts/font_21.ttf",
            "fonts/font_22.ttf",
            "fonts/font_23.ttf",
            "fonts/font_24.ttf",
            "fonts/font_25.ttf",
            "fonts/font_26.ttf",
            "fonts/font_27.ttf",
            "fonts/font_28.ttf",
            "fonts/font_29.ttf",
            "fonts/font_30.ttf",
            "fonts/font_31.ttf",
            "fonts/font_32.ttf",
            "fonts/font_33.ttf",
            "fonts/font_34.ttf"
    };

    /**
     * The same positions for language "vi"; the default text uses index 16.
     */
    public static final String[] getFontVN = {
            "fonts/font_03.ttf",
            "fonts/font_06.ttf",
            "fonts/font_09.ttf",
            "fonts/font_12.ttf",
            "fonts/font_15.ttf",
            "fonts/font_18.ttf",
            "fonts/font_21.ttf",
            "fonts/font_24.ttf",
            "fonts/font_27.ttf",
            "fonts/font_30.ttf",
            "fonts/font_33.ttf",
            "fonts/font_01.ttf",
            "fonts/font_02.ttf",
            "fonts/font_04.ttf",
            "fonts/font_05.ttf",
            "fonts/font_07.ttf",
            "fonts/font_34.ttf",
            "fonts/font_08.ttf",
            "fonts/font_10.ttf",
            "fonts/font_11.ttf",
            "fonts/font_13.ttf",
            "fonts/font_14.ttf",
            "fonts/font_16.ttf",
            "fonts/font_17.ttf",
            "fonts/font_19.ttf",
            "fonts/font_20.ttf",
            "fonts/font_22.ttf",
            "fonts/font_23.ttf",
            "fonts/font_25.ttf",
            "fonts/font_26.ttf",
            "fonts/font_28.ttf",
            "fonts/font_29.ttf",
            "fonts/font_31.ttf",
            "fonts/font_32.ttf"
    };

    /**
     * The same positions for language "ru".
     */
    public static final String[] getFontWithRuLang = {
            "fonts/font_02.ttf",
            "fonts/font_04.ttf",
            "fonts/font_06.ttf",
            "fonts/font_08.ttf",
            "fonts/font_10.ttf",
            "fonts/font_12.ttf",
            "fonts/font_14.ttf",
            "fonts/font_16.ttf",
            "fonts/font_18.ttf",
            "fonts/font_20.ttf",
            "fonts/font_22.ttf",
            "fonts/font_24.ttf",
            "fonts/font_26.ttf",
            "fonts/font_28.ttf",
            "fonts/font_30.ttf",
            "fonts/font_32.ttf",
            "fonts/font_34.ttf",
            "fonts/font_01.ttf",
            "fonts/font_03.ttf",
            "fonts/font_05.ttf",
            "fonts/font_07.ttf",
            "fonts/font_09.ttf",
            "fonts/font_11.ttf",
            "fonts/font_13.ttf",
            "fonts/font_15.ttf",
            "fonts/font_17.ttf",
            "fonts/font_19.ttf",
            "fonts/font_21.ttf",
            "fonts/font_23.ttf",
            "fonts/font_25.ttf",
            "fonts/font_27.ttf",
            "fonts/font_29.ttf",
            "fonts/font_31.ttf",
            "fonts/font_33.ttf"
    };

    /**
     * Font previews, in font position order.
     */
    public static ArrayList<FontText> getImageFont() {
        // The list has 34 entries, like each font path array, so position i here pairs with
        // getFont[i]. For example, position 33, the default, is ic_font_34 here and
        // fonts/font_34.ttf in getFont, while getFontVN and getFontWithRuLang both hold
        // fonts/font_34.ttf at index 16, the index the default uses for "vi".
        ArrayList<FontText> list = new ArrayList<>();
        list.add(new FontText(R.drawable.ic_font_01, false));
        list.add(new FontText(R.drawable.ic_font_02, false));
        list.add(new FontText(R.drawable.ic_font_03, false));
        list.add(new FontText(R.drawable.ic_font_04, false));
        list.add(new FontText(R.drawable.ic_font_05, false));
        list.add(new FontText(R.drawable.ic_font_06, false));
        list.add(new FontText(R.drawable.ic_font_07, false));
        list.add(new FontText(R.drawable.ic_font_08, false));
        list.add(new FontText(R.drawable.ic_font_09, false));
        list.add(new FontText(R.drawable.ic_font_10, false));
        list.add(new FontText(R.drawable.ic_font_11, false));
        list.add(new FontText(R.drawable.ic_font_12, false));
        list.add(new FontText(R.drawable.ic_font_13, false));
        list.add(new FontText(R.drawable.ic_font_14, false));
        list.add(new FontText(R.drawable.ic_font_15, false));
        list.add(new FontText(R.drawable.ic_font_16, false));
        list.add(new FontText(R.drawable.ic_font_17, false));
        list.add(new FontText(R.drawable.ic_font_18, false));
        list.add(new FontText(R.drawable.ic_font_19, false));
        list.add(new FontText(R.drawable.ic_font_20, false));
        list.add(new FontText(R.drawable.ic_font_21, false));
        list.add(new FontText(R.drawable.ic_font_22, false));
        list.add(new FontText(R.drawable.ic_font_23, false));
        list.add(new FontText(R.drawable.ic_font_24, false));
        list.add(new FontText(R.drawable.ic_font_25, false));
        list.add(new FontText(R.drawable.ic_font_26, false));
        list.add(new FontText(R.drawable.ic_font_27, false));
        list.add(new FontText(R.drawable.ic_font_28, false));
        list.add(new FontText(R.drawable.ic_font_29, false));
        list.add(new FontText(R.drawable.ic_font_30, false));
        // Only the last four previews, positions 30 to 33, are built with true; every earlier one
        // passes false.
        list.add(new FontText(R.drawable.ic_font_31, true));
        list.add(new FontText(R.drawable.ic_font_32, true));
        list.add(new FontText(R.drawable.ic_font_33, true));
        list.add(new FontText(R.drawable.ic_font_34, true));
        return list;
    }

    /**
     * Text and ornament colours. The adapters draw position 0 as the black circle.
     */
    public static ArrayList<AppColor> getColorText() {
        // The list has thirteen entries: black at 0, then the twelve palette colours at 1 to 12,
        // so white is 1, red 2 and grey 12.
        ArrayList<AppColor> list = new ArrayList<>();
        list.add(new AppColor(R.color.palette_black));
        addPalette(list);
        return list;
    }

    /**
     * Shadow and neon colours: position 0 is "none" (the editor uses its default there) and 1 is
     * black.
     */
    public static ArrayList<AppColor> getColorTextShadow() {
        // The list has fourteen entries, one more than the other two colour lists, so the palette
        // sits one place later. Red is 3 here but 2 in getColorText, so an index taken from one
        // list does not pick the same colour in the other.
        ArrayList<AppColor> list = new ArrayList<>();
        list.add(new AppColor(R.color.palette_none));
        list.add(new AppColor(R.color.palette_black));
        addPalette(list);
        return list;
    }

    /**
     * Stroke colours; position 0 is black.
     */
    public static ArrayList<AppColor> getColorTextBorder() {
        // Laid out exactly like getColorText, with thirteen entries and black first, so a text
        // colour index and a stroke colour index name the same colour.
        ArrayList<AppColor> list = new ArrayList<>();
        list.add(new AppColor(R.color.palette_black));
        addPalette(list);
        return list;
    }

    /**
     * Appends the twelve shared colours after whatever lead entries the caller added. Their order
     * fixes every palette index in the three lists above, so inserting or moving a colour here
     * shifts all later positions in each of them.
     */
    private static void addPalette(ArrayList<AppColor> list) {
        list.add(new AppColor(R.color.palette_white));
        list.add(new AppColor(R.color.palette_red));
        list.add(new AppColor(R.color.palette_orange));
        list.add(new AppColor(R.color.palette_yellow));
        list.add(new AppColor(R.color.palette_green));
        list.add(new AppColor(R.color.palette_teal));
        list.add(new AppColor(R.color.palette_blue));
        list.add(new AppColor(R.color.palette_indigo));
        list.add(new AppColor(R.color.palette_purple));
        list.add(new AppColor(R.color.palette_pink));
        list.add(new AppColor(R.color.palette_brown));
        list.add(new AppColor(R.color.palette_grey));
    }

    /**
     * The "Color" template package: an empty path marks a colour item, and pathColor is its
     * colour resource id.
     */
    public static ArrayList<TemplateItem> getColorBackgrounds() {
        // Twelve colours. ColorFragment shows them in this order in a three-column grid, so white
        // is top left and black is bottom right of the four rows.
        int[] colors = {R.color.bg_color_white, R.color.bg_color_cream, R.color.bg_color_rose,
                R.color.bg_color_sky, R.color.bg_color_mint, R.color.bg_color_lemon,
                R.color.bg_color_lavender, R.color.bg_color_coral, R.color.bg_color_navy,
                R.color.bg_color_forest, R.color.bg_color_charcoal, R.color.bg_color_black};
        ArrayList<TemplateItem> list = new ArrayList<>();
        for (int color : colors) {
            // Each item gets the package name "Color", an empty path and the colour resource id,
            // which ColorFragment reads back with getPathColor and passes to its listener.
            list.add(new TemplateItem("Color", "", color));
        }
        return list;
    }

    /**
     * Five line stickers, each holding only a drawable resource id.
     */
    public static ArrayList<StickerItem> getLineSticker() {
        ArrayList<StickerItem> list = new ArrayList<>();
        list.add(new StickerItem(R.drawable.sticker_line_1));
        list.add(new StickerItem(R.drawable.sticker_line_2));
        list.add(new StickerItem(R.drawable.sticker_line_3));
        list.add(new StickerItem(R.drawable.sticker_line_4));
        list.add(new StickerItem(R.drawable.sticker_line_5));
        return list;
    }

    /**
     * Five typography stickers, built the same way as the line list.
     */
    public static ArrayList<StickerItem> getTypoSticker() {
        ArrayList<StickerItem> list = new ArrayList<>();
        list.add(new StickerItem(R.drawable.sticker_typo_1));
        list.add(new StickerItem(R.drawable.sticker_typo_2));
        list.add(new StickerItem(R.drawable.sticker_typo_3));
        list.add(new StickerItem(R.drawable.sticker_typo_4));
        list.add(new StickerItem(R.drawable.sticker_typo_5));
        return list;
    }

    /**
     * Five border stickers; BorderAdapter turns the chosen id into a drawable only when it is
     * tapped.
     */
    public static ArrayList<StickerItem> getBorderSticker() {
        ArrayList<StickerItem> list = new ArrayList<>();
        list.add(new StickerItem(R.drawable.sticker_border_1));
        list.add(new StickerItem(R.drawable.sticker_border_2));
        list.add(new StickerItem(R.drawable.sticker_border_3));
        list.add(new StickerItem(R.drawable.sticker_border_4));
        list.add(new StickerItem(R.drawable.sticker_border_5));
        return list;
    }

    /**
     * The first sticker category (OrnamentMenuEvent's OLD_STICKER), shown when the menu opens.
     */
    public static ArrayList<StickerItem> getImageSticker() {
        // Five entries, built like every other sticker list here.
        ArrayList<StickerItem> list = new ArrayList<>();
        list.add(new StickerItem(R.drawable.sticker_old_1));
        list.add(new StickerItem(R.drawable.sticker_old_2));
        list.add(new StickerItem(R.drawable.sticker_old_3));
        list.add(new StickerItem(R.drawable.sticker_old_4));
        list.add(new StickerItem(R.drawable.sticker_old_5));
        return list;
    }

    /**
     * The Christmas category (XMAS_STICKER).
     */
    public static ArrayList<StickerItem> getXmasSticker() {
        ArrayList<StickerItem> list = new ArrayList<>();
        list.add(new StickerItem(R.drawable.sticker_xmas_1));
        list.add(new StickerItem(R.drawable.sticker_xmas_2));
        list.add(new StickerItem(R.drawable.sticker_xmas_3));
        list.add(new StickerItem(R.drawable.sticker_xmas_4));
        list.add(new StickerItem(R.drawable.sticker_xmas_5));
        return list;
    }

    /**
     * The sticker categories; a position here is the type OrnamentMenuEvent.onMenuStickerSelected
     * receives.
     */
    public static ArrayList<StickerItem> getMenuSticker() {
        // Two categories: position 0 is the old set from getImageSticker and position 1 the
        // Christmas set from getXmasSticker.
        ArrayList<StickerItem> list = new ArrayList<>();
        list.add(new StickerItem(R.drawable.ic_menu_sticker_old));
        list.add(new StickerItem(R.drawable.ic_menu_sticker_xmas));
        return list;
    }
}
