/*
 * Server base address and the result code that means success.
 */
package wang.chihiro.smile.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "http://route.showapi.com";
    String RequestSuccess = "0";
}
