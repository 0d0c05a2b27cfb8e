/*
 * Request holding the crash upload endpoint; its listener interface declares no methods.
 */
package app.crash;

import app.core.network.api.base.BaseRequest;

public class CrashUploadRequest extends BaseRequest {

    public String url = "http://api.example/user/addCrash";

    public interface CrashUploadListener {
    }

}
