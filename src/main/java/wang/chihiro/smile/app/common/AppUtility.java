/*
 * Builds one storage key string per joke type; type 3 gives Jokes_3 and JokePage_3.
 */
package wang.chihiro.smile.app.common;

public class AppUtility {

    public static String getJokesKey(int type) {
        return String.format("Jokes_%d", type);
    }

    public static String getJokePageKey(int type) {
        return String.format("JokePage_%d", type);
    }
}
