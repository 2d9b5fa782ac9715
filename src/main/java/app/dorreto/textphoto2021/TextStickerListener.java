/*
 * Callbacks through which the text editing menus report choices; the stroke menu sends seek bar
 * progress and the style menu sends style codes 0 to 2.
 */
package app.dorreto.textphoto2021;

public interface TextStickerListener {

    void onFontChanged(int typeFace);

    void onTextAlignChanged(int align);

    void onTextBorderColorChanged(int color);

    void onTextColorChanged(int color);

    void onTextNeonChanged(int type);

    void onTextOpacityChanged(int progress);

    void onTextShadowChanged(int type);

    void onTextSizeChanged(int progress);

    void onTextStrokeWidthChanged(int progress);

    void onTextStyleChanged(int style);

}
