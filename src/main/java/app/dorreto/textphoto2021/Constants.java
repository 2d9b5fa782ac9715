package app.dorreto.textphoto2021;

/**
 * Asset folders of the background packages, in the order of AppUtils.getName and AssetsUtil.
 */
public class Constants {
    public static final String[] backgroundPath = {
            "backgrounds/aachristmas",
            "backgrounds/anature",
            "backgrounds/blifestyle",
            "backgrounds/cmacro",
            "backgrounds/love",
            "backgrounds/zlight"
    };
}
