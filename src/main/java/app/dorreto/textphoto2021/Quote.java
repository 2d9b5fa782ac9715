package app.dorreto.textphoto2021;

/**
 * One bundled quote: its category, source, text and upload flag, as read from assets/quotes.
 */
public class Quote {
    private String categore;
    private String source;
    private String content;
    private String upload;

    public void setCategore(String categore) {
        this.categore = categore;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }
}
