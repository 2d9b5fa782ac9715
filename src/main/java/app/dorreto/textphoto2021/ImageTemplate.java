/*
 * Holds a template image path and fixes at construction whether the template is billing, which is
 * true when the path contains "pro".
 */
package app.dorreto.textphoto2021;

public class ImageTemplate {
    private String imagePath;
    private boolean billing =false;

    public ImageTemplate(String imagePath) {
        this.imagePath = imagePath;
        if(imagePath.contains("pro")){
            billing=true;
        }
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isBilling() {
        return billing;
    }
}
