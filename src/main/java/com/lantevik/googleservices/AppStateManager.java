/*
 * Keeps per-key app state as records in a local file store, holding the data as Base64 text and
 * handing it out as raw bytes. A single instance is built lazily from LocalStorage. When
 * LocalStorage reports a pending import, construction adds bundled states for keys not yet
 * present. Every public method is synchronized and answers with an already-completed
 * PendingResult, so callers never wait.
 */
package com.lantevik.googleservices;

import android.content.Context;
import android.util.Base64;

import com.lantevik.dataminer.orm.AppStateInternal;
import com.lantevik.dataminer.orm.GMSLocalBundle;
import com.google.android.gms.appstate.AppStateBuffer;
import com.google.android.gms.common.api.PendingResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppStateManager
{

    /**
     * Supplies the package name used as the name of new records.
     */
    private Context context;
    private static AppStateManager instance;
    private FileBackedStore store;

    public static synchronized AppStateManager getInstance() {

        if(instance == null) {
            instance = new AppStateManager(
                    LocalStorage.getContext(),
                    LocalStorage.getStorageDir());
        }
        return instance;
    }

    private AppStateManager(Context context, File file) {
        this.context = context;

        // Create store
        this.store = new FileBackedStore(context, file, "ga_appstate.bin", AppStateInternal.class);

        // Load bundle
        if(LocalStorage.needsImport("ga_appstate.bin")) {
            mergeBundle(LocalStorage.getBundle());
            LocalStorage.markImported("ga_appstate.bin");
        }
    }

    /**
     * Removes records whose key matches, and reports success for the key even when none was
     * stored.
     */
    public synchronized PendingResult deleteState(int key) {

        for(int i = 0; i < store.getCount(); i++) {
            AppStateInternal storeData = (AppStateInternal)store.get(i);
            if(storeData.getKey() == key) {
                store.removeAt(i);
            }
        }

        return new CompletedPendingResult(new AppStateDeletedResult(key));
    }

    /**
     * Each record is wrapped in an AppStateSnapshot, which decodes its Base64 data into bytes.
     */
    public synchronized PendingResult listStates() {
        List list = new ArrayList();
        for(int i = 0; i < store.getCount(); i++)
            list.add(new AppStateSnapshot((AppStateInternal)store.get(i)));

        return new CompletedPendingResult(new AppStateListResult(new AppStateBuffer(list)));
    }

    public synchronized PendingResult loadState(int key) {

        AppStateInternal data = findState(key);
        // A missing key is not an error: the result still has success status but a null loaded
        // result, so callers must check getLoadedResult for null.
        if(data != null)
            return new CompletedPendingResult(
                    new AppStateResult(new AppStateLoadedResult(data.getKey(), data.getData())));
        else
            return new CompletedPendingResult(new AppStateResult(null));
    }

    /**
     * A new key creates a record named after the app package, with a random UUID id and a
     * millisecond timestamp as its version. Null data deletes the record, so a new key with null
     * data stores nothing; otherwise the data and version are replaced.
     */
    public synchronized PendingResult updateState(int key, byte[] data) {

        AppStateInternal state = findState(key);
        if(state == null && data != null) {
            AppStateInternal newState = new AppStateInternal();
            newState.setId(UUID.randomUUID().toString());
            newState.setName(context.getPackageName());
            newState.setKey(key);
            newState.setVersion(Long.toString(System.currentTimeMillis()));
            newState.setData(Base64.encodeToString(data, Base64.DEFAULT));
            store.add(newState);

        } else if(state != null) {
            if(data == null) {
                store.remove(state);
            } else {
                state.setData(Base64.encodeToString(data, Base64.DEFAULT));
                state.setVersion(Long.toString(System.currentTimeMillis()));
                store.update();
            }
        }

        // The result echoes the caller's key and bytes, including null after a delete, rather than
        // reading the record back from the store.
        return new CompletedPendingResult(new AppStateResult(new AppStateLoadedResult(key, data)));
    }

    /**
     * A linear scan that returns the first record with the key, or null. It is not synchronized
     * itself and is called only from synchronized methods and the constructor.
     */
    private AppStateInternal findState(int key) {
        for(int i = 0; i < store.getCount(); i++) {
            if(((AppStateInternal)store.get(i)).getKey() == key) {
                return (AppStateInternal)store.get(i);
            }
        }

        return null;
    }

    /**
     * Bundled states only fill keys that are missing; a stored state with the same key is kept
     * unchanged, so local data wins over the bundle. The store is saved once, and only when
     * something was added.
     */
    private void mergeBundle(GMSLocalBundle gmsBundle) {

        boolean hasChanges = false;
        AppStateInternal[] states = gmsBundle.getAppStates();
        if(states != null) {
            for(AppStateInternal state : states) {

                AppStateInternal previousData = findState(state.getKey());
                if(previousData == null) {
                    store.add(state);
                    hasChanges = true;
                }
            }

            if(hasChanges)
                store.update();
        }
    }

}
