/*
 * One joke item that Gson fills from a contentlist entry.
 */
package wang.chihiro.smile.mvp.model.entity;

public class Joke {

    public String img;
    public String title;
    public String ct;
    public String text;
    public int type;
}
