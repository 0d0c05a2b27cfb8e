/*
 * Empty marker type; UserSyncCallback casts any non-null host to MainActivitySyncHost.
 */
package app.user.sync;

public interface SyncHost {

}
