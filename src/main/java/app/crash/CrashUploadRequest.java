/*
 * Request holding the crash upload endpoint; its listener interface declares no methods.
 */
package app.crash;

import net.http.request.HttpRequester;

public class CrashUploadRequest extends HttpRequester {

    public String url = "http://api.example/user/addCrash";

    public interface CrashUploadListener {
    }

}
