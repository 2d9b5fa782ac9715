package app.dorreto.textphoto2021;

/**
 * Receives edits from the text menus. TextStrokeEvent passes raw seek bar progress, and
 * TextStyleEvent passes its STYLE_* codes.
 */
public interface TextStickerListener {

    void onFontChanged(int typeFace);

    void onTextAlignChanged(int align);

    void onTextBorderColorChanged(int color);

    void onTextColorChanged(int color);

    void onTextNeonChanged(int type);

    void onTextOpacityChanged(int alpha);

    void onTextShadowChanged(int type);

    void onTextSizeChanged(int alpha);

    void onTextStrokeWidthChanged(int alpha);

    void onTextStyleChanged(int style);

}
