/*
 * Holds one topic entry: a title, a drawable resource id for its thumbnail, a description,
 * country, language, topics and URL. Every value comes in through the constructor. Only the
 * thumbnail has a setter; the other fields keep their constructor values.
 */
package valrobex.newspaper;

public class DataManager {
    /**
     * Android drawable resource id that CA passes to setImageResource.
     */
    private int thumbnail;
    private String title;
    private String desc;
    private String country;
    private String lang;
    private String topics;
    private String url;

    public DataManager(String title, int thumbnail, String desc, String country, String lang, String topics, String url) {
        this.title = title;
        this.thumbnail = thumbnail;
        this.desc = desc;
        this.country = country;
        this.lang = lang;
        this.topics = topics;
        this.url = url;

    }
    public String getTitle() {
        return title;
    }
    public String getDesc(){
        return desc;
    }
    public String getCountry(){ return country;}
    public String getLang(){ return lang;}
    public String getTopics(){ return topics;}
    /**
     * Returns the url argument, the last constructor parameter.
     */
    public String getTopicURL(){ return url;}

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbnail() {
        return thumbnail;
    }

}
