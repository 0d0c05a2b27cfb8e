/*
 * Crash upload listener; the constructor ignores its handler and stores nothing.
 */
package app.crash;

public class CrashUploadCleanup implements CrashUploadRequest.CrashUploadListener {

    public CrashUploadCleanup(CrashHandler handler) {
    }
}
